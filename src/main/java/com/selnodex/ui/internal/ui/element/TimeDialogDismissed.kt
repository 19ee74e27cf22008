package com.selnodex.ui.internal.ui.element

import androidx.compose.runtime.MutableState

// Closes the time dialog when it is dismissed.
internal class TimeDialogDismissed(private val timeDialogOpenDelegate: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        // Only clears the open flag; the picked time is not applied.
        timeDialogOpenDelegate.value = false
    }
}

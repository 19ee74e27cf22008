package com.selnodex.ui.internal.ui.element

import androidx.compose.runtime.MutableState

// Closes the time dialog without applying a time.
internal class TimeDialogCancel(private val timeDialogOpenDelegate: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        // Closes the dialog without calling onChange, as dismissing does.
        timeDialogOpenDelegate.value = false
    }
}

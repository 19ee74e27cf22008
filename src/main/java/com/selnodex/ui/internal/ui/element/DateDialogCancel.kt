package com.selnodex.ui.internal.ui.element

import androidx.compose.runtime.MutableState

// Closes the date dialog without applying a date.
internal class DateDialogCancel(private val dateDialogOpenDelegate: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        // Same effect as dismissing; onChange is never called here.
        dateDialogOpenDelegate.value = false
    }
}

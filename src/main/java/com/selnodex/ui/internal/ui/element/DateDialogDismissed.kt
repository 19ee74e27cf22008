package com.selnodex.ui.internal.ui.element

import androidx.compose.runtime.MutableState

// Closes the date dialog when it is dismissed.
internal class DateDialogDismissed(private val dateDialogOpenDelegate: MutableState<Boolean>) : () -> Unit {
    /**
     * Only clears the open flag, so no picked date reaches onChange.
     */
    override fun invoke() {
        dateDialogOpenDelegate.value = false
    }
}

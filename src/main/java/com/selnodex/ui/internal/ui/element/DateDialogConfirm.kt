/*
 * Builds the OK action of the date dialog. It passes the picked day and currentMs to
 * combineDateAndTime, reports the result through onChange, then clears the open flag.
 */
package com.selnodex.ui.internal.ui.element

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.MutableState

// Applies the selected date (keeping the current time) and closes the date dialog.
@OptIn(ExperimentalMaterial3Api::class)
internal class DateDialogConfirm(private val state: DatePickerState, private val onChange: (epochMs: Long) -> Unit, private val currentMs: Long, private val dateDialogOpenDelegate: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        // When no date is selected, the value is null and onChange is skipped.
        state.selectedDateMillis?.let { dateMs ->
            onChange(combineDateAndTime(dateMs, currentMs))
        }
        // Runs on both paths, so OK always closes the dialog.
        dateDialogOpenDelegate.value = false
    }
}

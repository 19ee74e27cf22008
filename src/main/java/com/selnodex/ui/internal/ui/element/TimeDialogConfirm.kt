package com.selnodex.ui.internal.ui.element

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.MutableState

// Applies the selected hour and minute to the current date and closes the time dialog.
@OptIn(ExperimentalMaterial3Api::class)
internal class TimeDialogConfirm(private val onChange: (epochMs: Long) -> Unit, private val currentMs: Long, private val state: TimePickerState, private val timeDialogOpenDelegate: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        // Unlike the date dialog there is no null case: hour and minute are always present, so OK
        // always applies.
        onChange(replaceTime(currentMs, state.hour, state.minute))
        timeDialogOpenDelegate.value = false
    }
}

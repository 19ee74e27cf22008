package com.selnodex.ui.internal.ui.element

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePickerState

// Reads the currently selected hour and minute of the inline picker.
@OptIn(ExperimentalMaterial3Api::class)
internal class InlineTimeSelection(private val state: TimePickerState) : () -> Pair<Int, Int> {
    override fun invoke(): Pair<Int, Int> {
        // Paired so one emission carries both values and they are compared together.
        return state.hour to state.minute
    }
}

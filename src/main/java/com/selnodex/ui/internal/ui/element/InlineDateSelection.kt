package com.selnodex.ui.internal.ui.element

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api

// Reads the currently selected date of the inline picker.
@OptIn(ExperimentalMaterial3Api::class)
internal class InlineDateSelection(private val state: DatePickerState) : () -> Long? {
    override fun invoke(): Long? {
        // Null when nothing is selected; InlineDateCollector ignores that case.
        return state.selectedDateMillis
    }
}

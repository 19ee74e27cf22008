/*
 * Fills the date dialog's content slot with a Material 3 DatePicker bound to the given state,
 * whose selection DateDialogConfirm reads on OK.
 */
package com.selnodex.ui.internal.ui.element

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable

// Body of the date dialog.
@OptIn(ExperimentalMaterial3Api::class)
internal class DatePickerDialogContent(private val state: DatePickerState) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The picker writes the user's choice into state, and nothing reaches onChange until OK.
        DatePicker(state = state)
    }
}

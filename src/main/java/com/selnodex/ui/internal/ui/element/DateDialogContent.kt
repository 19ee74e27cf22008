/*
 * Renders the OK text button of the date dialog. Clicking it runs a DateDialogConfirm built from
 * the same four values, which applies the selection through onChange and writes false to the open
 * flag.
 */
package com.selnodex.ui.internal.ui.element

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

// Confirm button of the date dialog.
@OptIn(ExperimentalMaterial3Api::class)
internal class DateDialogContent(private val state: DatePickerState, private val onChange: (epochMs: Long) -> Unit, private val currentMs: Long, private val dateDialogOpenDelegate: MutableState<Boolean>) {
    @Composable
    operator fun invoke() {
        // All four values are remember keys, so a new currentMs or onChange yields a new confirm
        // action instead of one holding old values.
        TextButton(onClick = remember(state, onChange, currentMs, dateDialogOpenDelegate) {
            DateDialogConfirm(state, onChange, currentMs, dateDialogOpenDelegate)
        }) { Text("OK") }
    }
}

/*
 * Draws the time dialog's whole body: a rounded, surface-coloured box with a TimePicker above a
 * right-aligned button row. The picker writes hour and minute into the shared TimePickerState. OK
 * reads them through TimeDialogConfirm, replaces the time of currentMs, reports the result with
 * onChange and closes the dialog. Cancel only closes it, and both buttons write false to the same
 * flag.
 */
package com.selnodex.ui.internal.ui.element

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Body of the time dialog: the picker followed by a row with the cancel and confirm buttons.
@OptIn(ExperimentalMaterial3Api::class)
internal class TimePickerDialogContent(private val state: TimePickerState, private val timeDialogOpenDelegate: MutableState<Boolean>, private val onChange: (epochMs: Long) -> Unit, private val currentMs: Long) {
    @Composable
    operator fun invoke() {
        // Read during composition, so the box follows the current theme's surface colour.
        val surface = MaterialTheme.colorScheme.surface
        Box(
            modifier = Modifier
                .background(surface, RoundedCornerShape(16.dp))
                .padding(0.dp)
        ) {
            // Spaces the picker and the button row 8dp apart.
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                TimePicker(state = state)
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End
                ) {
                    // Only the cancel action is remembered. The confirm action below is rebuilt on
                    // every recomposition, so it holds the latest currentMs and onChange.
                    TextButton(onClick = remember(timeDialogOpenDelegate) {
                        TimeDialogCancel(timeDialogOpenDelegate)
                    }) { Text("Cancel") }
                    TextButton(onClick = TimeDialogConfirm(onChange, currentMs, state, timeDialogOpenDelegate)) { Text("OK") }
                }
            }
        }
    }
}

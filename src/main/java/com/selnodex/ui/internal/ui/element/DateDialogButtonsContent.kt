/*
 * Renders a Cancel text button whose click writes false to the shared dialog-open flag.
 */
package com.selnodex.ui.internal.ui.element

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

// Dismiss button of the date dialog.
internal class DateDialogButtonsContent(private val dateDialogOpenDelegate: MutableState<Boolean>) {
    @Composable
    operator fun invoke() {
        // Keyed on the flag, remember keeps one DateDialogCancel while the same state object is
        // passed.
        TextButton(onClick = remember(dateDialogOpenDelegate) {
            DateDialogCancel(dateDialogOpenDelegate)
        }) { Text("Cancel") }
    }
}

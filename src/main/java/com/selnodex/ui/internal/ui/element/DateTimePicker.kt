/*
 * Shows and edits a date-time that is stored as epoch ms in flow state. Each composition reads the
 * stored value, works out its local hour and minute, and seeds the pickers from it. The pickers
 * get one remembered onChange that writes the state key, and the next composition reads the new
 * value back. Bounds uses pickerDate to turn min and max into the UTC-midnight day values the date
 * picker compares against.
 */
package com.selnodex.ui.internal.ui.element

import android.text.format.DateFormat
import android.util.Log
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.window.Dialog
import com.selnodex.ui.SelnodexUI
import com.selnodex.ui.internal.script.StateAccessor
import com.selnodex.ui.internal.text.TypefaceHolder
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

private const val TAG = "DateTimePicker"

/**
 * A date and time, held as epoch ms (a Long) in the flow state under [element]'s stateKey. Until a
 * value is set it shows the time of its first composition (and writes nothing). Dialog style: a
 * date and a time button, each opening its picker dialog; inline style: both pickers in place.
 * min and max (a min later than max is logged and clamped to max) limit the selectable days.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun DateTimePicker(element: SelnodexUI.FlowConfiguration.Element.DateTimePicker, state: StateAccessor, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // Remembered so the fallback stays fixed; without remember, an unset value would follow the
    // clock on every recomposition.
    val firstShownMs = remember { System.currentTimeMillis() }
    // as? yields null for a missing entry or for one of another type, so either case falls back
    // instead of throwing.
    val currentMs = state[element.stateKey] as? Long ?: firstShownMs
    // The keyed remember keeps one lambda identity across recompositions; a fresh lambda each time
    // would restart both LaunchedEffects, which key on onChange.
    val onChange: (Long) -> Unit = remember(state, element) { { epochMs -> state[element.stateKey] = epochMs } }
    // Rebuilt only when element changes, so the min-after-max warning is logged once per element
    // rather than on every recomposition.
    val selectableDates = remember(element) { Bounds(element.min, element.max) }
    // Uses the default zone, so hour and minute are local wall time: 14:05 local gives 14 and 5.
    val time = Calendar.getInstance().apply { timeInMillis = currentMs }
    val hour = time.get(Calendar.HOUR_OF_DAY)
    val minute = time.get(Calendar.MINUTE)

    when (element.style) {
        SelnodexUI.FlowConfiguration.Element.DateTimePicker.Style.Dialog -> {
            // The typeface is looked up only when the font changes; with no font, fontFamily stays
            // null and Text uses its default.
            val fontFamily = remember(element.font) { element.font?.let { FontFamily(TypefaceHolder.INSTANCE.getOrPut(context, it)) } }
            val dateDialogOpen = remember { mutableStateOf(false) }
            val timeDialogOpen = remember { mutableStateOf(false) }
            Row(modifier) {
                TextButton(onClick = { dateDialogOpen.value = true }) {
                    Text(DateFormat.getMediumDateFormat(context).format(Date(currentMs)), fontFamily = fontFamily)
                }
                TextButton(onClick = { timeDialogOpen.value = true }) {
                    Text(DateFormat.getTimeFormat(context).format(Date(currentMs)), fontFamily = fontFamily)
                }
            }
            if (dateDialogOpen.value) {
                // Created only while the dialog is shown, so each opening starts from the current
                // value. pickerDate gives the UTC midnight the picker expects: at 05:00 in UTC+10,
                // currentMs still falls on the previous UTC day.
                val dateState = rememberDatePickerState(initialSelectedDateMillis = pickerDate(currentMs), selectableDates = selectableDates)
                DatePickerDialog(
                    onDismissRequest = remember(dateDialogOpen) { DateDialogDismissed(dateDialogOpen) },
                    confirmButton = { DateDialogContent(dateState, onChange, currentMs, dateDialogOpen)() },
                    dismissButton = { DateDialogButtonsContent(dateDialogOpen)() },
                ) { DatePickerDialogContent(dateState)(this) }
            }
            if (timeDialogOpen.value) {
                // Also created on each opening, from the current local hour and minute.
                val timeState = rememberTimePickerState(hour, minute)
                Dialog(onDismissRequest = remember(timeDialogOpen) { TimeDialogDismissed(timeDialogOpen) }) {
                    TimePickerDialogContent(timeState, timeDialogOpen, onChange, currentMs)()
                }
            }
        }
        SelnodexUI.FlowConfiguration.Element.DateTimePicker.Style.Inline -> Column(modifier) {
            val currentDate = pickerDate(currentMs)
            // Initial values are read only when the state is first remembered, so later values do
            // not move the pickers.
            val dateState = rememberDatePickerState(initialSelectedDateMillis = currentDate, selectableDates = selectableDates)
            val timeState = rememberTimePickerState(hour, minute)
            DatePicker(state = dateState)
            TimePicker(state = timeState)
            // Relaunched with each new value, so the pickers' selection equal to it is not written back.
            LaunchedEffect(dateState, currentMs, onChange) {
                snapshotFlow(InlineDateSelection(dateState)).collect(InlineDateCollector(currentDate, GraphicalDateChange(onChange, currentMs)))
            }
            // Also keyed on currentMs, so a change from either picker restarts both collectors
            // with the new day, hour and minute.
            LaunchedEffect(timeState, currentMs, onChange) {
                snapshotFlow(InlineTimeSelection(timeState)).collect(InlineTimeCollector(hour, minute, GraphicalTimeChange(onChange, currentMs)))
            }
        }
    }
}

/** The days from min's to max's (a min later than max is logged and clamped to max). */
@OptIn(ExperimentalMaterial3Api::class)
private class Bounds(min: Long?, max: Long?) : SelectableDates {
    /**
     * Days are compared as UTC midnights, the form the picker passes in: a max at 18:30 local on 3
     * May becomes 3 May 00:00 UTC, so 3 May stays selectable.
     */
    private val maxDate = max?.let(::pickerDate)
    /**
     * Compares the raw instants, before either is rounded to a day.
     */
    private val minDate = if (min != null && max != null && min > max) {
        Log.w(TAG, ResolvedMinAfterMaxMessage(min, max)())
        maxDate
    } else {
        min?.let(::pickerDate)
    }

    /**
     * Both ends are inclusive; a null bound leaves that side open.
     */
    override fun isSelectableDate(utcTimeMillis: Long): Boolean =
        (minDate == null || utcTimeMillis >= minDate) && (maxDate == null || utcTimeMillis <= maxDate)

    override fun isSelectableYear(year: Int): Boolean =
        (minDate == null || year >= yearOf(minDate)) && (maxDate == null || year <= yearOf(maxDate))

    /**
     * A UTC calendar matches the UTC-midnight values; read in a zone west of UTC, 1 Jan 00:00 UTC
     * would fall in the previous year.
     */
    private fun yearOf(dateMs: Long) = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = dateMs }.get(Calendar.YEAR)
}

/*
 * Drives the DateTimePicker element in dialog and inline styles against a map-backed StateAccessor
 * that records every write. The default time zone is fixed at GMT-05:00 around each test, so the
 * epoch values line up with the labels clicked, such as "Mar 15" and "10:30". The tests check that
 * picking a date keeps the time of day and picking a time keeps the date. They also check that
 * cancel, back and an empty OK write nothing, and that a min after the max is resolved and logged.
 * The last test calls combineDateAndTime and replaceTime directly.
 */
package com.selnodex.ui.internal.ui.element

import androidx.activity.ComponentDialog
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.selnodex.ui.SelnodexUI.FlowConfiguration.Element
import com.selnodex.ui.SelnodexUI.FlowConfiguration.Element.DateTimePicker.Style
import com.selnodex.ui.internal.script.StateAccessor
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h1600dp")
class DateTimePickerTest {
    @get:Rule val rule = createComposeRule()
    private val zone = TimeZone.getDefault()
    private val v = 1710516600000L // 2024-03-15 10:30 at -05:00
    /**
     * Milliseconds per day; the fixed zone has no daylight saving, so adding whole days never
     * shifts the clock time.
     */
    private val day = 86_400_000L
    private val writes = mutableListOf<Any?>()

    @Before fun fixZone() = TimeZone.setDefault(TimeZone.getTimeZone("GMT-05:00"))
    @After fun restoreZone() = TimeZone.setDefault(zone)

    private fun show(style: Style, min: Long? = null, max: Long? = null) = rule.setContent {
        // remember keeps the map across recompositions, so the picker reads back what it wrote.
        val values = remember { mutableStateMapOf<String, Any?>("t" to v) }
        DateTimePicker(Element.DateTimePicker("t", style, min, max), object : StateAccessor {
            override fun get(key: String) = values[key]
            override fun set(key: String, value: Any?) { writes += value; values[key] = value }
        })
    }
    private fun node(text: String) = rule.onNodeWithText(text, substring = true)
    private fun click(text: String) = node(text).performClick()
    private fun back() = rule.runOnIdle { (ShadowDialog.getLatestDialog() as ComponentDialog).onBackPressedDispatcher.onBackPressed() }

    @Test
    fun dialogDateOkKeepsTime() {
        // Picking March 20 and pressing OK writes one value five days later with 10:30 unchanged,
        // then closes the dialog.
        show(Style.Dialog); click("Mar 15"); click("March 20, 2024"); click("OK")
        assertEquals(listOf(v + 5 * day), writes)
        rule.onNodeWithText("OK").assertDoesNotExist()
    }

    @Test
    fun dialogTimeOkKeepsDate() {
        // Selecting 11 o'clock keeps the 30 minutes, so the written value is exactly one hour
        // later.
        show(Style.Dialog); click("10:30"); rule.onNodeWithContentDescription("11 o'clock").performClick(); click("OK")
        assertEquals(listOf(v + 3_600_000), writes)
    }

    @Test
    fun dialogCancelDismissAndEmptyOkChangeNothing() {
        show(Style.Dialog)
        // Each dialog is closed once with Cancel and once with back through the dialog's own
        // dispatcher.
        for (open in listOf("Mar 15", "10:30")) { click(open); click("Cancel"); click(open); back() }
        click("Mar 15"); rule.onNodeWithContentDescription("Switch to text input mode").performClick()
        // Clearing the typed date leaves no selection, and OK then closes the dialog without a
        // write.
        rule.onNode(hasSetTextAction()).performTextClearance(); click("OK")
        rule.onNodeWithText("OK").assertDoesNotExist()
        assertEquals(emptyList<Any?>(), writes)
    }

    @Test
    fun inlineNewDateAndTimeReachValue() {
        show(Style.Inline); rule.waitForIdle()
        // Showing the inline pickers writes nothing by itself.
        assertEquals(emptyList<Any?>(), writes)
        click("March 20, 2024"); rule.onNodeWithContentDescription("11 o'clock").performClick(); rule.waitForIdle()
        // The time pick builds on the date just written, giving five days and one hour.
        assertEquals(listOf(v + 5 * day, v + 5 * day + 3_600_000), writes)
    }

    @Test
    fun minAfterMaxClampedAndLogged() {
        show(Style.Inline, min = v + 10 * day, max = v + 5 * day)
        // With min ten days after max, March 19 is disabled and March 20, the max day, stays
        // enabled.
        node("March 19, 2024").assertIsNotEnabled(); node("March 20, 2024").assertIsEnabled()
        assertTrue(ShadowLog.getLogsForTag("DateTimePicker").any { it.msg == ResolvedMinAfterMaxMessage(v + 10 * day, v + 5 * day)() })
    }

    @Test
    fun combineAndReplaceAcrossDayAndZone() {
        val evening = 1710559800000L // 2024-03-15 22:30 at -05:00, already 03-16 in UTC
        // The date comes from a UTC midnight and the 22:30 time of day from the local zone. The
        // result is 22:30 on March 20, five days on, although evening itself is already March 16
        // in UTC.
        assertEquals(evening + 5 * day, combineDateAndTime(1710892800000L /* 2024-03-20 UTC */, evening))
        // Moving 22:30 to 09:05 on the same local day goes back 13 hours and 25 minutes.
        assertEquals(evening - 13 * 3_600_000 - 25 * 60_000, replaceTime(evening, 9, 5))
    }
}

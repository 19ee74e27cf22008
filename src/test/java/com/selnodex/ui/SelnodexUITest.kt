/*
 * Robolectric UI tests for SelnodexUI.Flow that cover back handling and visible navigators. Each
 * back test builds a two-navigator configuration with config. show installs a counting host back
 * callback and a recording listener. pressBack then dispatches on the UI thread and waits for idle
 * before the assertions on heard and hostBacks. The last test calls VisibleNavigatorsProvider
 * directly, without composing anything.
 */
package com.selnodex.ui

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.selnodex.ui.SelnodexUI.FlowConfiguration
import com.selnodex.ui.SelnodexUI.FlowConfiguration.Action
import com.selnodex.ui.SelnodexUI.FlowConfiguration.Element.DateTimePicker
import com.selnodex.ui.SelnodexUI.FlowConfiguration.NavigatorConfig
import com.selnodex.ui.SelnodexUI.FlowConfiguration.Screen
import com.selnodex.ui.internal.store.ClosingNavigator
import com.selnodex.ui.internal.ui.NavigationEntry
import com.selnodex.ui.internal.ui.VisibleNavigatorsProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLog

@RunWith(AndroidJUnit4::class)
class SelnodexUITest {
    /**
     * Compose rule over a plain ComponentActivity, whose back dispatcher the tests both drive and
     * observe.
     */
    @get:Rule val rule = createAndroidComposeRule<ComponentActivity>()

    private val heard = mutableListOf<String>()
    /**
     * Counts backs that fall through to the host callback registered in show.
     */
    private var hostBacks = 0

    /**
     * Logs "back" and returns backResult: in withoutActionsTheListenerDecides, false lets the back
     * reach the host and true keeps it.
     */
    private fun recorder(backResult: Boolean) = object : SelnodexUI.EventListener {
        override fun onBackPressed(context: Context) = backResult.also { heard += "back" }
        override fun onCloseRequested(context: Context) {
            heard += "close"
            back() // passes on to the host while the close is notified
        }
        override fun onPurchaseFinished(context: Context, productId: String, purchased: Boolean) {
            heard += "$productId $purchased"
        }
    }

    private fun config(top: List<Action>?, topScreen: List<Action>? = null) = FlowConfiguration(
        FlowConfiguration.Screens(
            mapOf("a" to Screen(elements = listOf(DateTimePicker("a"))), "b" to Screen(elements = listOf(DateTimePicker("b")), onSystemBack = topScreen)),
        ),
        mapOf("low" to NavigatorConfig(0, "a", listOf(Action.Back)), "top" to NavigatorConfig(1, "b", top)),
    )

    /**
     * Kept in Compose state so that swapping the listener mid-test recomposes the flow with the
     * new one.
     */
    private var listener: SelnodexUI.EventListener? by mutableStateOf(null)

    private fun show(configuration: FlowConfiguration, listener: SelnodexUI.EventListener?) {
        this.listener = listener
        rule.runOnUiThread {
            // Registered before setContent, so any callback the flow adds later is asked first and
            // this one only sees the backs left unhandled.
            rule.activity.onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() { hostBacks++ }
            })
        }
        rule.setContent { SelnodexUI.Flow("flow", configuration, this.listener) }
    }

    private fun back() = rule.activity.onBackPressedDispatcher.onBackPressed()

    private fun pressBack() {
        rule.runOnUiThread { back() }
        rule.waitForIdle()
    }

    @Test fun showsNavigatorsAndReportsEnterAndExit() {
        var shown by mutableStateOf(true)
        rule.setContent { if (shown) SelnodexUI.Flow("flow", config(null), null) }
        rule.onAllNodes(hasClickAction()).assertCountEquals(4) // date and time buttons of both screens
        shown = false
        rule.waitForIdle()
        assertEquals(listOf("Flow entered: flow", "Flow exited: flow"), ShadowLog.getLogsForTag("SelnodexUI").map { it.msg })
        // Once the flow is removed from composition, it leaves no enabled back callback behind.
        assertFalse(rule.activity.onBackPressedDispatcher.hasEnabledCallbacks())
    }

    @Test fun screenActionsWinOverNavigatorsAndTheTopNavigatorIsAsked() {
        // Screen b's onSystemBack Purchase("pro") is set against top's Back, and the listener
        // hears only the unpaid purchase.
        show(config(listOf(Action.Back), topScreen = listOf(Action.Purchase("pro"))), recorder(true))
        pressBack()
        assertEquals(listOf("pro false"), heard)
        // the alert of the unpaid purchase: its button closes it
        rule.onNodeWithText("pro was not purchased").assertExists()
        rule.onNodeWithText("OK").performClick()
        rule.onNodeWithText("pro was not purchased").assertDoesNotExist()
    }

    @Test fun closeNotifiedPassesBackOn() {
        show(config(listOf(Action.Close)), recorder(true))
        pressBack()
        // The close was heard and the host counted one back, so the back re-dispatched in
        // onCloseRequested reached the host.
        assertEquals(listOf("close"), heard)
        assertEquals(1, hostBacks)
    }

    @Test fun withoutActionsTheListenerDecides() {
        show(config(null), recorder(false))
        pressBack()
        // The listener returned false, so the back fell through to the host.
        assertEquals(1, hostBacks)
        listener = recorder(true)
        rule.waitForIdle()
        pressBack()
        assertEquals(listOf("back", "back"), heard)
        // With true the flow keeps the back, and the host count stays at 1.
        assertEquals(1, hostBacks)
        listener = null
        rule.waitForIdle()
        pressBack()
        // With no listener the back is still kept from the host, and nothing is recorded.
        assertEquals(1, hostBacks)
    }

    @Test fun visibleNavigatorsAreSortedAndActiveWinsOverClosing() {
        val navigators = config(null).navigators
        val entry = NavigationEntry("a")
        // Active navigators are top and gone, with gone absent from the config, against closing
        // top (key 1) and low (key 2).
        val visible = VisibleNavigatorsProvider(
            mutableStateOf(mapOf("top" to entry, "gone" to entry)),
            navigators,
            mutableStateOf(mapOf("top" to ClosingNavigator(entry, 1), "low" to ClosingNavigator(entry, 2))),
        )()
        // gone is dropped, top stays active despite also closing, and low, configured 0, sorts
        // before top, configured 1; its appearanceKey below is the 2 from its ClosingNavigator.
        assertEquals(listOf("low" to true, "top" to false), visible.map { it.navId to it.isClosing })
        assertEquals(2, visible[0].appearanceKey)
    }
}

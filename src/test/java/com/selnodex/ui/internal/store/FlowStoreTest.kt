/*
 * Drives a FlowViewModel under Robolectric with a one-navigator configuration and records what its
 * event listener hears. Each test calls start first. start builds the model from the factory and
 * starts it with the configuration, and only then attaches the activity provider and the listener.
 * Timed work runs on the paused main looper, so tests advance it with idleFor before they check
 * navigation state, listener calls, emitted UI events or log lines under LOG_TAG.
 */
package com.selnodex.ui.internal.store

import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import com.selnodex.ui.SelnodexUI
import com.selnodex.ui.SelnodexUI.FlowConfiguration
import com.selnodex.ui.internal.listeners.ContextAwareEventListener
import com.selnodex.ui.internal.script.StateHandler
import com.selnodex.ui.internal.ui.*
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FlowStoreTest {
    /**
     * Each listener callback appends one string, in call order.
     */
    private val heard = mutableListOf<String>()
    /**
     * get() returns the activity without driving it through its lifecycle; the tests only need the
     * instance.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).get()
    /**
     * No screens and a single navigator "main", whose entry has screen type "home" as the back
     * test checks, with Back as its only action.
     */
    private val config = FlowConfiguration(
        FlowConfiguration.Screens(emptyMap()),
        mapOf("main" to FlowConfiguration.NavigatorConfig(0, "home", listOf(FlowConfiguration.Action.Back))),
    )
    private lateinit var vm: FlowViewModel
    private val listener = object : SelnodexUI.EventListener {
        override fun onBackPressed(context: Context) = true
        // Records isNotifyingClose at the moment of the callback, so the close test can show the
        // flag was set during notification.
        override fun onCloseRequested(context: Context) { heard += "close ${vm.isNotifyingClose}" }
        override fun onPurchaseFinished(context: Context, productId: String, purchased: Boolean) { heard += "$productId $purchased" }
    }

    /**
     * May run twice in one test; each call replaces vm with a fresh model.
     */
    private fun start(observer: Boolean = false) {
        vm = FlowViewModelFactory(FlowViewModelArgs("flow1", observer, null, StateHandler(), null, null, null))
            .create(FlowViewModel::class.java)
        vm.start(config)
        vm.setActivityProvider(ActivityProvider(activity))
        vm.setContextAwareListener(ContextAwareEventListener(listener, activity))
    }

    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun backClosesNavigatorUntilItsExitIsOver() {
        start()
        // One back press removes the only entry at once and parks it in closingEntries under the
        // navigator id.
        FlowBackCallback(vm, activity, config, config.navigators, vm::dispatch).handleOnBackPressed()
        assertTrue(vm.state!!.navigation.entries.isEmpty())
        val closing = vm.state!!.navigation.closingEntries.getValue("main")
        assertEquals("home", closing.entry.screenType)
        // One millisecond short of EXIT_DURATION_MS the same closing object is still there, and
        // the final millisecond removes it, so the exit lasts exactly that long.
        idleFor(FlowViewModel.EXIT_DURATION_MS - 1L)
        assertSame(closing, vm.state!!.navigation.closingEntries["main"])
        idleFor(1)
        assertTrue(vm.state!!.navigation.closingEntries.isEmpty())
    }

    @Test
    fun closeTellsListenerWhileNotifyingClose() {
        start()
        vm.dispatch(Message.CloseFlow)
        assertEquals(listOf("close true"), heard)
        assertFalse(vm.isNotifyingClose)
    }

    @Test
    fun purchaseIsUnpaidAndAlerts() {
        start()
        vm.dispatch(Message.Purchase("pro"))
        // A zero-length idle runs the posted purchase work; Billing.purchase returns false, so the
        // listener hears "pro false" and an Alert is queued.
        idleFor(0)
        assertEquals(listOf("pro false"), heard)
        assertEquals("pro was not purchased", (runBlocking { vm.eventDispatcher.events.first() } as UiEvent.Alert).message)
    }

    @Test
    fun purchaseInObserverModeOrWithoutActivity() {
        // In observer mode the purchase only logs one line naming the flow and the product, and
        // the listener is not called.
        start(observer = true)
        vm.dispatch(Message.Purchase("pro"))
        idleFor(0)
        assertTrue(heard.isEmpty())
        assertTrue(ShadowLog.getLogsForTag(LOG_TAG).single().msg.let { "flow1" in it && "pro" in it })
        start()
        // A provider holding the application context rather than an activity makes dispatch throw
        // at once, before the looper runs.
        vm.setActivityProvider(ActivityProvider(activity.applicationContext))
        assertThrows(NullPointerException::class.java) { vm.dispatch(Message.Purchase("pro")) }
    }

    @Test
    fun flowEnteredAndExitedReachAnalytics() {
        start()
        // Each action is invoked directly and writes one log line carrying the flow id.
        FlowEnteredAction(vm)()
        FlowExitedAction(vm)()
        assertEquals(listOf("Flow entered: flow1", "Flow exited: flow1"), ShadowLog.getLogsForTag(LOG_TAG).map { it.msg })
    }
}

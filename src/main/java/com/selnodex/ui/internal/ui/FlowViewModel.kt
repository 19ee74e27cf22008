/*
 * Holds a flow's navigation state and runs its unidirectional store. dispatch reduces a message
 * into a new immutable FlowState and a list of effects, and each effect goes to every handler in
 * effectHandlers. Handlers may call dispatch again synchronously, and that nested message is fully
 * handled before the outer loop moves on. Closing a navigator is a two-step pair: CloseNavigator
 * moves it to the closing entries and schedules NavigatorLeft after EXIT_DURATION_MS, and
 * NavigatorLeft removes it. The activity provider and listener are plain fields set from the
 * composable side.
 */
package com.selnodex.ui.internal.ui

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.selnodex.ui.SelnodexUI
import com.selnodex.ui.internal.listeners.ContextAwareEventListener
import com.selnodex.ui.internal.script.StateAccessor
import com.selnodex.ui.internal.script.StateHandler
import com.selnodex.ui.internal.store.CacheRepository
import com.selnodex.ui.internal.store.ClosingNavigator
import com.selnodex.ui.internal.store.Effect
import com.selnodex.ui.internal.store.EffectHandler
import com.selnodex.ui.internal.store.EventDispatcher
import com.selnodex.ui.internal.store.FlowState
import com.selnodex.ui.internal.store.MediaFetchService
import com.selnodex.ui.internal.store.Message
import com.selnodex.ui.internal.store.NavigationState
import com.selnodex.ui.internal.store.TextResolver
import com.selnodex.ui.internal.store.UiEvent
import kotlinx.coroutines.CoroutineScope

/**
 * Which screen of the configuration a navigator is showing.
 */
internal class NavigationEntry(val screenType: String)

/**
 * One navigator as drawn. isClosing marks one that is fading out, and appearanceKey comes from its
 * ClosingNavigator when it has one.
 */
internal class VisibleNavigator(
    val navId: String,
    val config: SelnodexUI.FlowConfiguration.NavigatorConfig,
    val entry: NavigationEntry,
    val isClosing: Boolean,
    val appearanceKey: Int?,
)

/**
 * The values used to build a view model and its handlers. extraEffectHandlerFactory gets a
 * coroutine scope and returns handler functions.
 */
internal class FlowViewModelArgs(
    val flowKey: String,
    val isObserverMode: Boolean,
    val textResolver: TextResolver?,
    val stateHandler: StateHandler,
    val mediaFetchService: MediaFetchService?,
    val cacheRepository: CacheRepository?,
    val extraEffectHandlerFactory: ((CoroutineScope) -> List<(Effect, (Message) -> Unit) -> Unit>?)?,
)

/**
 * The flow's store: [dispatch] reduces a message into [state] and hands each effect to every
 * handler in order.
 */
internal class FlowViewModel(
    flowKey: String,
    private val isObserverMode: Boolean,
    textResolver: TextResolver?,
    private val stateHandler: StateHandler,
) : ViewModel() {

    /**
     * Null until start runs. It is held in Compose snapshot state, so composables that read it
     * recompose when a reduction replaces it.
     */
    var state: FlowState? by mutableStateOf(null)
        private set

    /** True while the app's listener is told of a close. */
    var isNotifyingClose = false
        /**
         * Set by CloseFlow and cleared by CloseNotified. Because ListenerEffectHandler calls the
         * listener and then dispatches CloseNotified synchronously, the flag is true exactly
         * during the listener call.
         */
        private set

    /**
     * Lives as long as the view model, so alerts outlive recompositions of the flow UI.
     */
    val eventDispatcher = EventDispatcher()

    /**
     * The order of this list is the order in which each effect reaches the handlers. It starts
     * empty, and then dispatch reduces but runs no effects.
     */
    internal var effectHandlers: List<EffectHandler> = emptyList()

    private var activityProviderRef: (() -> Activity)? = null
    /**
     * Read-only view, so only setActivityProvider changes it.
     */
    val activityProvider: (() -> Activity)? get() = activityProviderRef

    private var contextAwareListenerRef: ContextAwareEventListener? = null
    /**
     * Read-only view, replaced through setContextAwareListener.
     */
    internal val contextAwareListener: ContextAwareEventListener? get() = contextAwareListenerRef

    /**
     * Counts closings across the whole view model, so each ClosingNavigator gets a new key. The
     * first close gets 1.
     */
    private var appearanceCount = 0

    fun setActivityProvider(provider: (() -> Activity)?) {
        // A null provider clears it.
        activityProviderRef = provider
    }

    fun setContextAwareListener(listener: ContextAwareEventListener?) {
        // A null listener clears it.
        contextAwareListenerRef = listener
    }

    /** Puts each navigator on its start screen; only the first call does. */
    fun start(configuration: SelnodexUI.FlowConfiguration) {
        // Keeps navigation across re-entry, such as the composable running again after a
        // configuration change with the same view model.
        if (state != null) return
        // Each navigator starts with its configured start screen. For example, "main" goes to
        // "home" and "overlay" goes to "offer".
        val entries = configuration.navigators.mapValues { NavigationEntry(it.value.startScreen) }
        // No navigator is closing at start.
        state = FlowState(NavigationState(entries, emptyMap()))
    }

    /**
     * Runs synchronously. Nested dispatches from handlers interleave with this loop, and later
     * handlers see the outer effect only after a nested dispatch returns.
     */
    fun dispatch(message: Message) {
        for (effect in reduce(message)) {
            // Every handler gets every effect. Each one filters for the kind it acts on.
            for (handler in effectHandlers) handler.handle(effect, ::dispatch)
        }
    }

    /**
     * State changes happen here, before any effect is handled.
     */
    private fun reduce(message: Message): List<Effect> = when (message) {
        // The flow's enter and exit messages only produce analytics effects.
        Message.FlowEntered -> listOf(Effect.Analytics.FlowEntered)
        Message.FlowExited -> listOf(Effect.Analytics.FlowExited)
        is Message.CloseNavigator -> {
            // Before start the state is null, so there is no entry and nothing happens.
            val navigation = state?.navigation
            val entry = navigation?.entries?.get(message.navId)
            // An unknown navigator, or one that is already closing, is no longer in entries, so a
            // repeat close is a no-op.
            if (entry == null) emptyList() else {
                // Pre-increment: the first close gets appearanceKey 1, the next gets 2, and so on.
                val closing = ClosingNavigator(entry, ++appearanceCount)
                // A new FlowState replaces the old one instead of changing it, so snapshot readers
                // see one atomic switch.
                state = FlowState(
                    NavigationState(
                        navigation.entries - message.navId,
                        navigation.closingEntries + (message.navId to closing),
                    )
                )
                // TimerCallbackScheduler sends NavigatorLeft once the exit time has passed.
                // Without it, the navigator stays among the closing entries.
                listOf(Effect.ScheduleMessage(EXIT_DURATION_MS.toLong(), Message.NavigatorLeft(message.navId)))
            }
        }
        is Message.NavigatorLeft -> {
            // No-op before start.
            state?.navigation?.let {
                // Removing an id that is not present leaves the map unchanged.
                state = FlowState(NavigationState(it.entries, it.closingEntries - message.navId))
            }
            // A state change only, with no effects.
            emptyList()
        }
        // The flag is set before the effect runs, so it is already true when the listener is
        // called.
        Message.CloseFlow -> {
            isNotifyingClose = true
            listOf(Effect.NotifyListener.Close)
        }
        // Clears the flag set by CloseFlow.
        Message.CloseNotified -> {
            isNotifyingClose = false
            emptyList()
        }
        is Message.Purchase -> listOf(
            if (isObserverMode) Effect.ObserverModePurchase(message.productId) else Effect.Purchase(message.productId)
        )
        is Message.PurchaseFinished -> listOf(
            Effect.NotifyListener.PurchaseFinished(message.productId, message.purchased),
            Effect.SendUiEvent(
                UiEvent.Alert(
                    if (message.purchased) "Purchased ${message.productId}" else "${message.productId} was not purchased"
                )
            ),
        )
        is Message.SetStateValue -> listOf(Effect.SetStateValue(message.key, message.value))
        // Results no state waits for.
        is Message.TextResolved, is Message.DataLoaded, Message.FocusLost -> emptyList()
    }

    /** Reads flow state values; writes go through [dispatch]. */
    @Composable
    fun resolveState(): StateAccessor = remember {
        // Remembered without keys, so the same accessor object is reused on each recomposition at
        // this call site.
        object : StateAccessor {
            /**
             * Reads go straight to the StateHandler and bypass the store.
             */
            override fun get(key: String): Any? = stateHandler[key]

            /**
             * Writes become SetStateValue messages, and JsEffectHandler then applies them.
             */
            override fun set(key: String, value: Any?) = dispatch(Message.SetStateValue(key, value))
        }
    }

    /**
     * The exit duration is shared by the delay before NavigatorLeft and the fade tween in
     * NavigatorScreen, so the fade ends as the navigator is removed.
     */
    companion object {
        /** How long a closing navigator's exit lasts before it leaves. */
        const val EXIT_DURATION_MS = 300
    }
}

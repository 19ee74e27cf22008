/*
 * Composes a whole flow. It gets or creates the FlowViewModel for the flow key and starts it once.
 * It keeps the activity provider, listener and back callback in sync with the current composition
 * and reports the flow's enter and exit. Navigator screens are drawn from derived navigation
 * state, and alerts sent through the view model's event dispatcher are shown as dialogs.
 * Navigation changes only through dispatched messages. The composable reads state and shows it.
 */
package com.selnodex.ui.internal.ui

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import com.selnodex.ui.SelnodexUI
import com.selnodex.ui.SelnodexUI.FlowConfiguration.Asset.Composite
import com.selnodex.ui.SelnodexUI.FlowConfiguration.Asset.Filling
import com.selnodex.ui.SelnodexUI.FlowConfiguration.Asset.Gradient
import com.selnodex.ui.internal.listeners.ContextAwareEventListener
import com.selnodex.ui.internal.script.StateAccessor
import com.selnodex.ui.internal.script.StateHandler
import com.selnodex.ui.internal.store.Effect
import com.selnodex.ui.internal.store.Message
import com.selnodex.ui.internal.store.UiEvent
import com.selnodex.ui.internal.ui.element.DateTimePicker
import kotlinx.coroutines.CoroutineScope

/**
 * Joins the flow's parts: the view model of [flowKey], its activity provider, listener and back
 * callback, the visible navigators with their screens, and the alerts the store sends.
 */
@Composable
internal fun SelnodexFlowInternal(
    flowKey: String,
    configuration: SelnodexUI.FlowConfiguration,
    listener: SelnodexUI.EventListener?,
    isObserverMode: Boolean,
    extraEffectHandlers: ((CoroutineScope) -> List<(Effect, (Message) -> Unit) -> Unit>?)?,
) {
    // The !! throws when the view has no view-model store owner, so the flow needs a host that
    // provides one.
    val owner = LocalView.current.findViewTreeViewModelStoreOwner()!!
    // The view model is kept in the owner's store under flowKey, so recompositions and
    // configuration changes return the same one. isObserverMode and extraEffectHandlers are taken
    // only when it is first created.
    val viewModel = remember(owner, flowKey) {
        // The text resolver, media fetch service and cache repository are all null here. The fresh
        // StateHandler is used only if the factory is called, which happens when nothing is stored
        // under flowKey yet.
        val args = FlowViewModelArgs(flowKey, isObserverMode, null, StateHandler(), null, null, extraEffectHandlers)
        // start has an effect only on the first call for a view model.
        ViewModelProvider(owner, FlowViewModelFactory(args))[flowKey, FlowViewModel::class.java]
            .also { it.start(configuration) }
    }
    // The current context is passed to both the activity effect and the listener wrapper.
    val context = LocalContext.current
    // The back dispatcher owner is a key of the back-callback effect below.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current
    // Runs again whenever the view model or the context changes.
    DisposableEffect(viewModel, context, effect = ActivityProviderEffect(viewModel, context))
    // SideEffect runs after each successful composition, so the view model always holds a wrapper
    // around the latest listener and context. A null listener clears it.
    SideEffect {
        viewModel.setContextAwareListener(listener?.let { ContextAwareEventListener(it, ContextProvider(context)()) })
    }
    // configuration is a key, so passing a new configuration object disposes the back callback and
    // sets it up again.
    DisposableEffect(
        viewModel, backDispatcher, configuration,
        effect = FlowBackCallbackEffect(backDispatcher, viewModel, configuration, configuration.navigators, viewModel::dispatch),
    )
    // Keyed only on the view model, so this runs once per view model in composition, not on each
    // recomposition.
    DisposableEffect(viewModel) {
        FlowEnteredAction(viewModel)()
        // Runs when the flow leaves composition or the view model changes.
        onDispose(FlowExitedAction(viewModel))
    }

    // derivedStateOf recomputes only when the state it reads changes, not on every recomposition.
    val navEntries = remember(viewModel) { derivedStateOf(NavEntriesProvider(viewModel)) }
    val closingEntries = remember(viewModel) { derivedStateOf(ClosingEntriesProvider(viewModel)) }
    // Built again when the view model or configuration changes. It combines live and closing
    // entries with each navigator's config.
    val visibleNavigators by remember(viewModel, configuration) {
        derivedStateOf(VisibleNavigatorsProvider(navEntries, configuration.navigators, closingEntries))
    }
    // The same accessor is passed to every navigator screen.
    val stateAccessor = ResolveFlowState(viewModel)()
    // All navigators share one full-size box, and their stacking comes from zIndex in
    // NavigatorScreen.
    Box(Modifier.fillMaxSize()) {
        visibleNavigators.forEach { navigator ->
            key(navigator.navId) {
                NavigatorScreen(navigator, configuration, stateAccessor)
            }
        }
    }

    // Only one alert is held. A newer event replaces the one on screen.
    var alert by remember(viewModel) { mutableStateOf<UiEvent.Alert?>(null) }
    // Collects for as long as this view model stays in composition. Events sent earlier wait in
    // the unbounded channel and arrive when collection starts.
    LaunchedEffect(viewModel) {
        viewModel.eventDispatcher.events.collect { if (it is UiEvent.Alert) alert = it }
    }
    // Dismissing or confirming sets the alert back to null, which removes the dialog.
    alert?.let { shown ->
        AlertDialog(
            onDismissRequest = { alert = null },
            confirmButton = {
                TextButton(
                    onClick = { alert = null },
                    content = `ComposableSingletons$SelnodexFlowInternalKt`.INSTANCE.`getLambda_1$selnodex_ui_release`().asComposable(),
                )
            },
            text = { Text(shown.message) },
        )
    }
}

// A plain checkcast: Kotlin's `as` on a function type checks the arity, and a ComposableLambda's first is 2.
@Suppress("UNCHECKED_CAST")
private fun <T> Any.asComposable(): T = this as T

/**
 * One navigator's screen, stacked by its order; a closing one fades out until it leaves.
 */
@Suppress("UNCHECKED_CAST")
@Composable
private fun NavigatorScreen(navigator: VisibleNavigator, configuration: SelnodexUI.FlowConfiguration, stateAccessor: StateAccessor) {
    // A screen type missing from the configuration draws nothing for this navigator.
    val screen = configuration.screens.screens[navigator.entry.screenType] ?: return
    // Fades to 0 over EXIT_DURATION_MS once the navigator is closing, matching the delay before
    // NavigatorLeft removes it.
    val alpha by animateFloatAsState(if (navigator.isClosing) 0f else 1f, tween(FlowViewModel.EXIT_DURATION_MS.toInt()))
    // The same shape drives clipping and the background, so both follow one outline.
    val shape = screen.shape.toNodeShape()
    val background = screen.background
    // A higher order gets a higher zIndex and draws above. The background modifiers added below
    // come after the layer, clip and blur, so they sit inside them.
    var modifier = Modifier.fillMaxSize().zIndex(navigator.config.order.toFloat()).graphicsLayer { this.alpha = alpha }
        .clipToShape(shape).blurContent(screen.blurRadius.dp)
    // A null background, or any other kind of fill, leaves the screen without a background
    // modifier.
    when (background?.fill) {
        is Gradient -> {
            // The fill was just checked to be a Gradient, so the unchecked cast matches it.
            val gradient = background as Composite<Gradient>
            // Start and end are the same gradient at progress 1, so the one configured gradient is
            // what shows.
            modifier = modifier.crossFadeBackground(CrossFadeGradientBrush(gradient, gradient, 1f), shape, isSystemInDarkTheme())
        }
        is Filling.Local -> modifier = modifier.imageBackground(background as Composite<Filling.Local>, shape, LocalContext.current)
        else -> {}
    }
    // Elements are laid out top to bottom in list order.
    Column(modifier) {
        // DateTimePicker is the only element kind, so the when covers every case.
        screen.elements.forEach { element ->
            when (element) {
                is SelnodexUI.FlowConfiguration.Element.DateTimePicker -> DateTimePicker(element, stateAccessor)
            }
        }
    }
}

/*
 * Runs as a disposable-effect body that builds a fresh FlowBackCallback from the view model, the
 * flow and navigator configs and the dispatch function. It registers the callback enabled on the
 * owner's back dispatcher and returns a disposable that removes it. Each run captures the
 * configuration passed to the constructor at that time.
 */
package com.selnodex.ui.internal.ui

import androidx.activity.OnBackPressedDispatcherOwner
import com.selnodex.ui.SelnodexUI
import com.selnodex.ui.internal.store.Message
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

internal class FlowBackCallbackEffect(
    private val backDispatcher: OnBackPressedDispatcherOwner?,
    private val viewModel: FlowViewModel,
    private val viewConfig: SelnodexUI.FlowConfiguration,
    private val navigatorConfigs: Map<String, SelnodexUI.FlowConfiguration.NavigatorConfig>,
    private val dispatch: (Message) -> Unit,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val callback = FlowBackCallback(
            viewModel,
            backDispatcher,
            viewConfig,
            navigatorConfigs,
            dispatch
        )
        // With a null owner nothing is registered, and the later remove call has no dispatcher to
        // leave.
        backDispatcher?.onBackPressedDispatcher?.addCallback(callback)
        return FlowBackCallbackDisposable(callback)
    }
}

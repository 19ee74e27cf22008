/*
 * Handles system back presses for a flow, trying three paths in turn. While the view model is
 * notifying close, the press is forwarded at once. Otherwise the configured navigator entry with
 * the highest order supplies back actions, turned into messages and dispatched. Only when no
 * actions apply is the context-aware listener asked, and a false answer forwards the press.
 */
package com.selnodex.ui.internal.ui

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcherOwner
import com.selnodex.ui.SelnodexUI
import com.selnodex.ui.internal.store.Message

internal class FlowBackCallback(
    private val viewModel: FlowViewModel,
    private val backDispatcher: OnBackPressedDispatcherOwner?,
    private val viewConfig: SelnodexUI.FlowConfiguration,
    private val navigatorConfigs: Map<String, SelnodexUI.FlowConfiguration.NavigatorConfig>,
    private val dispatch: (Message) -> Unit,
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        if (viewModel.isNotifyingClose) {
            // Disabled for the duration so the dispatcher passes the event on to the next callback.
            isEnabled = false
            backDispatcher?.onBackPressedDispatcher?.onBackPressed()
            isEnabled = true
            return
        }
        // Entries whose navigator has no config are skipped. For example, entries a (order 1) and
        // b (order 3) pick b, and the result is null if none remain.
        val topEntry = viewModel.state?.navigation?.entries
            ?.mapNotNull { (navId, entry) ->
                (navigatorConfigs[navId] ?: return@mapNotNull null).let { Triple(navId, it, entry) }
            }
            ?.maxByOrNull { it.second.order }
        if (topEntry != null) {
            val (navId, navCfg, navEntry) = topEntry
            // A screen-level onSystemBack list overrides the navigator's own. An empty list still
            // counts as handled and consumes the press.
            val actions = viewConfig.screens.screens[navEntry.screenType]?.onSystemBack
                ?: navCfg.onSystemBack
            if (actions != null) {
                isEnabled = false
                // Each action becomes one message tagged with the top navigator's id, dispatched
                // in list order.
                actions.forEach { dispatch(backActionToMessage(it, navId)) }
                isEnabled = true
                return
            }
        }
        // A listener answer of true or null consumes the press. Only false forwards it, and a
        // missing listener consumes it too.
        viewModel.contextAwareListener
            ?.takeIf { it.onBackPressed(it.context) == false }
            ?.let {
                isEnabled = false
                backDispatcher?.onBackPressedDispatcher?.onBackPressed()
                isEnabled = true
            }
    }
}

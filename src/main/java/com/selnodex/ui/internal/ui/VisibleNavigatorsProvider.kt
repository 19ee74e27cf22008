/*
 * Builds the list of navigators to draw from two State-backed maps: active navigation entries and
 * those still closing. Both maps are read through value on every call, so each result reflects
 * their current contents. Navigators without a config are dropped from either source.
 */
package com.selnodex.ui.internal.ui

import androidx.compose.runtime.State
import com.selnodex.ui.SelnodexUI
import com.selnodex.ui.internal.store.ClosingNavigator

internal class VisibleNavigatorsProvider(
    private val navEntriesDelegate: State<Map<String, NavigationEntry>>,
    private val navigatorConfigs: Map<String, SelnodexUI.FlowConfiguration.NavigatorConfig>,
    private val closingEntriesDelegate: State<Map<String, ClosingNavigator>>,
) : () -> List<VisibleNavigator> {

    override fun invoke(): List<VisibleNavigator> {
        val navEntries = navEntriesDelegate.value
        // Active entries are built with false and a null appearance key.
        val active = navEntries.mapNotNull { (navId, entry) ->
            val navCfg = navigatorConfigs[navId] ?: return@mapNotNull null
            VisibleNavigator(navId, navCfg, entry, false, null)
        }
        // Closing entries pass true and their own appearanceKey. For example, active {b} with
        // closing {b, a} yields a (closing), then b (active).
        val closing = closingEntriesDelegate.value.mapNotNull { (navId, c) ->
            val navCfg = navigatorConfigs[navId] ?: return@mapNotNull null
            VisibleNavigator(navId, navCfg, c.entry, true, c.appearanceKey)
        }
        // An active entry takes precedence over a closing one for the same navigator.
        return (active + closing).distinctBy { it.navId }.sortedBy { it.navId }
    }
}

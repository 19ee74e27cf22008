/*
 * Maps a configured system-back action onto the store message that carries it out.
 */
package com.selnodex.ui.internal.ui

import com.selnodex.ui.SelnodexUI
import com.selnodex.ui.internal.store.Message

/** The message that runs a system-back [action] of navigator [navId]. */
internal fun backActionToMessage(action: SelnodexUI.FlowConfiguration.Action, navId: String): Message =
    when (action) {
        // Only the navigator with navId is closed. The others stay.
        SelnodexUI.FlowConfiguration.Action.Back -> Message.CloseNavigator(navId)
        // Closing the whole flow ignores navId.
        SelnodexUI.FlowConfiguration.Action.Close -> Message.CloseFlow
        is SelnodexUI.FlowConfiguration.Action.Purchase -> Message.Purchase(action.productId)
    }

/*
 * Relays close requests and purchase results to the host's listener, then reports the close back
 * to the store.
 */
package com.selnodex.ui.internal.store

import com.selnodex.ui.internal.listeners.ContextAwareEventListener

/** Tells the app's listener of a close request and of purchase results. */
internal class ListenerEffectHandler(
    private val listenerProvider: () -> ContextAwareEventListener?,
) : EffectHandler {

    override fun handle(effect: Effect, dispatch: (Message) -> Unit) {
        if (effect !is Effect.NotifyListener) return
        // The provider is read on each effect, so the latest listener set on the view model is the
        // one used.
        val listener = listenerProvider()
        when (effect) {
            Effect.NotifyListener.Close -> {
                // A null listener skips the call.
                listener?.onCloseRequested(listener.context)
                // This is dispatched even when there is no listener, so
                // FlowViewModel.isNotifyingClose is still cleared. The nested dispatch runs before
                // later handlers see the Close effect.
                dispatch(Message.CloseNotified)
            }
            is Effect.NotifyListener.PurchaseFinished ->
                listener?.onPurchaseFinished(listener.context, effect.productId, effect.purchased)
        }
    }
}

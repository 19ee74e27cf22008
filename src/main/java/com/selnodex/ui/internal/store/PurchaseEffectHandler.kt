package com.selnodex.ui.internal.store

import android.app.Activity
import com.selnodex.ui.internal.billing.Billing
import com.selnodex.ui.internal.listeners.ContextAwareEventListener
import com.selnodex.ui.internal.utils.getActivityOrNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Buys a product on the flow's activity and dispatches the result. */
internal class PurchaseEffectHandler(
    private val scope: CoroutineScope,
    flowKey: String,
    private val activityProvider: () -> Activity?,
    private val listenerProvider: () -> ContextAwareEventListener?,
) : EffectHandler {

    override fun handle(effect: Effect, dispatch: (Message) -> Unit) {
        if (effect !is Effect.Purchase) return
        // Without a provider, the activity behind the app listener's context.
        val activity = activityProvider() ?: listenerProvider()?.context?.getActivityOrNull()
        scope.launch {
            val purchased = activity != null && Billing.purchase(activity, effect.productId)
            dispatch(Message.PurchaseFinished(effect.productId, purchased))
        }
    }
}

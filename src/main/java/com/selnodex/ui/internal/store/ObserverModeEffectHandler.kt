package com.selnodex.ui.internal.store

import android.util.Log
import kotlinx.coroutines.CoroutineScope

/** In observer mode the app buys; this reports the purchase asked for. */
internal class ObserverModeEffectHandler(
    scope: CoroutineScope,
    private val flowKey: String,
) : EffectHandler {

    override fun handle(effect: Effect, dispatch: (Message) -> Unit) {
        if (effect !is Effect.ObserverModePurchase) return
        Log.i(LOG_TAG, "Observer mode: purchase of ${effect.productId} in flow $flowKey is left to the app")
    }
}

/*
 * Applies SetStateValue effects to the flow state held by the StateHandler.
 */
package com.selnodex.ui.internal.store

import com.selnodex.ui.internal.script.StateHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Writes flow state values through the state handler. */
internal class JsEffectHandler(
    private val scope: CoroutineScope,
    private val stateHandler: StateHandler,
) : EffectHandler {

    override fun handle(effect: Effect, dispatch: (Message) -> Unit) {
        if (effect !is Effect.SetStateValue) return
        // The write runs in a launched coroutine, so a get made right after a set may still return
        // the old value.
        scope.launch { stateHandler[effect.key] = effect.value }
    }
}

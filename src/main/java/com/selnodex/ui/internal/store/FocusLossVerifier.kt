package com.selnodex.ui.internal.store

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

/** Once pending work has run, dispatches [Message.FocusLost] if focus has not come back. */
internal class FocusLossVerifier(
    private val scope: CoroutineScope,
) : EffectHandler {

    override fun handle(effect: Effect, dispatch: (Message) -> Unit) {
        if (effect !is Effect.VerifyFocusLoss) return
        scope.launch {
            yield()
            if (!effect.hasFocus()) dispatch(Message.FocusLost)
        }
    }
}

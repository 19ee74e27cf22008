/*
 * Turns ScheduleMessage effects into delayed dispatches on the given coroutine scope.
 */
package com.selnodex.ui.internal.store

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Dispatches a message after a delay. */
internal class TimerCallbackScheduler(
    private val scope: CoroutineScope,
) : EffectHandler {

    override fun handle(effect: Effect, dispatch: (Message) -> Unit) {
        if (effect !is Effect.ScheduleMessage) return
        scope.launch {
            // delay is cancellable, so if the scope is cancelled first the message is never
            // dispatched. An example is NavigatorLeft, which is sent 300 ms after CloseNavigator.
            delay(effect.delayMs)
            dispatch(effect.message)
        }
    }
}

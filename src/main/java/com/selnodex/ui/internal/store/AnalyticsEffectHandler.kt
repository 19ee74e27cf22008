/*
 * Turns each Analytics effect into one info log line that names the flow key. Every other effect
 * is ignored.
 */
package com.selnodex.ui.internal.store

import android.util.Log

internal const val LOG_TAG = "SelnodexUI"

/** Reports the flow entered and exited to the log. */
internal class AnalyticsEffectHandler(
    private val flowKey: String,
) : EffectHandler {

    override fun handle(effect: Effect, dispatch: (Message) -> Unit) {
        if (effect !is Effect.Analytics) return
        // Analytics has only two objects, so anything that is not FlowEntered is FlowExited.
        val event = if (effect == Effect.Analytics.FlowEntered) "entered" else "exited"
        Log.i(LOG_TAG, "Flow $event: $flowKey")
    }
}

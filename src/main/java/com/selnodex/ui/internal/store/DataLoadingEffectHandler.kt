/*
 * Fetches media for each LoadData effect and reports the bytes back as DataLoaded, keyed by the
 * same URL.
 */
package com.selnodex.ui.internal.store

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Loads the flow's media through the fetch service. */
internal class DataLoadingEffectHandler(
    private val scope: CoroutineScope,
    private val flowKey: String,
    private val mediaFetchService: MediaFetchService?,
) : EffectHandler {

    override fun handle(effect: Effect, dispatch: (Message) -> Unit) {
        if (effect !is Effect.LoadData) return
        // The fetch suspends inside a launched coroutine, so handle returns at once. The data is
        // null when there is no service or the fetch yields nothing.
        scope.launch { dispatch(Message.DataLoaded(effect.url, mediaFetchService?.fetch(flowKey, effect.url))) }
    }
}

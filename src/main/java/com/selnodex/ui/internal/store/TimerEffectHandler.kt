package com.selnodex.ui.internal.store

/** Keeps a timer's end time in the cache, so it outlives the flow. */
internal class TimerEffectHandler(
    private val cacheRepository: CacheRepository?,
) : EffectHandler {

    override fun handle(effect: Effect, dispatch: (Message) -> Unit) {
        if (effect !is Effect.StartTimer) return
        cacheRepository?.put(effect.key, (System.currentTimeMillis() + effect.durationMs).toString())
    }
}

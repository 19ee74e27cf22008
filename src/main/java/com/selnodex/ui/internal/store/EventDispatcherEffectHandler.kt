package com.selnodex.ui.internal.store

/** Sends UI events to the flow's UI. */
internal class EventDispatcherEffectHandler(
    private val eventDispatcher: EventDispatcher,
) : EffectHandler {

    override fun handle(effect: Effect, dispatch: (Message) -> Unit) {
        if (effect !is Effect.SendUiEvent) return
        eventDispatcher.send(effect.event)
    }
}

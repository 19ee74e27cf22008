/*
 * Answers each ResolveText effect straight away by dispatching TextResolved with the resolver's
 * text. The text is null when there is no resolver.
 */
package com.selnodex.ui.internal.store

/** Resolves texts of the flow's configuration. */
internal class ConfigEffectHandler(
    private val textResolver: TextResolver?,
) : EffectHandler {

    override fun handle(effect: Effect, dispatch: (Message) -> Unit) {
        if (effect !is Effect.ResolveText) return
        dispatch(Message.TextResolved(effect.key, textResolver?.resolve(effect.key)))
    }
}

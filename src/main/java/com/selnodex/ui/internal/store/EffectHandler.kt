/*
 * A handler is one stage of the effect pipeline. It may call dispatch synchronously or later to
 * feed results back into the store.
 */
package com.selnodex.ui.internal.store

internal interface EffectHandler {
    /**
     * Called with every effect, so an implementation must ignore kinds it does not take.
     */
    fun handle(effect: Effect, dispatch: (Message) -> Unit)
}

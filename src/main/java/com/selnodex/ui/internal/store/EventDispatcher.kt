/*
 * Queues UI events from the store until the composable that shows them collects them.
 */
package com.selnodex.ui.internal.store

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

internal sealed class UiEvent {
    class Alert(val message: String) : UiEvent()
}

/** Holds UI events until the flow's UI collects them. */
internal class EventDispatcher {
    /**
     * An unlimited buffer means trySend does not fail for lack of room. Events sent before
     * collection starts wait in the channel.
     */
    private val channel = Channel<UiEvent>(Channel.UNLIMITED)
    /**
     * receiveAsFlow hands each event to only one collector.
     */
    val events: Flow<UiEvent> = channel.receiveAsFlow()

    fun send(event: UiEvent) {
        channel.trySend(event)
    }
}

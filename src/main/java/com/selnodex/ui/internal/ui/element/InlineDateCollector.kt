package com.selnodex.ui.internal.ui.element

import kotlinx.coroutines.flow.FlowCollector

// Forwards a newly selected date when it differs from the current value.
internal class InlineDateCollector(private val currentMs: Long, private val onChange: (epochMs: Long) -> Unit) : FlowCollector<Long?> {
    override suspend fun emit(dateMs: Long?) {
        // Skips nulls and repeats of the current value, so re-emitting the same date never
        // triggers onChange.
        if (dateMs != null && dateMs != currentMs) {
            onChange(dateMs)
        }
    }
}

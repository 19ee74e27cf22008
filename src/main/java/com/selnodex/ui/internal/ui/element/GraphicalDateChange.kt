package com.selnodex.ui.internal.ui.element

// Applies a picked date while keeping the current time.
internal class GraphicalDateChange(private val onChange: (epochMs: Long) -> Unit, private val currentMs: Long) : (Long) -> Unit {
    override fun invoke(dateMs: Long) {
        // The time of day comes from currentMs, not from the picked dateMs.
        onChange(combineDateAndTime(dateMs, currentMs))
    }
}

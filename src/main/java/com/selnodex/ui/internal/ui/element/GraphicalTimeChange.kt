package com.selnodex.ui.internal.ui.element

// Applies a picked hour and minute to the current date.
internal class GraphicalTimeChange(private val onChange: (epochMs: Long) -> Unit, private val currentMs: Long) : (Int, Int) -> Unit {
    override fun invoke(hour: Int, minute: Int) {
        // The date part comes from currentMs; only hour and minute are replaced.
        onChange(replaceTime(currentMs, hour, minute))
    }
}

package com.selnodex.ui.internal.ui.element

// Log message for a min bound that lies after the max bound.
internal class ResolvedMinAfterMaxMessage(private val resolvedMin: Long?, private val resolvedMax: Long?) : () -> String {
    override fun invoke(): String {
        // A null bound appears as the text null in the message.
        return "UI v4.1.1: DateTimePicker: min ($resolvedMin) is later than max ($resolvedMax); clamping min to max"
    }
}

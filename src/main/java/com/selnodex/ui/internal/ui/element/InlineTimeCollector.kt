package com.selnodex.ui.internal.ui.element

import kotlinx.coroutines.flow.FlowCollector

// Forwards a newly selected hour and minute when they differ from the initial ones.
internal class InlineTimeCollector(private val initialHour: Int, private val initialMinute: Int, private val onChange: (Int, Int) -> Unit) : FlowCollector<Pair<Int, Int>> {
    override suspend fun emit(hm: Pair<Int, Int>) {
        // Compared with the initial values, not the last emitted ones, so returning to the initial
        // time is not forwarded.
        if (hm.first != initialHour || hm.second != initialMinute) {
            onChange(hm.first, hm.second)
        }
    }
}

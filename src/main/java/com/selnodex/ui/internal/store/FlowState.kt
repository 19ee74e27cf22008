package com.selnodex.ui.internal.store

import com.selnodex.ui.internal.ui.NavigationEntry

internal class FlowState(val navigation: NavigationState)

internal class NavigationState(
    val entries: Map<String, NavigationEntry>,
    val closingEntries: Map<String, ClosingNavigator>,
)

/** A navigator shown until its exit is over; [appearanceKey] tells its showings apart. */
internal class ClosingNavigator(val entry: NavigationEntry, val appearanceKey: Int)

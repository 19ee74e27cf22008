package com.selnodex.ui.internal.script

/**
 * Reads and writes the values of the flow state by key.
 */
internal interface StateAccessor {
    operator fun get(key: String): Any?
    operator fun set(key: String, value: Any?)
}

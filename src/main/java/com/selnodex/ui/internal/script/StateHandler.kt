package com.selnodex.ui.internal.script

import androidx.compose.runtime.mutableStateMapOf

/** Where the flow state values live; reads are snapshot-observable. */
internal class StateHandler {
    private val values = mutableStateMapOf<String, Any?>()

    operator fun get(key: String): Any? = values[key]

    operator fun set(key: String, value: Any?) {
        values[key] = value
    }
}

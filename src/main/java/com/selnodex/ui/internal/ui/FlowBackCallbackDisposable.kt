/*
 * Unregisters the flow back callback from its dispatcher when the effect is disposed.
 */
package com.selnodex.ui.internal.ui

import androidx.compose.runtime.DisposableEffectResult

internal class FlowBackCallbackDisposable(
    private val callback: FlowBackCallback,
) : DisposableEffectResult {

    override fun dispose() = callback.remove()
}

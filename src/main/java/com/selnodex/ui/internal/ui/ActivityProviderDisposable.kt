/*
 * Clears both the view model's activity provider and its context-aware listener when a Compose
 * disposable effect ends.
 */
package com.selnodex.ui.internal.ui

import androidx.compose.runtime.DisposableEffectResult

internal class ActivityProviderDisposable(
    private val viewModel: FlowViewModel,
) : DisposableEffectResult {

    override fun dispose() {
        viewModel.setActivityProvider(null)
        viewModel.setContextAwareListener(null)
    }
}

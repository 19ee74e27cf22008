/*
 * Runs as a disposable-effect body that gives the flow view model an ActivityProvider built on the
 * given Context.
 */
package com.selnodex.ui.internal.ui

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

internal class ActivityProviderEffect(
    private val viewModel: FlowViewModel,
    private val context: Context,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        viewModel.setActivityProvider(ActivityProvider(context))
        // Disposal also clears the context-aware listener, which this effect itself never sets.
        return ActivityProviderDisposable(viewModel)
    }
}

/*
 * Resolves the flow view model's state into a StateAccessor, a call allowed only during
 * composition.
 */
package com.selnodex.ui.internal.ui

import androidx.compose.runtime.Composable
import com.selnodex.ui.internal.script.StateAccessor

internal class ResolveFlowState(
    private val viewModel: FlowViewModel,
) : @Composable () -> StateAccessor {

    @Composable
    override fun invoke(): StateAccessor = viewModel.resolveState()
}

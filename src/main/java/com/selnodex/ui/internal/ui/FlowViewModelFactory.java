/*
 * Creates FlowViewModel instances for a ViewModelProvider from one stored argument bundle, and
 * attaches the effect handlers built from those same arguments right after construction.
 */
package com.selnodex.ui.internal.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import unnamed.Checks;

public final class FlowViewModelFactory implements ViewModelProvider.Factory {
    private final FlowViewModelArgs vmArgs;

    public FlowViewModelFactory(FlowViewModelArgs vmArgs) {
        vmArgs.getClass();
        this.vmArgs = vmArgs;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        cls.getClass();
        // isAssignableFrom also accepts a request for a supertype of FlowViewModel, such as
        // ViewModel itself. Any unrelated class goes to Checks.illegalArgument instead.
        if (cls.isAssignableFrom(FlowViewModel.class)) {
            FlowViewModel flowViewModel = new FlowViewModel(this.vmArgs.getFlowKey(), this.vmArgs.isObserverMode(), this.vmArgs.getTextResolver(), this.vmArgs.getStateHandler());
            // Handlers are built after the view model exists because the builder takes the view
            // model and its stored scope.
            flowViewModel.setEffectHandlers$selnodex_ui_release(FlowViewModelKt.buildEffectHandlers(flowViewModel, this.vmArgs));
            return (T) flowViewModel;
        }
        Checks.illegalArgument("Unknown ViewModel class: ".concat(cls.getName()));
        return null;
    }
}

package com.selnodex.ui.internal.ui;

import unnamed.s15;
import unnamed.v15;
import unnamed.wi;

public final class FlowViewModelFactory implements v15 {
    private final FlowViewModelArgs vmArgs;

    public FlowViewModelFactory(FlowViewModelArgs vmArgs) {
        vmArgs.getClass();
        this.vmArgs = vmArgs;
    }

    @Override
    public <T extends s15> T create(Class<T> cls) {
        cls.getClass();
        // isAssignableFrom also matches a request for any supertype of FlowViewModel, not only the
        // exact class.
        if (cls.isAssignableFrom(FlowViewModel.class)) {
            FlowViewModel flowViewModel = new FlowViewModel(this.vmArgs.getFlowKey(), this.vmArgs.isObserverMode(), this.vmArgs.getTextResolver(), this.vmArgs.getStateHandler());
            // Effect handlers are built from the finished view model, so they can only be attached
            // after construction.
            flowViewModel.setEffectHandlers$selnodex_ui_release(FlowViewModelKt.buildEffectHandlers(flowViewModel, this.vmArgs));
            return (T) flowViewModel;
        }
        wi.i("Unknown ViewModel class: ".concat(cls.getName()));
        return null;
    }
}

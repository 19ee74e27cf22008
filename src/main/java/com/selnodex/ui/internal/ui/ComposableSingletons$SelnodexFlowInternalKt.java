package com.selnodex.ui.internal.ui;

import unnamed.e90;
import unnamed.mp1;

public final class ComposableSingletons$SelnodexFlowInternalKt {
    public static final ComposableSingletons$SelnodexFlowInternalKt INSTANCE = new ComposableSingletons$SelnodexFlowInternalKt();
    public static mp1 lambda_1;

    static {
        SelnodexFlowInternalLambda1 selnodexFlowInternalLambda1 = SelnodexFlowInternalLambda1.INSTANCE;
        // The wrapper is created once during class initialisation, so every getter call returns
        // this same object unless lambda_1 is reassigned.
        lambda_1 = new e90(1680687365, selnodexFlowInternalLambda1, false);
    }

    public final mp1 getLambda_1$selnodex_ui_release() {
        return lambda_1;
    }
}

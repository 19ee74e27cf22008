/*
 * Holds one composable lambda, built once in the static initializer from the shared
 * SelnodexFlowInternalLambda1 instance, so every caller of the getter receives the same object.
 */
package com.selnodex.ui.internal.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletons$SelnodexFlowInternalKt {
    public static final ComposableSingletons$SelnodexFlowInternalKt INSTANCE = new ComposableSingletons$SelnodexFlowInternalKt();
    public static Function3 lambda_1;

    static {
        // The integer is the lambda's fixed group key, and false creates it as untracked.
        lambda_1 = ComposableLambdaKt.composableLambdaInstance(1680687365, false, SelnodexFlowInternalLambda1.INSTANCE);
    }

    public final Function3 getLambda_1$selnodex_ui_release() {
        return lambda_1;
    }
}

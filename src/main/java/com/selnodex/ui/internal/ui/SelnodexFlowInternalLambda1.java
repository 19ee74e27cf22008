/*
 * A composable row-scope lambda that shows the text "OK", leaving every styling parameter at its
 * default. It is held as a singleton and wrapped into a composable lambda by
 * ComposableSingletons$SelnodexFlowInternalKt.
 */
package com.selnodex.ui.internal.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import unnamed.TextKt;

final class SelnodexFlowInternalLambda1 extends Lambda implements Function3 {
    public static final SelnodexFlowInternalLambda1 INSTANCE = new SelnodexFlowInternalLambda1();

    public SelnodexFlowInternalLambda1() {
        super(3);
    }

    public final void invoke(RowScope scope, Composer composer, int changed) {
        scope.getClass();
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((changed & 0x51) == 16) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
        }
        TextKt.Text("OK", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
    }

    @Override // kotlin.jvm.functions.Function3
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}

package com.selnodex.ui.internal.ui;

import unnamed.aa0;
import unnamed.ad2;
import unnamed.gw4;
import unnamed.ia0;
import unnamed.mp1;
import unnamed.rl4;
import unnamed.xu3;

/**
 * Three-argument callback taking a scope, a composer and change flags. The single INSTANCE is
 * shared by every caller, and super(3) records the arity.
 */
final class SelnodexFlowInternalLambda1 extends ad2 implements mp1 {
    public static final SelnodexFlowInternalLambda1 INSTANCE = new SelnodexFlowInternalLambda1();

    public SelnodexFlowInternalLambda1() {
        super(3);
    }

    public final void invoke(xu3 scope, aa0 composer, int changed) {
        scope.getClass();
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((changed & 0x51) == 16) {
            ia0 composerImpl = (ia0) composer;
            if (composerImpl.z()) {
                composerImpl.Q();
                return;
            }
        }
        rl4.b("OK", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
    }

    @Override // unnamed.mp1
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((xu3) scope, (aa0) composer, ((Number) changed).intValue());
        return gw4.a;
    }
}

/*
 * Pairs a density scope with the coroutine scope that TreeNodeBase.getCoroutineScope hands out.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class NodeOwner {
    public final DensityScope density;
    public final CoroutineScope scope;

    public NodeOwner(DensityScope density, CoroutineScope scope) {
        this.density = density;
        this.scope = scope;
    }
}

/*
 * Node base holding its owner; getCoroutineScope dereferences it, so a null owner throws
 * NullPointerException.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public abstract class TreeNodeBase {
    public final NodeOwner owner;

    public TreeNodeBase(NodeOwner owner) {
        this.owner = owner;
    }

    public final CoroutineScope getCoroutineScope() {
        return this.owner.scope;
    }
}

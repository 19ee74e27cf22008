/*
 * Returns a node's owner, and throws IllegalStateException when no owner is attached.
 */
package unnamed;

public final class NodeHelpers {
    public static NodeOwner requireOwner(TreeNodeBase node) {
        NodeOwner owner = node.owner;
        if (owner == null) {
            throw new IllegalStateException("This node is not attached to an owner");
        }

        return owner;
    }
}

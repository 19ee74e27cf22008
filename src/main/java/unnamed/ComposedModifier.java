/*
 * A modifier element that wraps a three-argument factory function.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public final class ComposedModifier implements ModifierElement {
    public final Function3 factory;

    public ComposedModifier(Function3 factory) {
        this.factory = factory;
    }
}

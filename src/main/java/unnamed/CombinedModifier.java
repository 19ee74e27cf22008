/*
 * Joins two modifiers into one chain. foldIn runs outer's fold first, then passes that result to
 * inner's fold as its initial value.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class CombinedModifier implements UiModifier {
    public final UiModifier outer;
    public final UiModifier inner;

    public CombinedModifier(UiModifier outer, UiModifier inner) {
        this.outer = outer;
        this.inner = inner;
    }

    @Override
    public Object foldIn(Object initial, Function2 operation) {
        return this.inner.foldIn(this.outer.foldIn(initial, operation), operation);
    }
}

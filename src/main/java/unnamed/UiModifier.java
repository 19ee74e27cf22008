/*
 * Foldable modifier; then returns this when the other is EmptyModifier, and otherwise wraps both
 * in a CombinedModifier.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface UiModifier {
    Object foldIn(Object initial, Function2 operation);

    default UiModifier then(UiModifier other) {
        return other == EmptyModifier.INSTANCE ? this : new CombinedModifier(this, other);
    }
}

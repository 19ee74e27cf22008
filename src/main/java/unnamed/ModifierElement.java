/*
 * Single modifier element: foldIn applies operation once, to the initial value and this element.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface ModifierElement extends UiModifier {
    @Override
    default Object foldIn(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }
}

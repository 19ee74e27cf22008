/*
 * Neutral modifier singleton: foldIn returns the initial value and then returns the other
 * modifier, so it drops out of chains.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class EmptyModifier implements UiModifier {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    @Override
    public Object foldIn(Object initial, Function2 operation) {
        return initial;
    }

    @Override
    public UiModifier then(UiModifier other) {
        return other;
    }
}

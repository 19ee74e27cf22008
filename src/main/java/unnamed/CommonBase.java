/*
 * Abstract base for InputState handlers, plus static helpers. The helpers read a range-checked
 * long system property, rewrite packed per-parameter change bits, and materialize a modifier by
 * folding it.
 */
package unnamed;

public abstract class CommonBase {
    // Bits 1, 4, 7... and 2, 5, 8... of a $changed value: the low and high bit of each parameter's state.
    private static final int CHANGED_LOW_BITS = 0b001_001_001_001_001_001_001_001_001_001_0;
    private static final int CHANGED_HIGH_BITS = CHANGED_LOW_BITS << 1;
    /**
     * Keeps bit 0 and the third bit of each group unchanged.
     */
    private static final int CHANGED_MASK = ~(CHANGED_LOW_BITS | CHANGED_HIGH_BITS);

    public abstract boolean canHandle(InputState state);

    public abstract Object handle(InputState state);

    public static long systemPropLong(String propertyName, long defaultValue, long minValue, long maxValue) {
        String value = System.getProperty(propertyName);
        if (value == null) {
            return defaultValue;
        }

        long parsed;
        try {
            parsed = Long.parseLong(value);
        } catch (NumberFormatException e) {
            // A value that cannot be parsed fails rather than falling back to defaultValue.
            throw new IllegalStateException("System property '" + propertyName + "' has unrecognized value '" + value + "'");
        }

        // The bounds are inclusive, so minValue and maxValue themselves pass.
        if (parsed < minValue || parsed > maxValue) {
            throw new IllegalStateException("System property '" + propertyName + "' should be in range " + minValue + ".." + maxValue + ", but is '" + parsed + "'");
        }

        return parsed;
    }

    public static int updateChangedFlags(int flags) {
        int lowBits = flags & CHANGED_LOW_BITS;
        int highBits = flags & CHANGED_HIGH_BITS;
        // Per parameter, high-only 10 becomes 01, while 11, 01 and 00 stay as they are.
        return flags & CHANGED_MASK | (lowBits | highBits >> 1) | lowBits << 1 & highBits;
    }

    public static UiModifier materialize(ComposeContext composer, UiModifier modifier) {
        return (UiModifier) modifier.foldIn(EmptyModifier.INSTANCE, new LambdaSwitch(composer, 5));
    }
}

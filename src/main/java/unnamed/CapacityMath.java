/*
 * The next capacity is capacity*multiplier/divisor+increment, floored at minimum; 10, 3, 2, 1
 * gives 16.
 */
package unnamed;

public final class CapacityMath {
    public static int grow(int capacity, int multiplier, int divisor, int increment, int minimum) {
        return Math.max(capacity * multiplier / divisor + increment, minimum);
    }
}

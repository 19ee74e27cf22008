/*
 * Holds INITIAL, a compile-time int constant of 16 that is inlined where used.
 */
package unnamed;

public final class ListDefaults {
    public static final int INITIAL = 16;
}

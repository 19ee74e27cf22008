/*
 * Throws UnsupportedOperationException for any caller reaching an operation without support; it
 * never returns.
 */
package unnamed;

public final class Diagnostics {
    public static void unsupported() {
        throw new UnsupportedOperationException();
    }
}

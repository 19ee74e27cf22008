/*
 * Throws IndexOutOfBoundsException with the caller's message; it never returns normally.
 */
package unnamed;

public final class Errors {
    public static void indexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}

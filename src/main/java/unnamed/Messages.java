/*
 * Concatenates prefix, index, separator and size, e.g. ("i=", 3, 5, "/") gives "i=3/5".
 */
package unnamed;

public final class Messages {
    public static String indexMessage(String prefix, int index, int size, String separator) {
        return prefix + index + separator + size;
    }
}

/*
 * Holds one shared DEFAULT instance; the class carries no state of its own.
 */
package unnamed;

public final class SingletonValue {
    public static final SingletonValue DEFAULT = new SingletonValue();
}

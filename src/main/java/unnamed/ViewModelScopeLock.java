/*
 * Holds one static final Object named LOCK, created when the class loads.
 */
package unnamed;

public final class ViewModelScopeLock {
   public static final Object LOCK = new Object();
}

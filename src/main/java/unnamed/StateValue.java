/*
 * Exposes a current value through getValue, typed only as Object.
 */
package unnamed;

public interface StateValue {
    Object getValue();
}

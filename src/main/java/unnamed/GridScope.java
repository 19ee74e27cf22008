/*
 * Marker interface with no members; it adds no behavior of its own.
 */
package unnamed;

public interface GridScope {
}

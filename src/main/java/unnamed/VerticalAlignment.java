/*
 * Marker interface with no members, declaring no alignment behavior.
 */
package unnamed;

public interface VerticalAlignment {
}

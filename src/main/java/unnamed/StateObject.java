/*
 * Marker interface with no members that snapshots record as modified.
 */
package unnamed;

public interface StateObject {
}

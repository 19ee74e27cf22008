/*
 * Marker interface with no members, so it carries no contract.
 */
package unnamed;

public interface InputState {
}

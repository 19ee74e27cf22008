/*
 * Marker interface with no members; it imposes nothing on implementers.
 */
package unnamed;

public interface MessageParser {
}

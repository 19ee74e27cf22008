/*
 * Marker type for item slots; SlotHandler receives instances of it.
 */
package unnamed;

public interface ItemSlot {
}

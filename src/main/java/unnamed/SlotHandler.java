/*
 * Callback that receives an item slot along with its int index.
 */
package unnamed;

public interface SlotHandler {
    void onSlot(int index, ItemSlot slot);
}

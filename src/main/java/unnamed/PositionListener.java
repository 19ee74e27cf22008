/*
 * Callback that receives an offset packed into a single long.
 */
package unnamed;

public interface PositionListener {
    void onPosition(long offset);
}

/*
 * Mutable int holder; update overwrites value without any range check.
 */
package unnamed;

public final class IndexState {
    public int value;

    public final void update(int value) {
        this.value = value;
    }
}

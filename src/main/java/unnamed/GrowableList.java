/*
 * Wraps an Object array preallocated to the given capacity, with every slot starting null.
 */
package unnamed;

public final class GrowableList {
    public Object[] content;

    public GrowableList(int capacity) {
        this.content = new Object[capacity];
    }
}

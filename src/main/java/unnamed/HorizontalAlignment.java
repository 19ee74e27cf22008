/*
 * Computes a child's horizontal offset from its size, the available space and the direction.
 */
package unnamed;

public interface HorizontalAlignment {
    int align(int size, int space, Direction direction);
}

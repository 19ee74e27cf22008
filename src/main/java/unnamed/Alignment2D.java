/*
 * Maps a packed size and space, plus a layout direction, to a packed long.
 */
package unnamed;

public interface Alignment2D {
    long align(long size, long space, Direction direction);
}

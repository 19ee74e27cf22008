/*
 * Produces an outline for a packed size, a layout direction and a density.
 */
package unnamed;

public interface Shape {
   Outline createOutline(long size, LayoutDirection layoutDirection, Density density);
}

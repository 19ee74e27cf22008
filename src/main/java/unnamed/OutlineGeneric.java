/*
 * Outline given by an arbitrary Path, which PathHelpers.addOutline appends whole.
 */
package unnamed;

public final class OutlineGeneric extends Outline {
   public final Path path;

   public OutlineGeneric(Path path) {
      this.path = path;
   }
}

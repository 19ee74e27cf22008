/*
 * Returns its own android Path instance, so edits made through asAndroidPath change this path.
 */
package unnamed;

public final class Path implements PathShape {
   private final android.graphics.Path internalPath = new android.graphics.Path();

   @Override
   public android.graphics.Path asAndroidPath() {
      return this.internalPath;
   }
}

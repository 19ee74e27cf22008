/*
 * Anything that can hand out an android.graphics.Path view of itself.
 */
package unnamed;

public interface PathShape {
   android.graphics.Path asAndroidPath();
}

/*
 * Compose Modifier.Node base adding density and layout-direction change hooks that do nothing.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public abstract class ModifierNode extends Modifier.Node {
   public void onDensityChange() {
   }

   public void onLayoutDirectionChange() {
   }
}

/*
 * Compose's draw call is forwarded to draw(DrawScope), with each ContentDrawScope wrapped in a new
 * NodeDrawScope.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

public interface DrawModifierNode extends androidx.compose.ui.node.DrawModifierNode {
   void draw(DrawScope scope);

   @Override
   default void draw(ContentDrawScope scope) {
      this.draw(new NodeDrawScope(scope));
   }
}

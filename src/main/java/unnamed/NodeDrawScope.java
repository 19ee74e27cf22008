/*
 * Adapts a Compose ContentDrawScope to this layer. It is a Density built from the scope's density
 * value and carries one DrawContext wrapper made at construction. It maps layout direction by
 * ordinal and forwards drawContent.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

public final class NodeDrawScope extends Density implements DrawScope {
   private final ContentDrawScope scope;
   public final DrawContext drawContext;

   public NodeDrawScope(ContentDrawScope scope) {
      super(scope.getDensity());
      this.scope = scope;
      this.drawContext = new DrawContext(scope.getDrawContext());
   }

   public final LayoutDirection getLayoutDirection() {
      return LayoutDirection.values()[this.scope.getLayoutDirection().ordinal()];
   }

   public final void drawContent() {
      this.scope.drawContent();
   }
}

/*
 * Reads a composition local for a node and returns Compose's Density and LayoutDirection as this
 * layer's types, rebuilding Density from its density value alone. Any other value passes through
 * unchanged.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;

public final class ModifierNodeKt {
   private ModifierNodeKt() {
   }

   // The real density and layout direction are handed on as this layer's own types.
   public static final Object currentValue(CompositionLocalConsumerModifierNode node, CompositionLocal local) {
      Object value = CompositionLocalConsumerModifierNodeKt.currentValueOf(node, local);
      if (value instanceof androidx.compose.ui.unit.Density) {
         return new Density(((androidx.compose.ui.unit.Density)value).getDensity());
      } else if (value instanceof androidx.compose.ui.unit.LayoutDirection) {
         // E.g. Compose Rtl, ordinal 1, becomes LayoutDirection.Rtl, so the two enums must declare
         // Ltr and Rtl in the same order.
         return LayoutDirection.values()[((androidx.compose.ui.unit.LayoutDirection)value).ordinal()];
      } else {
         return value;
      }
   }
}

/*
 * Static handles to Compose's LocalDensity and LocalLayoutDirection, fetched once at class
 * initialization from the platform getters.
 */
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.CompositionLocalsKt;

public final class CompositionLocals {
   public static final ProvidableCompositionLocal LocalDensity = CompositionLocalsKt.getLocalDensity();
   public static final ProvidableCompositionLocal LocalLayoutDirection = CompositionLocalsKt.getLocalLayoutDirection();

   private CompositionLocals() {
   }
}

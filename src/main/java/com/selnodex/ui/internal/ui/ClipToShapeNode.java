/*
 * Clips the content to the shape only when the shape's outline is a generic path. The outline kind
 * is probed once per shape and cached. Each clipped draw then rebuilds the path at the real size,
 * using density and layout direction read from composition locals.
 */
package com.selnodex.ui.internal.ui;

import unnamed.CanvasApi;
import unnamed.CompositionLocalConsumerModifierNode;
import unnamed.CompositionLocals;
import unnamed.Density;
import unnamed.DrawContext;
import unnamed.DrawModifierNode;
import unnamed.DrawScope;
import unnamed.LayoutDirection;
import unnamed.ModifierNode;
import unnamed.ModifierNodeKt;
import unnamed.NodeDrawScope;
import unnamed.Outline;
import unnamed.OutlineGeneric;
import unnamed.Path;
import unnamed.Shape;
import unnamed.Util;

final class ClipToShapeNode extends ModifierNode implements DrawModifierNode, CompositionLocalConsumerModifierNode {
   private Shape cachedShape;
   private Boolean useCustomClip;
   private Shape shape;

   public ClipToShapeNode(Shape shape) {
      shape.getClass();
      this.shape = shape;
   }

   @Override
   public void draw(DrawScope scope) {
      scope.getClass();
      Density density = (Density)ModifierNodeKt.currentValue(this, CompositionLocals.LocalDensity);
      LayoutDirection layoutDirection = (LayoutDirection)ModifierNodeKt.currentValue(this, CompositionLocals.LocalLayoutDirection);
      // cachedShape starts null, so the first draw always probes. Later draws probe again only
      // when the shape no longer equals the cached one.
      if (!Util.areEqual(this.cachedShape, this.shape)) {
         this.cachedShape = this.shape;
         // probe the shape at a fixed 100x100 size to see whether it needs path clipping
         Outline outline = this.shape.createOutline(((long)Float.floatToRawIntBits(100.0F) << 32) | ((long)Float.floatToRawIntBits(100.0F) & 4294967295L), layoutDirection, density);
         // Only a generic outline sets this true, and the probe's answer is used at every size.
         // Any other outline kind makes draw skip clipping.
         this.useCustomClip = outline instanceof OutlineGeneric;
      }

      if (Util.areEqual(this.useCustomClip, true)) {
         NodeDrawScope drawScope = (NodeDrawScope)scope;
         DrawContext drawContext = drawScope.drawContext;
         Outline clipOutline = this.shape.createOutline(drawContext.getSize(), layoutDirection, density);
         clipOutline.getClass();
         Path clipPath = ((OutlineGeneric)clipOutline).path;
         CanvasApi canvas = drawContext.canvas.composeCanvas();
         // save and restore limit the path clip to this node's content.
         canvas.save();
         canvas.clipPath(clipPath);
         drawScope.drawContent();
         canvas.restore();
      } else {
         ((NodeDrawScope)scope).drawContent();
      }
   }

   public final Shape getShape() {
      return this.shape;
   }

   @Override
   public void onDensityChange() {
   }

   @Override
   public void onLayoutDirectionChange() {
   }

   @Override
   public void onMeasureResultChanged() {
   }

   public final void setShape(Shape shape) {
      shape.getClass();
      this.shape = shape;
   }
}

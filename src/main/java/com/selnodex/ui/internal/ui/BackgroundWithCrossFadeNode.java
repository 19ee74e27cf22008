/*
 * Holds a brush pair, a shape and a theme flag as mutable fields that the setters replace and each
 * draw call reads, so a change shows on the next draw. The clip used for the fills is saved before
 * them and restored before the content is drawn, so the content itself is never clipped here.
 */
package com.selnodex.ui.internal.ui;

import unnamed.CanvasApi;
import unnamed.ColorKt;
import unnamed.DrawHelpers;
import unnamed.DrawModifierNode;
import unnamed.DrawScope;
import unnamed.ModifierNode;
import unnamed.NodeDrawScope;
import unnamed.Outline;
import unnamed.Path;
import unnamed.Shape;
import unnamed.Util;
import unnamed.RectangleShape;
import unnamed.PathHelpers;

/**
 * Draws a theme-dependent base fill, then the start and end brushes blended by cross-fade
 * progress, all clipped to the shape, then the content on top.
 */
final class BackgroundWithCrossFadeNode extends ModifierNode implements DrawModifierNode {
   private CrossFadeGradientBrush crossFadeBrush;
   private boolean isDarkTheme;
   private Shape shape;

   public BackgroundWithCrossFadeNode(CrossFadeGradientBrush crossFadeBrush, Shape shape, boolean isDarkTheme) {
      crossFadeBrush.getClass();
      shape.getClass();
      this.crossFadeBrush = crossFadeBrush;
      this.shape = shape;
      this.isDarkTheme = isDarkTheme;
   }

   @Override
   public void draw(DrawScope scope) {
      scope.getClass();
      // The base fill color depends only on the theme flag and is drawn first, under both brushes.
      long color = this.isDarkTheme ? ColorKt.color(4279374354L) : ColorKt.color(4294309365L);
      // The two alphas sum to 1. For example, progress 0.25 gives the start brush 0.75 and the end
      // brush 0.25, so progress 0 shows only the start brush and 1 only the end brush.
      float startAlpha = 1.0F - this.crossFadeBrush.getCrossFadeProgress();
      float endAlpha = this.crossFadeBrush.getCrossFadeProgress();
      NodeDrawScope drawScope = (NodeDrawScope)scope;
      CanvasApi canvas = drawScope.drawContext.canvas.composeCanvas();
      canvas.save();
      // Clip to the shape unless it is the default rectangle, as ImageBackgroundNode does.
      if (!Util.areEqual(this.shape, RectangleShape.INSTANCE)) {
         Path path = new Path();
         Outline outline = this.shape.createOutline(drawScope.drawContext.getSize(), drawScope.getLayoutDirection(), drawScope);
         PathHelpers.addOutline(path, outline);
         canvas.clipPath(path);
      }
      // The three fills run in this order so each later layer blends over the earlier ones.
      DrawHelpers.drawRectColor$default(scope, color, 0L, 118);
      DrawHelpers.drawRectBrush$default(scope, this.crossFadeBrush.getStartBrush(), 0L, 0L, startAlpha, null, 118);
      DrawHelpers.drawRectBrush$default(scope, this.crossFadeBrush.getEndBrush(), 0L, 0L, endAlpha, null, 118);
      // Restoring here drops the shape clip before drawContent, pairing with the save above.
      canvas.restore();
      drawScope.drawContent();
   }

   public final CrossFadeGradientBrush getCrossFadeBrush() {
      return this.crossFadeBrush;
   }

   public final Shape getShape() {
      return this.shape;
   }

   public final boolean isDarkTheme() {
      return this.isDarkTheme;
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

   public final void setCrossFadeBrush(CrossFadeGradientBrush crossFadeBrush) {
      crossFadeBrush.getClass();
      this.crossFadeBrush = crossFadeBrush;
   }

   public final void setDarkTheme(boolean isDarkTheme) {
      this.isDarkTheme = isDarkTheme;
   }

   public final void setShape(Shape shape) {
      shape.getClass();
      this.shape = shape;
   }
}

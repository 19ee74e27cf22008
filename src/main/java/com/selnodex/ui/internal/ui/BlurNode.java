/*
 * Blurs whatever this node's content draws. draw converts the radius to pixels. On API 31 and
 * above it records the content into a RenderNode carrying a blur RenderEffect; on older versions
 * it renders the content into a bitmap and blurs that with StackBlurWorker. Both paths capture
 * into a buffer larger than the canvas by a margin on every side, then draw the blurred buffer
 * back shifted so the content lines up. The render node, bitmap, canvases and worker are reused
 * between frames while the buffer size fits, and onDetach releases them.
 */
package com.selnodex.ui.internal.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RecordingCanvas;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.Shader;
import android.os.Build;

import com.selnodex.ui.internal.utils.StackBlurWorker;

import kotlin.jvm.internal.DefaultConstructorMarker;

import unnamed.AndroidCanvas;
import unnamed.AndroidCanvasKt;
import unnamed.CanvasApi;
import unnamed.CanvasWrapper;
import unnamed.CompositionLocalConsumerModifierNode;
import unnamed.CompositionLocals;
import unnamed.Density;
import unnamed.DrawContext;
import unnamed.DrawModifierNode;
import unnamed.DrawScope;
import unnamed.ModifierNode;
import unnamed.ModifierNodeKt;
import unnamed.NodeDrawScope;

final class BlurNode extends ModifierNode implements DrawModifierNode, CompositionLocalConsumerModifierNode {
   private StackBlurWorker blurWorker;
   private float blurRadius;
   private Bitmap cachedBitmap;
   private CanvasApi cachedComposeCanvas;
   private float cachedHwBlurPx;
   private Canvas cachedSwCanvas;
   private float captureExpand;
   private RenderNode renderNode;

   private BlurNode(float blurRadius, float captureExpand) {
      this.blurRadius = blurRadius;
      this.captureExpand = captureExpand;
      // NaN never equals any radius, so the first hardware draw always installs a blur effect.
      this.cachedHwBlurPx = Float.NaN;
   }

   public BlurNode(float blurRadius, float captureExpand, DefaultConstructorMarker marker) {
      this(blurRadius, captureExpand);
   }

   private final int captureExpandPx(DrawScope scope, float blurPx) {
      // Margin in whole pixels: captureExpand converted to px plus the blur radius, rounded up.
      // With captureExpand 4dp at density 2 and blurPx 10, this is ceil(8 + 10) = 18.
      return (int)(float)Math.ceil(((NodeDrawScope)scope).toPx(this.captureExpand) + blurPx);
   }

   private final void drawBlurHardware(DrawScope scope, float blurPx) {
      // The size is packed in a long, with width as float bits in the high 32 bits and height in
      // the low 32.
      int canvasW = (int)Float.intBitsToFloat((int)(((NodeDrawScope)scope).drawContext.getSize() >> 32));
      NodeDrawScope drawScope = (NodeDrawScope)scope;
      DrawContext drawContext = drawScope.drawContext;
      long size = drawContext.getSize();
      CanvasWrapper canvas = drawContext.canvas;
      int canvasH = (int)Float.intBitsToFloat((int)(size & 4294967295L));
      // A zero-sized canvas skips blurring and just draws the content.
      if (canvasW > 0 && canvasH > 0) {
         // the content is recorded with a margin so the blur has pixels to sample at the edges
         int expand = this.captureExpandPx(scope, blurPx);
         // Example: a 200x100 canvas with a margin of 18 gives a 236x136 buffer.
         int bufW = canvasW + expand * 2;
         int bufH = canvasH + expand * 2;
         RenderNode rn = this.renderNode;
         if (rn == null) {
            rn = new RenderNode("blur");
            this.renderNode = rn;
            // A new node has no effect yet, so the cached radius is reset to force one.
            this.cachedHwBlurPx = Float.NaN;
         }

         if (rn.getWidth() != bufW || rn.getHeight() != bufH) {
            rn.setPosition(0, 0, bufW, bufH);
         }

         if (this.cachedHwBlurPx != blurPx) {
            this.cachedHwBlurPx = blurPx;
            // DECAL treats pixels outside the buffer as transparent, so the edges fade instead of
            // repeating.
            rn.setRenderEffect(RenderEffect.createBlurEffect(blurPx, blurPx, Shader.TileMode.DECAL));
         }

         float offset = (float)expand;
         RecordingCanvas recordingCanvas = rn.beginRecording();
         recordingCanvas.getClass();
         // The content is offset by the margin so it sits in the middle of the buffer.
         recordingCanvas.translate(offset, offset);
         CanvasApi prev = canvas.composeCanvas();
         AndroidCanvas composeCanvas = new AndroidCanvas();
         composeCanvas.canvas = recordingCanvas;
         // Swapping the compose canvas sends drawContent into the recording. The previous canvas
         // is put back before endRecording so later drawing reaches the real canvas.
         canvas.setComposeCanvas(composeCanvas);
         drawScope.drawContent();
         canvas.setComposeCanvas(prev);
         rn.endRecording();
         Canvas androidCanvas = AndroidCanvasKt.nativeCanvas(drawContext.canvas.composeCanvas());
         androidCanvas.save();
         // Shifting back by the margin places the buffer's content over the original bounds.
         androidCanvas.translate(-offset, -offset);
         androidCanvas.drawRenderNode(rn);
         androidCanvas.restore();
      } else {
         drawScope.drawContent();
      }
   }

   private final void drawBlurSoftware(DrawScope scope, float blurPx) {
      int canvasW = (int)Float.intBitsToFloat((int)(((NodeDrawScope)scope).drawContext.getSize() >> 32));
      NodeDrawScope drawScope = (NodeDrawScope)scope;
      DrawContext drawContext = drawScope.drawContext;
      long size = drawContext.getSize();
      CanvasWrapper canvas = drawContext.canvas;
      int canvasH = (int)Float.intBitsToFloat((int)(size & 4294967295L));
      if (canvasW > 0 && canvasH > 0) {
         int expand = this.captureExpandPx(scope, blurPx);
         int bufW = canvasW + expand * 2;
         int bufH = canvasH + expand * 2;
         Bitmap b = this.cachedBitmap;
         // A cached bitmap with a different size or already recycled is dropped, and a new bitmap
         // with its own canvases replaces it.
         if (b != null && (b.getWidth() != bufW || b.getHeight() != bufH || b.isRecycled())) {
            b = null;
         }

         if (b == null) {
            b = Bitmap.createBitmap(bufW, bufH, Bitmap.Config.ARGB_8888);
            this.cachedBitmap = b;
            Canvas swCanvas = this.cachedSwCanvas = new Canvas(b);
            AndroidCanvas composeCanvas = new AndroidCanvas();
            composeCanvas.canvas = swCanvas;
            this.cachedComposeCanvas = composeCanvas;
         }

         // Clearing to transparent removes the previous frame before the content is drawn again.
         b.eraseColor(0);
         Canvas cachedSwCanvas = this.cachedSwCanvas;
         cachedSwCanvas.getClass();
         cachedSwCanvas.setBitmap(b);
         CanvasApi cachedComposeCanvas = this.cachedComposeCanvas;
         cachedComposeCanvas.getClass();
         CanvasApi prev = canvas.composeCanvas();
         canvas.setComposeCanvas(cachedComposeCanvas);
         cachedComposeCanvas.save();
         float offset = (float)expand;
         cachedComposeCanvas.translate(offset, offset);
         drawScope.drawContent();
         cachedComposeCanvas.restore();
         canvas.setComposeCanvas(prev);
         StackBlurWorker w = this.blurWorker;
         // The worker is rebuilt when it cannot handle the current buffer size.
         if (w != null && !w.fits(bufW, bufH)) {
            w = null;
         }

         if (w == null) {
            w = new StackBlurWorker(bufW, bufH);
            this.blurWorker = w;
         }

         int blurPxInt = (int)blurPx;
         // The radius is truncated to an int and raised to at least 1, so 0.6 px blurs with radius
         // 1.
         w.blur(b, blurPxInt < 1 ? 1 : blurPxInt);
         Canvas androidCanvas = AndroidCanvasKt.nativeCanvas(drawContext.canvas.composeCanvas());
         androidCanvas.drawBitmap(b, -offset, -offset, null);
      } else {
         drawScope.drawContent();
      }
   }

   @Override
   public void draw(DrawScope scope) {
      scope.getClass();
      float blurPx = ((Density)ModifierNodeKt.currentValue(this, CompositionLocals.LocalDensity)).toPx(this.blurRadius);
      // A radius of zero or less draws the content unblurred.
      if (blurPx <= 0.0F) {
         ((NodeDrawScope)scope).drawContent();
      } else if (Build.VERSION.SDK_INT >= 31) {
         this.drawBlurHardware(scope, blurPx);
      } else {
         this.drawBlurSoftware(scope, blurPx);
      }
   }

   public final float getBlurRadius() {
      return this.blurRadius;
   }

   public final float getCaptureExpand() {
      return this.captureExpand;
   }

   @Override
   public void onDensityChange() {
   }

   @Override
   public void onDetach() {
      // After this every cache is null, so the next draw allocates fresh buffers.
      Bitmap cachedBitmap = this.cachedBitmap;
      if (cachedBitmap != null) {
         cachedBitmap.recycle();
      }

      this.cachedBitmap = null;
      this.cachedSwCanvas = null;
      this.cachedComposeCanvas = null;
      this.blurWorker = null;
      this.renderNode = null;
   }

   @Override
   public void onLayoutDirectionChange() {
   }

   @Override
   public void onMeasureResultChanged() {
   }

   public final void setBlurRadius(float blurRadius) {
      this.blurRadius = blurRadius;
   }

   public final void setCaptureExpand(float captureExpand) {
      this.captureExpand = captureExpand;
   }
}

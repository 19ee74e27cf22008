/*
 * Draws an image background behind a node's content. On each draw it converts the local filling
 * into an image sized to the current draw area. It clips the canvas to the shape unless that shape
 * is the rectangle default, draws the bitmap with the image's matrix and paint, restores the
 * canvas, and then draws the content on top. Background, shape and context can be replaced through
 * setters between draws, and the change callbacks do nothing.
 */
package com.selnodex.ui.internal.ui;

import android.content.Context;

import com.selnodex.ui.SelnodexUI.FlowConfiguration.Asset.Composite;
import com.selnodex.ui.SelnodexUI.FlowConfiguration.Asset.Filling;
import com.selnodex.ui.internal.ui.attributes.ComposeFill;
import com.selnodex.ui.internal.ui.attributes.ShapeKt;

import unnamed.AndroidCanvas;
import unnamed.CanvasApi;
import unnamed.CompositionLocalConsumerModifierNode;
import unnamed.CompositionLocals;
import unnamed.Density;
import unnamed.DrawContext;
import unnamed.DrawModifierNode;
import unnamed.DrawScope;
import unnamed.ModifierNode;
import unnamed.ModifierNodeKt;
import unnamed.NodeDrawScope;
import unnamed.Outline;
import unnamed.Path;
import unnamed.Shape;
import unnamed.Util;
import unnamed.RectangleShape;
import unnamed.PathHelpers;

final class ImageBackgroundNode extends ModifierNode implements DrawModifierNode, CompositionLocalConsumerModifierNode {
    private Composite<Filling.Local> background;
    private Shape shape;
    private Context context;

    public ImageBackgroundNode(Composite<Filling.Local> background, Shape shape, Context context) {
        background.getClass();
        shape.getClass();
        context.getClass();
        this.background = background;
        this.shape = shape;
        this.context = context;
    }

    /**
     * Left empty because draw reads the size afresh each time and keeps no cached state to update.
     */
    @Override
    public void onMeasureResultChanged() {
    }

    @Override
    public void draw(DrawScope scope) {
        scope.getClass();

        Composite<Filling.Local> background = this.background;
        background.getClass();
        Context context = this.context;
        DrawContext drawContext = ((NodeDrawScope)scope).drawContext;
        // The image is rebuilt on every draw from the current size. When the conversion returns
        // null, nothing is painted but the content is still drawn.
        ComposeFill.Image image = ShapeKt.toComposeFill(background, context, drawContext.getSize());
        if (image != null) {
            // Density is read from the composition local at draw time and used to turn the shape
            // into an outline.
            Density density = (Density)ModifierNodeKt.currentValue(this, CompositionLocals.LocalDensity);
            CanvasApi canvas = drawContext.canvas.composeCanvas();
            // The save and the matching restore keep the clip from applying to anything drawn
            // afterwards.
            canvas.save();
            // Clip to the shape unless it is the default rectangle
            if (!Util.areEqual(shape, RectangleShape.INSTANCE)) {
                Path path = new Path();
                Outline outline = shape.createOutline(drawContext.getSize(), ((NodeDrawScope)scope).getLayoutDirection(), density);
                PathHelpers.addOutline(path, outline);
                canvas.clipPath(path);
            }
            ((AndroidCanvas) canvas).canvas.drawBitmap(image.getImage(), image.getMatrix(), image.getPaint());
            canvas.restore();
        }

        ((NodeDrawScope)scope).drawContent();
    }

    public final Shape getShape() {
        return shape;
    }

    public final void setBackground(Composite<Filling.Local> background) {
        background.getClass();
        this.background = background;
    }

    public final Composite<Filling.Local> getBackground() {
        return background;
    }

    public final void setShape(Shape shape) {
        shape.getClass();
        this.shape = shape;
    }

    @Override
    public void onLayoutDirectionChange() {
    }

    @Override
    public void onDensityChange() {
    }

    public final void setContext(Context context) {
        context.getClass();
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }
}

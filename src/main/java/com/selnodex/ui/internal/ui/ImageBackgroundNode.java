package com.selnodex.ui.internal.ui;

import android.content.Context;
import android.graphics.Canvas;

import com.selnodex.ui.SelnodexUI.FlowConfiguration.Asset.Composite;
import com.selnodex.ui.SelnodexUI.FlowConfiguration.Asset.Filling;
import com.selnodex.ui.internal.ui.attributes.ComposeFill;
import com.selnodex.ui.internal.ui.attributes.ShapeKt;

import unnamed.a44;
import unnamed.c01;
import unnamed.c72;
import unnamed.da6;
import unnamed.ew0;
import unnamed.f9;
import unnamed.g9;
import unnamed.hb0;
import unnamed.lb0;
import unnamed.nw2;
import unnamed.o14;
import unnamed.o83;
import unnamed.oe0;
import unnamed.p83;
import unnamed.q83;
import unnamed.r83;
import unnamed.tb3;
import unnamed.v00;
import unnamed.x00;
import unnamed.xc;
import unnamed.zc;
import unnamed.zd2;

/**
 * Draws a local image fill clipped to the shape. Background, shape and context can each be swapped
 * through setters while the node is kept.
 */
final class ImageBackgroundNode extends nw2 implements c01, hb0 {
    private Composite<Filling.Local> background;
    private a44 shape;
    private Context context;

    public ImageBackgroundNode(Composite<Filling.Local> background, a44 shape, Context context) {
        background.getClass();
        shape.getClass();
        context.getClass();
        this.background = background;
        this.shape = shape;
        this.context = context;
    }

    /**
     * Nothing is cached between draws, because each draw rebuilds the fill and outline.
     * Measurement, layout direction and density changes therefore need no handling here.
     */
    @Override
    public void onMeasureResultChanged() {
    }

    @Override
    public void draw(oe0 cacheDrawScope) {
        cacheDrawScope.getClass();

        Composite<Filling.Local> background = this.background;
        background.getClass();
        Context context = this.context;
        x00 drawContext = ((zd2)cacheDrawScope).a;
        // When no image is produced, the image step is skipped, but the content below is still
        // drawn.
        ComposeFill.Image image = ShapeKt.toComposeFill_cSwnlzA((Composite) background, context, drawContext.c());
        if (image != null) {
            ew0 density = (ew0)o14.u(this, lb0.h);
            v00 canvas = drawContext.b.t();
            canvas.e();
            // Clip to the shape unless it is the default rectangle
            if (!c72.l(shape, da6.v)) {
                xc path = zc.a();
                // The outline is built from the current draw size and layout direction, so a
                // resize is reflected on the next draw.
                r83 outline = shape.createOutline_Pq9zytI(drawContext.c(), ((zd2)cacheDrawScope).getLayoutDirection(), density);
                // Each of the three outline kinds is added to the path. Any other kind leaves the
                // path empty.
                if (outline instanceof p83) {
                    tb3.a(path, ((p83) outline).a);
                } else if (outline instanceof q83) {
                    tb3.c(path, ((q83) outline).a);
                } else if (outline instanceof o83) {
                    tb3.b(path, ((o83) outline).a);
                }
                canvas.g(path);
            }
            Canvas emptyCanvas = g9.a;
            ((f9) canvas).a.drawBitmap(image.getImage(), image.getMatrix(), image.getPaint());
            canvas.p();
        }

        ((zd2)cacheDrawScope).b();
    }

    public final a44 getShape() {
        return shape;
    }

    /**
     * Setters only replace the field, and the next draw uses the new value.
     */
    public final void setBackground(Composite<Filling.Local> background) {
        background.getClass();
        this.background = background;
    }

    public final Composite<Filling.Local> getBackground() {
        return background;
    }

    public final void setShape(a44 shape) {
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

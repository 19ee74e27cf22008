/*
 * A shader brush that carries two composite gradients and a progress value for a cross-fade.
 * Drawing through createShader uses only the start gradient. The end gradient and the progress are
 * only exposed through getters, and isCrossFade always returns true.
 */
package com.selnodex.ui.internal.ui;

import android.graphics.Shader;

import com.selnodex.ui.SelnodexUI.FlowConfiguration.Asset.Composite;
import com.selnodex.ui.SelnodexUI.FlowConfiguration.Asset.Gradient;
import com.selnodex.ui.internal.ui.attributes.ShapeKt;

import unnamed.Brush;
import unnamed.ShaderBrush;

public final class CrossFadeGradientBrush extends ShaderBrush {
    private final float progress;
    private final Composite<Gradient> startGradient;
    private final Composite<Gradient> endGradient;

    /**
     * Null gradients fail at once through getClass. Progress is stored as given, with no clamp to
     * any range.
     */
    public CrossFadeGradientBrush(Composite<Gradient> startGradient, Composite<Gradient> endGradient, float progress) {
        startGradient.getClass();
        endGradient.getClass();
        this.startGradient = startGradient;
        this.endGradient = endGradient;
        this.progress = progress;
    }

    /**
     * The end gradient is converted again on each call, because no brush is cached.
     */
    public final Brush getEndBrush() {
        return ShapeKt.toComposeFill(this.endGradient).getShader();
    }

    public final float getCrossFadeProgress() {
        return this.progress;
    }

    public final boolean isCrossFade() {
        return true;
    }

    @Override
    public Shader createShader(long size) {
        // The start fill's shader is cast to ShaderBrush. A null shader throws NullPointerException,
        // and a shader of another type throws ClassCastException.
        Brush shader = ShapeKt.toComposeFill(this.startGradient).getShader();
        shader.getClass();
        return ((ShaderBrush) shader).createShader(size);
    }

    /**
     * Like getEndBrush, this converts the gradient anew on every call, so two calls may return
     * distinct brush objects.
     */
    public final Brush getStartBrush() {
        return ShapeKt.toComposeFill(this.startGradient).getShader();
    }
}

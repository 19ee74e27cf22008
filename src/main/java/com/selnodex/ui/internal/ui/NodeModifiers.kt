/*
 * Provides the drawing modifiers for flow screens: backgrounds, clipping and blur. It also maps
 * the configured shapes onto node shapes. Each extension appends a data-class ModifierNodeElement.
 * Its create builds the node once, and its update pushes new values into the existing node, so
 * node state survives recomposition. Because the elements are data classes, a recomposition that
 * passes equal values produces an equal element.
 */
package com.selnodex.ui.internal.ui

import android.content.Context
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.Dp
import com.selnodex.ui.SelnodexUI
import com.selnodex.ui.SelnodexUI.FlowConfiguration.Asset.Composite
import com.selnodex.ui.SelnodexUI.FlowConfiguration.Asset.Filling
import unnamed.Density
import unnamed.LayoutDirection
import unnamed.Outline
import unnamed.OutlineGeneric
import unnamed.Path
import unnamed.RoundRect
import unnamed.Shape
import unnamed.RectangleShape
import unnamed.OutlineRounded

/** The theme's base fill, then [brush]'s start and end gradients blended by its progress, then the content. */
internal fun Modifier.crossFadeBackground(brush: CrossFadeGradientBrush, shape: Shape, isDarkTheme: Boolean): Modifier =
    this then CrossFadeBackgroundElement(brush, shape, isDarkTheme)

/** The local image of [background] scaled to the node and clipped to [shape], under the content. */
internal fun Modifier.imageBackground(background: Composite<Filling.Local>, shape: Shape, context: Context): Modifier =
    this then ImageBackgroundElement(background, shape, context)

/** Cuts the content to [shape] where its outline is a generic path. */
internal fun Modifier.clipToShape(shape: Shape): Modifier = this then ClipToShapeElement(shape)

/** Blurs the content by [radius]. */
internal fun Modifier.blurContent(radius: Dp): Modifier = this then BlurElement(radius.value, 0f)

/**
 * A new value is built on each call. RoundedShape is a data class, so instances with the same
 * radius compare equal and keep the elements that hold them equal.
 */
internal fun SelnodexUI.FlowConfiguration.Shape.toNodeShape(): Shape = when (this) {
    // A shared instance, so rectangles always compare equal.
    SelnodexUI.FlowConfiguration.Shape.Rectangle -> RectangleShape.INSTANCE
    is SelnodexUI.FlowConfiguration.Shape.Rounded -> RoundedShape(radius)
    // A singleton, so ovals always compare equal.
    SelnodexUI.FlowConfiguration.Shape.Oval -> OvalShape
}

/** A rounded rectangle, the corner radius in dp. */
private data class RoundedShape(val radius: Float) : Shape {
    /**
     * size packs two float bit patterns: width in the upper 32 bits and height in the lower 32.
     */
    override fun createOutline(size: Long, layoutDirection: LayoutDirection, density: Density): Outline {
        // The configured radius is converted through the given density.
        val r = density.toPx(radius)
        // The rounded rectangle spans the full node from the origin, and r is passed for both
        // corner radius arguments.
        return OutlineRounded(RoundRect(0f, 0f, Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt()), r, r))
    }
}

/** An oval, as a generic (path) outline. */
private object OvalShape : Shape {
    /**
     * A path outline is built because the oval has no dedicated outline here. It is the
     * OutlineGeneric kind that clipToShape acts on.
     */
    override fun createOutline(size: Long, layoutDirection: LayoutDirection, density: Density): Outline {
        val path = Path()
        // Android's addOval with these bounds inscribes the oval in the node: width from the upper
        // half of size, height from the lower half.
        path.asAndroidPath().addOval(0f, 0f, Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt()), android.graphics.Path.Direction.CW)
        return OutlineGeneric(path)
    }
}

/**
 * Equality covers brush, shape and theme, so a change to any one of them leads to update.
 */
private data class CrossFadeBackgroundElement(val brush: CrossFadeGradientBrush, val shape: Shape, val isDarkTheme: Boolean) :
    ModifierNodeElement<BackgroundWithCrossFadeNode>() {
    /**
     * Runs once, when the element first enters the chain.
     */
    override fun create() = BackgroundWithCrossFadeNode(brush, shape, isDarkTheme)

    /**
     * Changes the existing node in place instead of replacing it.
     */
    override fun update(node: BackgroundWithCrossFadeNode) {
        node.crossFadeBrush = brush
        node.shape = shape
        node.isDarkTheme = isDarkTheme
    }
}

/**
 * The context is used for the node's drawable lookup and is part of equality, so a new context
 * leads to an update.
 */
private data class ImageBackgroundElement(val background: Composite<Filling.Local>, val shape: Shape, val context: Context) :
    ModifierNodeElement<ImageBackgroundNode>() {
    /**
     * Runs once, when the element first enters the chain.
     */
    override fun create() = ImageBackgroundNode(background, shape, context)

    /**
     * Changes the existing node in place.
     */
    override fun update(node: ImageBackgroundNode) {
        node.background = background
        node.shape = shape
        node.context = context
    }
}

/**
 * Holds only the shape, so equal shapes need no update.
 */
private data class ClipToShapeElement(val shape: Shape) : ModifierNodeElement<ClipToShapeNode>() {
    /**
     * Runs once, when the element first enters the chain.
     */
    override fun create() = ClipToShapeNode(shape)

    override fun update(node: ClipToShapeNode) {
        // Changes the existing node in place.
        node.shape = shape
    }
}

/**
 * radius is the dp number itself, so 1.dp arrives as 1f.
 */
private data class BlurElement(val radius: Float, val captureExpand: Float) : ModifierNodeElement<BlurNode>() {
    /**
     * The third argument is always null here.
     */
    override fun create() = BlurNode(radius, captureExpand, null)

    override fun update(node: BlurNode) {
        // Both setters run on each update, with values from the new element.
        node.setBlurRadius(radius)
        node.setCaptureExpand(captureExpand)
    }
}

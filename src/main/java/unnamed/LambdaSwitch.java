/*
 * Packs many small two-argument callbacks into one Function2 class: variant picks a branch of
 * invoke, and target holds the one object that branch works on. invoke casts first, second and
 * target to the types its branch expects, so a variant paired with the wrong kind of target fails
 * with a ClassCastException. The branches compose content, forward slot and position events, check
 * visibility, fold modifiers, read string resources, split a grid into three columns, launch
 * indicator and scroll work, and align packed sizes into packed offsets.
 */
package unnamed;

import android.content.res.Resources;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LambdaSwitch extends Lambda implements Function2 {
    public final int variant;
    public final Object target;


    @Override
    public final Object invoke(Object first, Object second) {
        Unit unit = Unit.INSTANCE;
        Object captured = this.target;
        switch (this.variant) {
        case 0:
            ComposeContext contentComposer = (ComposeContext) first;
            int contentChanged = ((Number) second).intValue();
            boolean shouldCompose;
            // Content is composed unless the low two bits of the changed flags equal 2. For
            // example, flags 2 give false and flags 3 give true; bit 0 is passed on separately.
            if ((contentChanged & 3) != 2) {
                shouldCompose = true;
            } else {
                shouldCompose = false;
            }

            int contentFlag = contentChanged & 1;
            ComposeContextImpl contentImpl = (ComposeContextImpl) contentComposer;
            if (contentImpl.shouldExecute(contentFlag, shouldCompose)) {
                ContentHost host = (ContentHost) captured;
                host.Content(contentImpl, 0);
            } else {
                contentImpl.skipToEnd();
            }

            return unit;
        case 1:
            int slotIndex = ((Number) first).intValue();
            ItemSlot slot = (ItemSlot) second;
            ((SlotHandler) captured).onSlot(slotIndex, slot);
            return unit;
        case 2:
            VisibilityPhase fromPhase = (VisibilityPhase) first;
            VisibilityPhase toPhase = (VisibilityPhase) second;
            VisibilityPhase postExit = VisibilityPhase.PostExit;
            Boolean exitDone;
            // True only for a PostExit-to-PostExit step while the captured node's transition is
            // not active; XOR with true negates active.
            if (fromPhase == postExit && toPhase == postExit) {
                exitDone = ((TransitionNode) captured).transition.active ^ true;
            } else {
                exitDone = false;
            }

            return exitDone;
        case 3:
            // Variants 3, 7, 8, 9, 13 and 15 share this shape: re-invoke the captured composable
            // with the composer and updateChangedFlags(1), then return Unit.
            ComposeContext layoutComposer = (ComposeContext) first;
            ModifierLayout.layout((UiModifier) captured, layoutComposer, CommonBase.updateChangedFlags(1));
            return unit;
        case 4:
            long pressOffset = ((PackedOffset) second).packedValue;
            IndicatorNode indicator = (IndicatorNode) captured;
            // The update task gets the press position and runs in the node's scope, while the
            // animation is started right away from the node's from and to values with a distance
            // of 74 passed through density.toPx.
            BuildersKt.launch(indicator.getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IndicatorUpdateTask(indicator, pressOffset, null, 0));
            AnimationHandle animation = indicator.animation;
            float from = indicator.from;
            float to = indicator.to;
            DensityScope density = NodeHelpers.requireOwner(indicator).density;
            AnimationRunner.run(animation, from, to, density.toPx(74.0F), indicator.settings);
            return unit;
        case 5:
            UiModifier outer = (UiModifier) first;
            UiModifier element = (ModifierElement) second;
            ComposeContext modifierComposer = (ComposeContext) captured;
            // A ComposedModifier is first expanded by calling its three-argument factory with the
            // empty modifier, the composer and 0, and the result is materialized. Only then is it
            // chained onto the accumulated outer modifier.
            if (element instanceof ComposedModifier) {
                Function3 factory = ((ComposedModifier) element).factory;
                TypeIntrinsics.beforeCheckcastToFunctionOfArity(factory, 3);
                Object produced = factory.invoke(EmptyModifier.INSTANCE, modifierComposer, 0);
                element = CommonBase.materialize(modifierComposer, (UiModifier) produced);
            }

            return outer.then(element);
        case 6:
            ComposeContext stringComposer = (ComposeContext) first;
            ComposeContextImpl stringImpl = (ComposeContextImpl) stringComposer;
            // The Resources lookup runs inside a composition group, so startGroup and endGroup
            // must stay paired around it. The id comes from the captured StringResource.
            stringImpl.startGroup(-1744780674);
            int resId = ((StringResource) captured).resId;
            Object value = stringImpl.consume(AndroidLocals.RESOURCES);
            value = ((Resources) value).getString(resId);
            stringImpl.endGroup(false);
            return value;
        case 7:
            ComposeContext textComposer = (ComposeContext) first;
            RuntimeHelpers.renderElement((TextElement) captured, textComposer, CommonBase.updateChangedFlags(1));
            return unit;
        case 8:
            ComposeContext blockComposer = (ComposeContext) first;
            ((ContentBlock) captured).Content(blockComposer, CommonBase.updateChangedFlags(1));
            return unit;
        case 9:
            ComposeContext itemComposer = (ComposeContext) first;
            ((ComposableItem) captured).draw(itemComposer, CommonBase.updateChangedFlags(1));
            return unit;
        case 10:
            DensityScope gridDensity = (DensityScope) first;
            long constraints = ((PackedConstraints) second).value;
            int unbounded;
            // An unbounded maximum width cannot be split into columns, so it is rejected before
            // any of the arithmetic below.
            if (PackedConstraints.maxWidth(constraints) == Integer.MAX_VALUE) {
                unbounded = 1;
            } else {
                unbounded = 0;
            }

            if (unbounded != 0) {
                Checks.illegalArgument("LazyVerticalGrid's width should be bound by parent.");
            }

            int maxWidth = PackedConstraints.maxWidth(constraints);
            HorizontalArrangement arrangement = (HorizontalArrangement) captured;
            int spacing = gridDensity.roundToPx(arrangement.spacing());
            // Split the width left after two spacings into three columns; the first ones take the remainder.
            int available = maxWidth - spacing * 2;
            int cellWidth = available / 3;
            int remainder = available % 3;
            // For example, maxWidth 101 with spacing 5 leaves 91, which gives cellWidth 30 and
            // remainder 1, so the widths are 31, 30 and 30.
            ArrayList widths = new ArrayList<>(3);
            for (int column = 0; column < 3; column++) {
                widths.add(Integer.valueOf((column < remainder ? 1 : 0) + cellWidth));
            }
            int[] sizes = CollectionsKt.toIntArray(widths);
            int[] positions = new int[sizes.length];
            // The arrangement fills positions in place from the sizes for left-to-right layout,
            // and both arrays go into the returned GridSlots.
            arrangement.arrange(gridDensity, maxWidth, sizes, Direction.Ltr, positions);
            return new GridSlots(17, sizes, positions, false);
        case 11:
            long tapOffset = ((PackedOffset) second).packedValue;
            ((PositionListener) captured).onPosition(tapOffset);
            return unit;
        case 12:
            int requested = ((Number) second).intValue();
            PagedState paged = (PagedState) captured;
            // The selection receives the index as resolved by the paged state, not the raw
            // requested value.
            int resolved = paged.resolveIndex(requested);
            paged.selection.update(resolved);
            return unit;
        case 13:
            ComposeContext sectionComposer = (ComposeContext) first;
            ((SectionContent) captured).Content(sectionComposer, CommonBase.updateChangedFlags(1));
            return unit;
        case 14:
            float deltaX = ((Number) first).floatValue();
            float deltaY = ((Number) second).floatValue();
            ScrollNode scrollNode = (ScrollNode) captured;
            // The scroll runs asynchronously in the node's coroutine scope, and TRUE is returned
            // at once without waiting for it to finish.
            BuildersKt.launch(scrollNode.getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScrollTask(scrollNode, deltaX, deltaY, null));
            return Boolean.TRUE;
        case 15:
            ComposeContext rowComposer = (ComposeContext) first;
            ((ComposableRow) captured).render(rowComposer, CommonBase.updateChangedFlags(1));
            return unit;
        case 16:
            long verticalSize = ((PackedSize) first).value;
            // Only the low 32 bits (the height) are aligned; the x part stays 0.
            long verticalOffset = ((BiasAlignment) captured).align(0, (int) (verticalSize & 0xffffffffL)) & 0xffffffffL;
            return new PackedIntOffset(verticalOffset);
        case 17:
            long fullSize = ((PackedSize) first).value;
            Direction fullDirection = (Direction) second;
            // Passes 0L as the first size and the whole packed size as the second, so both axes
            // are aligned together and the packed result is returned as is.
            long aligned = ((Alignment2D) captured).align(0L, fullSize, fullDirection);
            return new PackedIntOffset(aligned);
        default:
            // Every variant outside 0 to 17 lands here, so any unlisted number is treated as
            // horizontal alignment.
            long horizontalSize = ((PackedSize) first).value;
            Direction horizontalDirection = (Direction) second;
            // Only the high 32 bits (the width) are aligned; the y part stays 0.
            long horizontalOffset = (long) ((HorizontalAlignment) captured).align(0, (int) (horizontalSize >> 32), horizontalDirection) << 32;
            return new PackedIntOffset(horizontalOffset);
        }
    }

    /**
     * The caller must pair each variant with a target of the type that branch casts to.
     */
    public LambdaSwitch(Object target, int variant) {
        super(2);
        this.variant = variant;
        this.target = target;
    }

    /**
     * Creates the grid-column callback, variant 10, with the arrangement as its target.
     */
    public LambdaSwitch(GridScope scope, HorizontalArrangement arrangement) {
        super(2);
        this.variant = 10;
        this.target = arrangement;
    }

    public LambdaSwitch(Object target, int marker, int variant) {
        super(2);
        this.variant = variant;
        this.target = target;
    }
}

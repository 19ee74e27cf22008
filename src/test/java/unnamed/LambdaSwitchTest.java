/*
 * Exercises LambdaSwitch, which holds a target object and an integer case and, when invoked with
 * two arguments, runs the behaviour that case selects against the target. Each test builds
 * switches through run and checks a visible effect: calls recorded in got, nodes emitted into a
 * ComposeContextImpl, returned values, or fields changed on small node and state objects. One
 * switch is built instead from a HorizontalArrangement and splits a width into grid slots.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LambdaSwitchTest {
    /**
     * A context shared across calls and passed as the first argument of most cases; tests read its
     * skip count, emitted nodes and locals.
     */
    private final ComposeContextImpl c = new ComposeContextImpl();
    private final List<Object> got = new ArrayList<>();

    private static Object run(Object target, int variant, Object first, Object second) {
        return new LambdaSwitch(target, variant).invoke(first, second);
    }

    @Test
    public void contentRunsUnlessSkipped() {
        c.skipping = true;
        // With skipping set, a second argument of 2 skips the content and counts one skipped
        // group, while 0 runs the content with the context as its first argument.
        run((ContentHost) (x, f) -> got.add(x), 0, c, 2);
        assertEquals(1, c.skippedGroups);
        run((ContentHost) (x, f) -> got.add(x), 0, c, 0);
        assertEquals(List.of(c), got);
    }

    @Test
    public void forwardingCases() {
        ItemSlot slot = new ItemSlot() {};
        run((SlotHandler) (i, s) -> { got.add(i); got.add(s); }, 1, 3, slot);
        // These content cases all receive 0 yet pass 1 to the content.
        run((ContentBlock) (x, f) -> got.add(f), 8, c, 0);
        run((ComposableItem) (x, f) -> got.add(f), 9, c, 0);
        // The listener receives the long held by the PackedOffset, here 7.
        run((PositionListener) got::add, 11, null, new PackedOffset(7L));
        run((SectionContent) (x, f) -> got.add(f), 13, c, 0);
        run((ComposableRow) (x, f) -> got.add(f), 15, c, 0);
        assertEquals(List.of(3, slot, 1, 1, 7L, 1, 1), got);
    }

    @Test
    public void exitDoneOnceTheTransitionStops() {
        TransitionNode node = new TransitionNode(new TransitionState());
        VisibilityPhase post = VisibilityPhase.PostExit;
        assertEquals(false, run(node, 2, VisibilityPhase.Visible, post));
        // True only when both phases are PostExit and the transition is inactive.
        assertEquals(true, run(node, 2, post, post));
        node.transition.active = true;
        assertEquals(false, run(node, 2, post, post));
    }

    @Test
    public void modifierFoldMaterializesAndLayoutEmits() {
        ModifierElement element = new ModifierElement() {};
        ComposedModifier composed = new ComposedModifier((m, x, f) -> element);
        // Folding the composed modifier onto the empty one returns the element its factory makes;
        // after the next two calls the context holds that element and then the text element, in
        // that order.
        assertSame(element, run(c, 5, EmptyModifier.INSTANCE, composed));
        run(composed, 3, c, 0);
        TextElement text = new TextElement() {};
        run(text, 7, c, 0);
        assertEquals(List.of(element, text), c.nodes);
    }

    @Test
    public void stringCaseReadsTheResource() {
        // The string case reads through this local, so it must be in place before the call.
        c.locals.put(AndroidLocals.RESOURCES, RuntimeEnvironment.getApplication().getResources());
        assertEquals("OK", run(new StringResource(android.R.string.ok), 6, c, 0));
    }

    @Test
    public void gridSplitsTheWidthIntoThreeColumns() {
        DensityScope d = new DensityScope(2f);
        LambdaSwitch grid = new LambdaSwitch(null, new HorizontalArrangement(5f));
        // The constraint carries 100 in its high 32 bits. At density 2 the 5dp gap is 10 px, so
        // 100 less two gaps leaves 80, split as 27, 27 and 26 and placed at 0, 37 and 74.
        GridSlots slots = (GridSlots) grid.invoke(d, new PackedConstraints(100L << 32));
        assertArrayEquals(new int[] {27, 27, 26}, slots.sizes);
        assertArrayEquals(new int[] {0, 37, 74}, slots.positions);
        // Integer.MAX_VALUE in those bits is refused.
        assertThrows(IllegalArgumentException.class, () -> grid.invoke(d, new PackedConstraints((long) Integer.MAX_VALUE << 32)));
    }

    @Test
    public void alignmentCasesPackTheirOffset() {
        BiasAlignment end = new BiasAlignment(1f, 1f);
        PackedSize size = new PackedSize(100L << 32 | 50);
        // Bias 1, 1 moves the content by the full size; the three cases pack only the low 50, both
        // halves, or only the high 100.
        assertEquals(50L, ((PackedIntOffset) run(end, 16, size, Direction.Ltr)).value);
        assertEquals(100L << 32 | 50, ((PackedIntOffset) run(end, 17, size, Direction.Ltr)).value);
        assertEquals(100L << 32, ((PackedIntOffset) run(end, 18, size, Direction.Ltr)).value);
    }

    @Test
    public void pressScrollAndPageCases() {
        // The unconfined dispatcher starts launched coroutines in the caller until their first
        // suspension, so their effects show up before the assertions.
        NodeOwner owner = new NodeOwner(new DensityScope(2f), CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()));
        AnimationHandle animation = new AnimationHandle();
        IndicatorNode press = new IndicatorNode(owner, animation, 0.3f, 0.7f, AnimationRunner.DEFAULT_SPEC);
        // The press stores its offset and starts the animation, and after a second of looper time
        // the value rests at 0.7, the node's second float.
        run(press, 4, null, new PackedOffset(42L));
        assertEquals(42L, press.pressOffset);
        assertEquals(148f, animation.velocity, 0f);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0.7f, animation.value, 0f);
        ScrollNode scroll = new ScrollNode(owner);
        assertEquals(true, run(scroll, 14, 3f, 4f));
        assertEquals(4f, scroll.offsetY, 0f);
        PagedState pages = new PagedState(5);
        // Passing 9 to a PagedState built with 5 selects 4, one below that count.
        run(pages, 12, null, 9);
        assertEquals(4, pages.selection.value);
    }
}

package unnamed;

public final class RuntimeHelpers {
    /** Emits the element as a node of the composition. */
    public static void renderElement(TextElement element, ComposeContext composer, int changed) {
        ((ComposeContextImpl) composer).nodes.add(element);
    }
}

package unnamed;

public final class ModifierLayout {
    /** Emits a layout node carrying the materialized modifier. */
    public static void layout(UiModifier modifier, ComposeContext composer, int changed) {
        ((ComposeContextImpl) composer).nodes.add(CommonBase.materialize(composer, modifier));
    }
}

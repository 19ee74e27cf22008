package unnamed;

public final class AndroidLocals {
    /** The key under which a composition provides its android Resources. */
    public static final Object RESOURCES = new Object();
}

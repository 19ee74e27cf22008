package unnamed;

/** The root snapshot; the code here only names its type. */
public final class GlobalSnapshot {
}

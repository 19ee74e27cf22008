/*
 * Global snapshot bookkeeping guarded by lock, plus mergeObservers, which considers the parent
 * observer only when mergeReadObserver is true.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SnapshotGlobals {
    public static final Object lock = new Object();
    /** Ids of the snapshots not yet closed. */
    public static SnapshotIdSet openSnapshots = SnapshotIdSet.EMPTY;
    /** How many snapshots still hold a pin. */
    public static int pinnedCount;

    public static Function1 mergeObservers(Function1 observer, Function1 parentObserver, boolean mergeReadObserver) {
        Function1 parent = mergeReadObserver ? parentObserver : null;
        // Identical observers collapse to one so it is not called twice. With one null, the other
        // is returned as is, and both null gives null.
        if (observer != null && parent != null && observer != parent) {
            return state -> {
                observer.invoke(state);
                parent.invoke(state);
                return Unit.INSTANCE;
            };
        }

        return observer != null ? observer : parent;
    }
}

/*
 * Base of snapshots, each pinned from construction, when the constructor raises
 * SnapshotGlobals.pinnedCount under its lock. dispose marks the snapshot disposed and drops the
 * pin, while release removes the id from the open set and drops the pin. The pinned flag makes
 * dropping idempotent, so calling both lowers the count only once.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class SnapshotBase {
    public long id;
    public SnapshotIdSet invalid;
    public boolean disposed;
    private boolean pinned;

    public SnapshotBase(long id, SnapshotIdSet invalid) {
        this.id = id;
        this.invalid = invalid;
        synchronized (SnapshotGlobals.lock) {
            SnapshotGlobals.pinnedCount++;
            this.pinned = true;
        }
    }

    public long getId() {
        return this.id;
    }

    public abstract boolean isReadOnly();

    public void dispose() {
        this.disposed = true;
        synchronized (SnapshotGlobals.lock) {
            this.releasePinned();
        }
    }

    public abstract void notifyObjectsInitialized();

    public abstract Function1 getReadObserver();

    public abstract Function1 getWriteObserver();

    public abstract SnapshotBase takeNestedSnapshot(Function1 readObserver);

    public abstract void recordModified(StateObject state);

    public abstract void nestedActivated();

    public abstract void nestedDeactivated();

    /** Closes this snapshot: its id is no longer open, and its pin goes. */
    public final void release() {
        synchronized (SnapshotGlobals.lock) {
            SnapshotGlobals.openSnapshots = SnapshotGlobals.openSnapshots.clear(this.id);
            this.releasePinned();
        }
    }

    /**
     * Takes no lock itself: callers hold SnapshotGlobals.lock, as dispose and release do, because
     * pinnedCount is a plain int.
     */
    public final void releasePinned() {
        if (this.pinned) {
            this.pinned = false;
            SnapshotGlobals.pinnedCount--;
        }
    }
}

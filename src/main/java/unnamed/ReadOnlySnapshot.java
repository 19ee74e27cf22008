/*
 * A snapshot that allows reads but no writes: it carries a read observer, reports no write
 * observer, and throws if a state object is recorded as modified. Constructing it calls
 * nestedActivated on the parent, and dispose calls nestedDeactivated once. Nested snapshots taken
 * from it are more read-only snapshots with the same id, invalid set and parent, and merged read
 * observers.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ReadOnlySnapshot extends SnapshotBase {
	public final SnapshotBase parent;
	public final Function1 readObserver;

	@Override
	public boolean isReadOnly() {
		return true;
	}

	@Override
	public void dispose() {
		SnapshotBase parentSnap = parent;
		if (!disposed) {
			// The id is released only when it differs from the parent's. The disposed flag keeps
			// this whole block from running twice.
			if (id != parentSnap.getId()) {
				release();
			}
			parentSnap.nestedDeactivated();

			disposed = true;
			synchronized (SnapshotGlobals.lock) {
				releasePinned();
			}
		}
	}

	@Override
	public void notifyObjectsInitialized() {
	}

	@Override
	public Function1 getReadObserver() {
		return this.readObserver;
	}

	@Override
	public Function1 getWriteObserver() {
		return null;
	}

	@Override
	public SnapshotBase takeNestedSnapshot(Function1 observer) {
		long snapshotId = this.id;
		SnapshotIdSet invalidSet = invalid;
		Function1 merged = SnapshotGlobals.mergeObservers(observer, readObserver, true);
		return new ReadOnlySnapshot(snapshotId, invalidSet, merged, parent);
	}

	@Override
	public void recordModified(StateObject state) {
		throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
	}

	@Override
	public void nestedActivated() {
		Diagnostics.unsupported();
		throw null;
	}

	@Override
	public void nestedDeactivated() {
		Diagnostics.unsupported();
		throw null;
	}

	public ReadOnlySnapshot(long id, SnapshotIdSet invalid, Function1 readObserver, SnapshotBase parent) {
		super(id, invalid);
		this.readObserver = readObserver;
		this.parent = parent;
		parent.nestedActivated();
	}
}

/*
 * Each set or clear copies the whole HashSet, so a change costs time linear in the set's size and
 * instances already handed out never change. Ids are boxed to Long, so get matches them by value,
 * and EMPTY is shared by every caller.
 */
package unnamed;

import java.util.HashSet;

/** An immutable set of snapshot ids: set and clear give a new set. */
public final class SnapshotIdSet {
    public static final SnapshotIdSet EMPTY = new SnapshotIdSet(new HashSet());
    private final HashSet ids;

    private SnapshotIdSet(HashSet ids) {
        this.ids = ids;
    }

    public boolean get(long id) {
        return this.ids.contains(id);
    }

    public SnapshotIdSet set(long id) {
        HashSet copy = new HashSet(this.ids);
        copy.add(id);
        return new SnapshotIdSet(copy);
    }

    public SnapshotIdSet clear(long id) {
        HashSet copy = new HashSet(this.ids);
        copy.remove(id);
        return new SnapshotIdSet(copy);
    }
}

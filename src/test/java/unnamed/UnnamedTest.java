/*
 * Tests several small runtime types in the unnamed package: ObjectArrayList growth, bounds and
 * mutability, and ReadOnlySnapshot observers, write refusal and disposal against a counting parent
 * and the global open-snapshot set. They also cover SettingsMessage dynamicMethod results,
 * CharRange iteration, equality and hashing, ChannelDefaults and FailingMatcher. The only state
 * shared between tests is the SnapshotGlobals fields, which disposeReleasesOnceAndTellsParent
 * reassigns.
 */
package unnamed;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import org.junit.Test;

public class UnnamedTest {
    @Test
    public void objectArrayListGrowsAndChecksBounds() {
        // Copying the empty list with capacity 0 gives a mutable list with no slots, and its first
        // add grows the array to 10.
        ObjectArrayList list = (ObjectArrayList) ObjectArrayList.EMPTY.mutableCopyWithCapacity(0);
        list.add("c");
        assertEquals(10, list.array.length);
        // The array is exactly full at size 2 and mutable; inserting at 1 shifts "c" right and
        // also grows the array to 10.
        ObjectArrayList full = new ObjectArrayList(new Object[] {"a", "c"}, 2, true);
        full.add(1, "b");
        assertEquals(10, full.array.length);
        assertEquals(asList("a", "b", "c"), full);
        assertEquals("b", full.set(1, "B"));
        assertEquals("B", full.remove(1));
        assertEquals(asList("a", "c"), full);
        // get checks against the size rather than the array length and names both in the message;
        // add accepts an index up to the size, so 3 is out of range.
        assertEquals("Index:2, Size:2", assertThrows(IndexOutOfBoundsException.class, () -> full.get(2)).getMessage());
        assertThrows(IndexOutOfBoundsException.class, () -> full.add(3, "x"));
    }

    @Test
    public void objectArrayListRefusals() {
        // False as the last argument makes the list refuse add, set and remove; a mutable copy
        // with room for 3 accepts adds again.
        ObjectArrayList fixed = new ObjectArrayList(new Object[] {"a"}, 1, false);
        assertThrows(UnsupportedOperationException.class, () -> fixed.add("b"));
        assertThrows(UnsupportedOperationException.class, () -> fixed.set(0, "b"));
        assertThrows(UnsupportedOperationException.class, () -> fixed.remove(0));
        ObjectArrayList copy = (ObjectArrayList) fixed.mutableCopyWithCapacity(3);
        copy.add("b");
        assertEquals(asList("a", "b"), copy);
        // A capacity below the copy's current size of 2 is refused.
        assertThrows(IllegalArgumentException.class, () -> copy.mutableCopyWithCapacity(1));
    }

    /**
     * A minimal parent snapshot with id 1 that counts how many nested snapshots are active.
     */
    static final class Parent extends SnapshotBase {
        int active;
        Parent() { super(1, SnapshotIdSet.EMPTY); }
        public boolean isReadOnly() { return false; }
        public void notifyObjectsInitialized() {}
        public Function1 getReadObserver() { return null; }
        public Function1 getWriteObserver() { return null; }
        public SnapshotBase takeNestedSnapshot(Function1 o) { return null; }
        public void recordModified(StateObject s) {}
        public void nestedActivated() { active++; }
        public void nestedDeactivated() { active--; }
    }

    @Test
    public void nestedSnapshotCallsBothObserversAndRefusesWrites() {
        List<String> reads = new ArrayList<>();
        SnapshotBase nested = new ReadOnlySnapshot(2, SnapshotIdSet.EMPTY, o -> reads.add("outer"), new Parent())
                .takeNestedSnapshot(o -> reads.add("inner"));
        // One read calls the nested observer first and then the outer one it was built with.
        nested.getReadObserver().invoke("state");
        assertEquals(asList("inner", "outer"), reads);
        // A read-only snapshot refuses any modification record.
        assertThrows(IllegalStateException.class, () -> nested.recordModified(null));
    }

    @Test
    public void disposeReleasesOnceAndTellsParent() {
        Parent parent = new Parent();
        // Marks ids 1 and 2 open so disposal has bits to clear.
        SnapshotGlobals.openSnapshots = SnapshotGlobals.openSnapshots.set(1).set(2);
        int pinned = SnapshotGlobals.pinnedCount;
        ReadOnlySnapshot own = new ReadOnlySnapshot(2, SnapshotIdSet.EMPTY, null, parent);
        ReadOnlySnapshot shared = new ReadOnlySnapshot(1, SnapshotIdSet.EMPTY, null, parent);
        // Each constructor tells the parent it is active.
        assertEquals(2, parent.active);
        own.dispose();
        // A second dispose of the same snapshot changes nothing, so parent.active falls by only
        // one for it.
        own.dispose();
        shared.dispose();
        assertFalse(SnapshotGlobals.openSnapshots.get(2));
        // Disposing id 2 clears its bit, while the snapshot whose id 1 equals the parent's leaves
        // bit 1 set; pinnedCount ends where it started.
        assertTrue(SnapshotGlobals.openSnapshots.get(1));
        assertEquals(0, parent.active);
        assertEquals(pinned, SnapshotGlobals.pinnedCount);
    }

    @Test
    public void settingsMessage() throws Exception {
        SettingsMessage m = new SettingsMessage();
        m.setName("n");
        Field bits = SettingsMessage.class.getDeclaredField("bitField0");
        bits.setAccessible(true);
        assertEquals("n", m.getName());
        // setName also sets the lowest bit of bitField0.
        assertEquals(1, bits.getInt(m));
        // The object returned for 6 is shared by the builder from 5 and by the parser from 7,
        // which is cached across calls, while 4 gives a distinct object and 1 returns byte 1.
        SettingsMessage d = (SettingsMessage) m.dynamicMethod(6);
        assertEquals((byte) 1, m.dynamicMethod(1));
        assertNotSame(d, m.dynamicMethod(4));
        assertSame(d, ((SettingsMessageBuilder) m.dynamicMethod(5)).defaultInstance);
        Object parser = m.dynamicMethod(7);
        assertSame(parser, m.dynamicMethod(7));
        assertSame(d, ((DefaultMessageParser) parser).defaultInstance);
    }

    @Test
    public void charRange() {
        StringBuilder s = new StringBuilder();
        for (Object c : new CharRange('a', 'e')) s.append(c);
        assertEquals("abcde", s.toString());
        // Ranges whose first char comes after the last are empty, equal to each other, and hash to
        // -1.
        assertEquals(new CharRange('z', 'a'), new CharRange('b', 'a'));
        assertNotEquals(new CharRange('a', 'b'), new CharRange('a', 'c'));
        assertEquals(-1, new CharRange('b', 'a').hashCode());
        // A non-empty range hashes as 31 times the first char plus the last: 31 × 97 + 101 = 3108
        // for a..e.
        assertEquals(31 * 'a' + 'e', new CharRange('a', 'e').hashCode());
        assertEquals("a..e", new CharRange('a', 'e').toString());
    }

    @Test
    public void channelDefaultsAndFailingMatcher() {
        assertEquals(64, ChannelDefaults.defaultBuffer);
        // FailingMatcher reports that it cannot handle null, and throws if asked to handle it.
        assertFalse(FailingMatcher.INSTANCE.canHandle(null));
        assertThrows(IllegalStateException.class, () -> FailingMatcher.INSTANCE.handle(null));
    }
}

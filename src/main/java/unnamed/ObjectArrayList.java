/*
 * Implements a growable, random-access list of objects backed by an array whose first size slots
 * hold the elements. Every mutator calls ensureMutable before it changes anything and bumps
 * modCount afterwards. Access by index goes through checkIndex, and a full array is grown through
 * CapacityMath.grow. EMPTY is a shared, unmodifiable instance with no elements.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ObjectArrayList extends AbstractProtoList implements RandomAccess {

    public Object[] array;
    public int size;
    public static final ObjectArrayList EMPTY;
    public static final Object[] EMPTY_ELEMENTS = new Object[0];

    @Override
    public final void add(int index, Object element) {
        ensureMutable();
        if (index >= 0) {
            if (index <= this.size) {
                int next = index + 1;
                // While there is room, the tail from index onward is shifted one slot right in
                // place; for example, with size 3 and index 1, the elements at 1 and 2 move to 2
                // and 3.
                if (this.size < this.array.length) {
                    Object[] elements = this.array;
                    System.arraycopy(elements, index, elements, next, this.size - index);
                } else {
                    // When the array is full, a larger one is allocated and the head and tail are
                    // copied around the gap in two steps, leaving the slot at index free.
                    Object[] grown = new Object[CapacityMath.grow(this.array.length, 3, 2, 1, 10)];
                    System.arraycopy(this.array, 0, grown, 0, index);
                    System.arraycopy(this.array, index, grown, next, this.size - index);
                    this.array = grown;
                }

                this.array[index] = element;
                ++this.size;
                ++this.modCount;
                return;
            }
        }

        // Reached for an index below 0 or above size. An index equal to size is allowed and
        // appends.
        Errors.indexOutOfBounds(Messages.indexMessage("Index:", index, this.size, ", Size:"));
    }

    public final void checkIndex(int index) {
        if (index >= 0) {
            if (index < this.size) {
                return;
            }
        }

        Errors.indexOutOfBounds(Messages.indexMessage("Index:", index, this.size, ", Size:"));
    }

    @Override
    public Object get(int index) {
        this.checkIndex(index);
        return this.array[index];
    }

    @Override
    public Object remove(int index) {
        this.ensureMutable();
        this.checkIndex(index);
        Object[] elements = this.array;
        Object removed = elements[index];
        // The tail is shifted left over the removed slot; removing the last element needs no copy.
        if (index < this.size - 1) {
            System.arraycopy(elements, index + 1, elements, index, this.size - index - 1);
        }

        this.size--;
        this.modCount++;
        return removed;
    }

    @Override
    public Object set(int index, Object element) {
        this.ensureMutable();
        this.checkIndex(index);
        Object[] elements = this.array;
        Object previous = elements[index];
        elements[index] = element;
        ++this.modCount;
        return previous;
    }

    @Override
    public int size() {
        return this.size;
    }

    @Override
    public ProtoList mutableCopyWithCapacity(int newSize) {
        ObjectArrayList copy;
        // The new capacity must be at least the current size; anything smaller goes to
        // Checks.fail.
        if (newSize >= this.size) {
            Object[] copiedElements;
            // A capacity of zero is possible only for an empty list and reuses the shared empty
            // array instead of allocating.
            if (newSize == 0) {
                copiedElements = EMPTY_ELEMENTS;
            } else {
                Object[] source = this.array;
                Object[] resized = new Object[newSize];
                // Copies min(array length, newSize) slots, so the backing array can both grow and
                // shrink, while the copy keeps the same size.
                System.arraycopy(source, 0, resized, 0, Math.min(source.length, newSize));
                copiedElements = resized;
            }

            copy = new ObjectArrayList(copiedElements, this.size, true);
        } else {
            Checks.fail();
            copy = null;
        }

        return copy;
    }

    @Override
    public boolean add(Object element) {
        this.ensureMutable();
        int count = this.size;
        Object[] elements = this.array;
        // The array grows only when every slot is used; Arrays.copyOf keeps the existing elements
        // in their positions.
        if (count == elements.length) {
            int capacity = CapacityMath.grow(elements.length, 3, 2, 1, 10);
            this.array = Arrays.copyOf(this.array, capacity);
        }

        this.array[this.size++] = element;
        this.modCount++;
        return true;
    }

    static {
        // Built as unmodifiable over the shared zero-length array.
        EMPTY = new ObjectArrayList(EMPTY_ELEMENTS, 0, false);
    }

    public ObjectArrayList(Object[] array, int size, boolean isModifiable) {
        super(isModifiable);
        this.array = array;
        this.size = size;
    }
}

package unnamed;

import java.util.Iterator;
import kotlin.internal.ProgressionUtilKt;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.ranges.CharProgressionIterator;

public final class CharRange implements Iterable, KMappedMarker {

    static {
        new CharRange('\u0001', '\u0000');
    }

    public final char start;
    public final char end;
    public final int step;

    public CharRange(char start, char end) {
        this.start = start;
        this.end = (char) ProgressionUtilKt.getProgressionLastElement(start, end, 1);
        this.step = 1;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof CharRange) {
            // Two empty ranges are equal whatever their bounds.
            if (this.start > this.end && ((CharRange) other).start > ((CharRange) other).end) {
                return true;
            }

            return this.start == ((CharRange) other).start && this.end == ((CharRange) other).end;
        }

        return false;
    }

    @Override
    public int hashCode() {
        int hash;
        if (this.start > this.end) {
            hash = -1;
        } else {
            hash = 31 * this.start + this.end;
        }

        return hash;
    }

    @Override
    public Iterator iterator() {
        return new CharProgressionIterator(this.start, this.end, this.step);
    }

    @Override
    public String toString() {
        return this.start + ".." + this.end;
    }


}

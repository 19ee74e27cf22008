/*
 * A list base that fixes mutability at construction; ensureMutable throws
 * UnsupportedOperationException for a list built as immutable.
 */
package unnamed;

import java.util.AbstractList;

public abstract class AbstractProtoList extends AbstractList implements ProtoList {
    private final boolean isMutable;

    public AbstractProtoList(boolean isMutable) {
        this.isMutable = isMutable;
    }

    public final void ensureMutable() {
        if (!this.isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}

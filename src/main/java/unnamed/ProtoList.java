/*
 * List abstraction whose copy method returns a mutable copy sized to a given capacity.
 */
package unnamed;

public interface ProtoList {
    ProtoList mutableCopyWithCapacity(int capacity);
}

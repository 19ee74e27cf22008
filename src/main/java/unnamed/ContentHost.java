/*
 * A host interface whose Content receives the composer and its changed bits.
 */
package unnamed;

public interface ContentHost {
    void Content(ComposeContext composer, int changed);
}

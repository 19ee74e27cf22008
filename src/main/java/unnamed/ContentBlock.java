/*
 * A callback interface: Content takes the composer and the changed flags.
 */
package unnamed;

public interface ContentBlock {
    void Content(ComposeContext composer, int changed);
}

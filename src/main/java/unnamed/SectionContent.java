/*
 * Section whose Content is called with a composer and an int changed value.
 */
package unnamed;

public interface SectionContent {
    void Content(ComposeContext composer, int changed);
}

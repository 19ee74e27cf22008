/*
 * A callback interface: render receives the composer and its changed flags.
 */
package unnamed;

public interface ComposableRow {
    void render(ComposeContext composer, int changed);
}

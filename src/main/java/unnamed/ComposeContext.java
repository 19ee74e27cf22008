/*
 * An empty interface for the composer; ComposeContextImpl implements it.
 */
package unnamed;

public interface ComposeContext {
}

/*
 * Minimal composer state: startGroup pushes a key and endGroup pops the last one. skipToEnd only
 * counts, and consume reads locals by key, giving null when a key is absent.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public class ComposeContextImpl implements ComposeContext {
    /** True while recomposing content whose inputs did not change. */
    public boolean skipping;
    public int skippedGroups;
    public final ArrayList groups = new ArrayList();
    public final ArrayList nodes = new ArrayList();
    public final HashMap locals = new HashMap();

    public boolean shouldExecute(int flags, boolean parametersChanged) {
        // The flags are ignored; content runs if its parameters changed or nothing is being
        // skipped.
        return parametersChanged || !this.skipping;
    }

    public void skipToEnd() {
        this.skippedGroups++;
    }

    public void startGroup(int key) {
        this.groups.add(key);
    }

    public void endGroup(boolean isNode) {
        // Must pair with startGroup; on an empty stack, remove(-1) throws.
        this.groups.remove(this.groups.size() - 1);
    }

    public Object consume(Object key) {
        return this.locals.get(key);
    }
}

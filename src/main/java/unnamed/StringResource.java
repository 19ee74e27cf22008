/*
 * Wraps an int Android string resource id, kept as given without any lookup.
 */
package unnamed;

public final class StringResource {
    public final int resId;

    public StringResource(int resId) {
        this.resId = resId;
    }
}

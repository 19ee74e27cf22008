/*
 * Two layout directions, left-to-right then right-to-left, taken by HorizontalAlignment.align.
 */
package unnamed;

public enum Direction {
    Ltr,
    Rtl;
}

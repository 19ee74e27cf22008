/*
 * Three phases in declared order: before entering, visible, and after exiting.
 */
package unnamed;

public enum VisibilityPhase {
    PreEnter,
    Visible,
    PostExit;
}

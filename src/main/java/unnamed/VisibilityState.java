/*
 * Three visibility phases with ordinals PreEnter 0, Visible 1 and PostExit 2.
 */
package unnamed;

public enum VisibilityState {
    PreEnter,
    Visible,
    PostExit
}

/*
 * A ScopeBase that also reports its layout direction and whether it is right-to-left.
 */
package unnamed;

public interface LayoutContext extends ScopeBase {
    LayoutDirection getLayoutDirection();

    boolean isRtl();
}

package unnamed;

/** Density plus layout direction, and whether the measure is a lookahead pass. */
public interface IntrinsicScope extends ScopeBase {
    LayoutDirection getLayoutDirection();

    /**
     * Intrinsic queries count as the main pass unless a scope overrides this.
     */
    default boolean isLookingAhead() {
        return false;
    }
}

/*
 * Immutable snapshot of root access: a state, an optional error message and an optional lifecycle
 * error, with value-based equality over all three.
 */
package unnamed;

public final class RootAccessState {
    public final RootState state;
    public final String error;
    public final LifecycleError lifecycleError;

    public RootAccessState(RootState rootState, String message, LifecycleError rootError) {
        this.state = rootState;
        this.error = message;
        this.lifecycleError = rootError;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RootAccessState) {
                RootAccessState other = (RootAccessState) obj;
                // state is compared by identity; the two nullable fields are compared through
                // PathUtils.areEqual.
                if (this.state == other.state && PathUtils.areEqual(this.error, other.error) && PathUtils.areEqual(this.lifecycleError, other.lifecycleError)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // state must be non-null here. A null error or lifecycleError adds 0, so when both are
        // null the result is state.hashCode() * 31 * 31.
        int result = this.state.hashCode() * 31;
        String str = this.error;
        int r1 = (result + (str == null ? 0 : str.hashCode())) * 31;
        LifecycleError lifecycleError = this.lifecycleError;
        return r1 + (lifecycleError != null ? lifecycleError.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "RootAccess(state=" + this.state + ", error=" + this.error + ", lifecycleError=" + this.lifecycleError + ")";
    }
}

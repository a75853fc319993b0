/*
 * Final value holder wrapping one MutationOutcome, with equality, hash and text form all derived
 * from that outcome.
 */
package unnamed;

public final class ProfileMutationResult {
    public final MutationOutcome outcome;

    public ProfileMutationResult(MutationOutcome outcome) {
        this.outcome = outcome;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProfileMutationResult)) return false;
        // Equal only to another ProfileMutationResult whose outcome LayoutUtils.areEqual accepts
        // against this one.
        return LayoutUtils.areEqual(this.outcome, ((ProfileMutationResult) o).outcome);
    }

    @Override
    public final int hashCode() {
        return this.outcome.hashCode();
    }

    @Override
    public final String toString() {
        return "ProfileMutationResult(outcome=" + this.outcome + ")";
    }
}

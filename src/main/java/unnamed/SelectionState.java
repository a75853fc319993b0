package unnamed;

import java.util.Set;

/**
 * A choice among offered options, as ReleaseVersions.isSelectionValid checks it: the options
 * available, the ones selected, and whether several may be selected at once.
 */
public final class SelectionState {
    public final Set available;
    public final Set selected;
    public final boolean multiSelect;

    /**
     * The sets are stored as given, not copied, so later changes to them show through here.
     */
    public SelectionState(Set available, Set selected, boolean multiSelect) {
        this.available = available;
        this.selected = selected;
        this.multiSelect = multiSelect;
    }
}

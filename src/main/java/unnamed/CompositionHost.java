package unnamed;

import java.util.List;

/**
 * A composition as diagnostics see it: its slot table as a flat store, what it is (ownerInfo), and
 * the trace of the group it composes now (empty between passes).
 */
public final class CompositionHost {
    public final Composition composition;
    public final SlotStore slotStore;
    public final Object ownerInfo;

    public CompositionHost(Composition composition) {
        this.composition = composition;
        this.slotStore = new SlotStore(composition);
        // ownerInfo is the composition itself.
        this.ownerInfo = composition;
    }

    public List currentTrace() {
        SlotGroup group = composition.composer.currentGroup();
        // Between passes there is no current group, and an empty list is returned rather than
        // null.
        return group == null ? java.util.Collections.emptyList() : TraceBuilder.liveTrace(group);
    }
}

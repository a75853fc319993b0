package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * What the profiles screen shows: the profiles read from the config (null until loaded), the
 * phase of the operation in progress (null when idle), whether the last load failed, the last
 * message, the strategy catalog loaded for one scope, the selected profile, and the selector lists
 * loaded for one selector of a profile.
 */
public final class ProfilesState {
    public final ProfileSource source;
    public final LoadPhase phase;
    public final boolean loadFailed;
    public final ErrorMessage message;
    public final ProfileScope catalogScope;
    public final List catalog;
    public final Integer selectedIndex;
    public final String selectedLabel;
    public final ProfileSelectorTarget selectorTarget;
    public final List selectorLists;

    public ProfilesState() {
        // Starts with nothing loaded and idle, with empty lists rather than null and an empty
        // label.
        this(null, null, false, null, null, Collections.emptyList(), null, "", null, Collections.emptyList());
    }

    public ProfilesState(ProfileSource source, LoadPhase phase, boolean loadFailed, ErrorMessage message,
            ProfileScope catalogScope, List catalog, Integer selectedIndex, String selectedLabel,
            ProfileSelectorTarget selectorTarget, List selectorLists) {
        this.source = source;
        this.phase = phase;
        this.loadFailed = loadFailed;
        this.message = message;
        this.catalogScope = catalogScope;
        this.catalog = catalog;
        this.selectedIndex = selectedIndex;
        this.selectedLabel = selectedLabel;
        this.selectorTarget = selectorTarget;
        this.selectorLists = selectorLists;
    }

    /**
     * A copy with the given fields; bit i of keep (fields in declaration order) keeps this
     * state's field i instead of the argument.
     */
    public static ProfilesState copy(ProfilesState s, ProfileSource source, LoadPhase phase, boolean loadFailed,
            ErrorMessage message, ProfileScope catalogScope, List catalog, Integer selectedIndex, String selectedLabel,
            ProfileSelectorTarget selectorTarget, List selectorLists, int keep) {
        // Bits 1 to 512 keep source through selectorLists. keep = 3 keeps source and phase and
        // takes the rest from the arguments, and keep = 1023 returns an equal copy. Arguments for
        // kept fields are ignored.
        return new ProfilesState(
                (keep & 1) != 0 ? s.source : source,
                (keep & 2) != 0 ? s.phase : phase,
                (keep & 4) != 0 ? s.loadFailed : loadFailed,
                (keep & 8) != 0 ? s.message : message,
                (keep & 16) != 0 ? s.catalogScope : catalogScope,
                (keep & 32) != 0 ? s.catalog : catalog,
                (keep & 64) != 0 ? s.selectedIndex : selectedIndex,
                (keep & 128) != 0 ? s.selectedLabel : selectedLabel,
                (keep & 256) != 0 ? s.selectorTarget : selectorTarget,
                (keep & 512) != 0 ? s.selectorLists : selectorLists);
    }
}

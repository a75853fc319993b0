package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The strategy profiles of the active config as they were read: the parsed config (its path and
 * fingerprint tell a later save whether the file changed meanwhile) and one entry per profile.
 */
public final class ProfileSource {
    public final StrategyConfig config;
    public final List<ProfileEntry> entries;

    public ProfileSource(StrategyConfig config) {
        this.config = config;
        List<ProfileEntry> list = new ArrayList<>();
        // Entry i is config.entries[i], so profiles and config stay in the same order.
        for (int i = 0; i < config.entries.size(); i++) {
            StrategyEntry entry = config.entries.get(i);
            // The scope is null for a profile whose protocol cannot be told.
            list.add(new ProfileEntry(i, entry.name, ProfileScope.of(entry.args), entry));
        }
        this.entries = list;
    }
}

package unnamed;

/**
 * One strategy profile of the config as the profiles screen lists it: its position, its name, what
 * it applies to (null when that cannot be told) and the strategy entry it was read from.
 */
public final class ProfileEntry {
    /**
     * The position in config.entries; moves and catalog loads address profiles by it.
     */
    public final int index;
    public final String label;
    /**
     * Null when ProfileScope.of cannot tell, e.g. filters for both TCP and UDP.
     */
    public final ProfileScope scope;
    public final StrategyEntry entry;

    public ProfileEntry(int index, String label, ProfileScope scope, StrategyEntry entry) {
        this.index = index;
        this.label = label;
        this.scope = scope;
        this.entry = entry;
    }
}

package unnamed;

/**
 * One row of the presets list: the preset's file name and whether it is the one runtime.conf
 * names.
 */
public final class PresetEntry {
    public final String name;
    public final boolean active;

    public PresetEntry(String name, boolean active) {
        this.name = name;
        this.active = active;
    }

    @Override
    public boolean equals(Object o) {
        // Equal only when both the name and the active flag match, so a row whose flag flips
        // counts as changed.
        return o instanceof PresetEntry && ((PresetEntry) o).name.equals(name) && ((PresetEntry) o).active == active;
    }

    @Override
    public int hashCode() {
        // Example: an active row hashes to name.hashCode() * 31 + 1, and an inactive one to
        // name.hashCode() * 31.
        return name.hashCode() * 31 + (active ? 1 : 0);
    }

    @Override
    public String toString() {
        return "PresetEntry(name=" + name + ", active=" + active + ")";
    }
}

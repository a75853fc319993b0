/*
 * Names the active preset file. Equality and hash come from that string, so a null
 * activePresetFile makes equals and hashCode throw.
 */
package unnamed;

public final class PresetSelection {

    public final String activePresetFile;

    public PresetSelection(String string) {

        this.activePresetFile = string;
    }

    public final boolean equals(Object object) {

        if (this != object) {
            if (object instanceof PresetSelection && this.activePresetFile.equals(((PresetSelection)object).activePresetFile)) {
                return true;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {

        return this.activePresetFile.hashCode();
    }

    public final String toString() {

        return HashUtil.wrap("PresetSelection(activePresetFile=", this.activePresetFile, ")");
    }
}

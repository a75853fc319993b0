package unnamed;

import java.util.ArrayList;

/**
 * A release version split by ReleaseVersions.parseVersion: its numeric parts in order and the
 * pre-release suffix after them (null when there is none).
 */
public final class ParsedVersion {
    public final ArrayList numbers;
    public final String suffix;

    public ParsedVersion(ArrayList numbers, String suffix) {
        this.numbers = numbers;
        this.suffix = suffix;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParsedVersion)) {
            return false;
        }
        ParsedVersion version = (ParsedVersion) other;
        // suffix may be null, hence Objects.equals. The numbers compare element by element.
        return numbers.equals(version.numbers) && java.util.Objects.equals(suffix, version.suffix);
    }

    @Override
    public int hashCode() {
        // A null suffix hashes as 0, which agrees with equals treating two null suffixes as equal.
        return numbers.hashCode() * 31 + (suffix == null ? 0 : suffix.hashCode());
    }

    @Override
    public String toString() {
        return "ParsedVersion(numbers=" + numbers + ", suffix=" + suffix + ")";
    }
}

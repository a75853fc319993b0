/*
 * Wraps an int live-region mode with value equality. toString names 0 as Polite, 1 as Assertive
 * and any other value Unknown.
 */
package unnamed;

public final class LiveRegionMode {
    public final int value;

    public LiveRegionMode(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two instances are equal exactly when both wrap the same int.
        if ((obj instanceof LiveRegionMode) && this.value == ((LiveRegionMode) obj).value) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        int mode = this.value;
        if (mode == 0) {
            return "Polite";
        }
        if (mode == 1) {
            return "Assertive";
        }
        return "Unknown";
    }
}

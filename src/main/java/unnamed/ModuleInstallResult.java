/*
 * Immutable pair of flags for one module install: whether it succeeded and whether a reboot is
 * needed. Equality compares both flags.
 */
package unnamed;

public final class ModuleInstallResult {
    public final boolean needsReboot;
    public final boolean success;

    public ModuleInstallResult(boolean success, boolean needsReboot) {
        this.success = success;
        this.needsReboot = needsReboot;
    }

    public final boolean getNeedsReboot() {
        return this.needsReboot;
    }

    public final boolean getSuccess() {
        return this.success;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ModuleInstallResult)) {
            return false;
        }
        ModuleInstallResult result = (ModuleInstallResult) other;
        return this.success == result.success && this.needsReboot == result.needsReboot;
    }

    @Override
    public final int hashCode() {
        // With Boolean hashes of 1231 for true and 1237 for false, success true and needsReboot
        // false give 1231*31+1237 = 39398. All four flag combinations hash differently.
        return Boolean.hashCode(this.needsReboot) + (Boolean.hashCode(this.success) * 31);
    }

    @Override
    public final String toString() {
        return "ModuleInstallResult(success=" + this.success + ", needsReboot=" + this.needsReboot + ")";
    }
}

/*
 * Immutable value holding a single reboot-required flag, which is all that equality and hashing
 * compare.
 */
package unnamed;

public final class PendingInstall {
    public final boolean requiresReboot;

    public PendingInstall(boolean requiresReboot) {
        super();
        this.requiresReboot = requiresReboot;
    }

    @Override
    public final boolean equals(Object arg) {
        if (this == arg) {
            return true;
        }
        if (!(arg instanceof PendingInstall)) {
            return false;
        }
        PendingInstall other = (PendingInstall) arg;
        if (this.requiresReboot != other.requiresReboot) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 match Boolean's hashes for true and false, so equal instances hash alike.
        int hash = this.requiresReboot ? 1231 : 1237;
        return hash;
    }

    @Override
    public final String toString() {
        // The printed label is ApkInstallerPending, not the class name.
        return "ApkInstallerPending(requiresReboot=" + this.requiresReboot + ")";
    }
}

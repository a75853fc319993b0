/*
 * Stateless result whose instances all compare equal to one another. Its hash and its text both
 * come from APK_PREFLIGHT_FAILED, so the printed reason never varies.
 */
package unnamed;

public final class DeferredResult implements ResultState {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeferredResult)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return InstallFailureKind.APK_PREFLIGHT_FAILED.hashCode();
    }

    @Override
    public final String toString() {
        return "Deferred(reason=" + InstallFailureKind.APK_PREFLIGHT_FAILED + ")";
    }
}

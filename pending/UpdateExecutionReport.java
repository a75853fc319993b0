package unnamed;

public final class UpdateExecutionReport {
    public final ResultState module;
    public final ApkResult apk;

    public UpdateExecutionReport(ResultState module, ApkResult apk) {
        this.module = module;
        this.apk = apk;
    }

    /**
     * The module target wins; apk is consulted only when module is not a ModuleTargetState.
     * Returns null when neither carries a target.
     */
    public final UpdateTarget getTarget() {
        ModuleTargetState targetState = this.module instanceof ModuleTargetState ? (ModuleTargetState) this.module : null;
        if (targetState != null) {
            return targetState.target;
        }
        ApkTargetResult apkTarget = this.apk instanceof ApkTargetResult ? (ApkTargetResult) this.apk : null;
        if (apkTarget != null) {
            return apkTarget.target;
        }
        return null;
    }

    public final boolean isEnabled() {
        ModuleFlagState flagState = this.module instanceof ModuleFlagState ? (ModuleFlagState) this.module : null;
        // Only module decides; apk never makes this true.
        return flagState != null && flagState.enabled;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof UpdateExecutionReport) && PathUtils.equal(this.module, ((UpdateExecutionReport) obj).module) && PathUtils.equal(this.apk, ((UpdateExecutionReport) obj).apk);
    }

    public final int hashCode() {
        // Both fields must be non-null here, since hashCode is called on each directly.
        return this.apk.hashCode() + (this.module.hashCode() * 31);
    }

    public final String toString() {
        return "UpdateExecutionReport(module=" + this.module + ", apk=" + this.apk + ")";
    }
}

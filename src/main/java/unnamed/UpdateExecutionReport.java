/*
 * Outcome of an update run that pairs the module step result with the apk step result. getTarget
 * picks the failure to report, and isEnabled says whether a reboot is required. Equality, hashing
 * and text cover both parts.
 */
package unnamed;

public final class UpdateExecutionReport {
    public final ResultState module;
    public final ApkResult apk;

    public UpdateExecutionReport(ResultState module, ApkResult apk) {
        this.module = module;
        this.apk = apk;
    }

    /**
     * The module target wins; apk is consulted only when module is not a ModuleStepFailed.
     * Returns null when neither carries a target.
     */
    public final UpdateFailure getTarget() {
        ModuleStepFailed targetState = this.module instanceof ModuleStepFailed ? (ModuleStepFailed) this.module : null;
        if (targetState != null) {
            return targetState.failure;
        }
        ApkStepFailed apkTarget = this.apk instanceof ApkStepFailed ? (ApkStepFailed) this.apk : null;
        if (apkTarget != null) {
            return apkTarget.failure;
        }
        return null;
    }

    public final boolean isEnabled() {
        ModuleStepInstalled flagState = this.module instanceof ModuleStepInstalled ? (ModuleStepInstalled) this.module : null;
        // Only an installed module step with rebootRequired set yields true; every apk result and
        // any other module state yield false.
        return flagState != null && flagState.rebootRequired;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof UpdateExecutionReport) && PathUtils.equal(this.module, ((UpdateExecutionReport) obj).module) && PathUtils.equal(this.apk, ((UpdateExecutionReport) obj).apk);
    }

    public final int hashCode() {
        // Combines the same two fields that equals compares: 31 times the module hash plus the apk
        // hash.
        return this.apk.hashCode() + (this.module.hashCode() * 31);
    }

    public final String toString() {
        return "UpdateExecutionReport(module=" + this.module + ", apk=" + this.apk + ")";
    }
}

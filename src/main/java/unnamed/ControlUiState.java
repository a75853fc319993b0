/*
 * Holds one immutable snapshot of the control screen: the service, root access, module
 * installation, updates, rollback and purge. New snapshots come from copy, which takes a value for
 * every field plus two bitmasks that say which arguments to ignore in favour of the old snapshot's
 * values. Four predicates combine the flags into yes-or-no answers about which actions may start.
 * equals, hashCode and toString cover every field, so two snapshots holding the same values
 * compare equal.
 */
package unnamed;

import com.zapret2.app.R;

public final class ControlUiState {
    public final boolean isRunning;
    /**
     * The action predicates accept only RUNNING, DEGRADED and STOPPED here; the initial state is
     * CHECKING.
     */
    public final ControlAvailability status;
    /**
     * Nullable; it starts null, and hashCode uses only its long value.
     */
    public final ServiceUptime serviceUptime;
    public final boolean autostart;
    public final boolean tethering;
    public final String moduleVersion;
    /**
     * Holds the network text; it starts as the control_network_checking string resource.
     */
    public final ErrorMessage networkType;
    public final boolean iptablesActive;
    /**
     * Starts at 0; it is compared and hashed as a plain int.
     */
    public final int nfqueueRulesCount;
    public final ProcessStats processStats;
    public final boolean isToggling;
    public final boolean canStopService;
    public final boolean showQuicBanner;
    public final boolean hasRootAccess;
    /**
     * Nullable and starts null; equals compares it by identity.
     */
    public final RootAccessState rootAccessState;
    public final ModuleInstallState moduleInstallState;
    public final PendingModuleState pendingModuleState;
    public final ModuleMutationState moduleMutationState;
    public final boolean moduleRemovalPending;
    public final boolean nfqueueSupported;
    public final boolean isCheckingForUpdates;
    public final boolean isUpdating;
    public final boolean isSavingSettings;
    /**
     * Only canToggleService requires this; the other predicates ignore it.
     */
    public final boolean hasAuthoritativeRuntimeSettings;
    public final String moduleDiagnostic;
    public final float updateProgress;
    public final ErrorMessage updateStatus;
    /**
     * Null when no dialog is pending; the initial constructor leaves it null when bit 27 of its
     * mask is set.
     */
    public final OperationType pendingDialog;
    public final UpdateRelease updateRelease;
    public final ErrorInfo errorDialog;
    /**
     * Never null, since the main constructor rejects null; a RollbackInProgress value blocks
     * canToggleService, isReadyForModuleAction and canPurgeModule.
     */
    public final RollbackState fullRollback;
    /**
     * Same rule as fullRollback, with PurgeInProgress as the blocking value.
     */
    public final PurgeState modulePurge;
    public final boolean modulePurgeCompleted;
    public final LastResult lastResult;
    /**
     * Nullable and starts null.
     */
    public final ErrorMessage message;

    /**
     * Builds the starting state: status CHECKING, autostart on, empty module version, network text
     * set to the checking string, new ProcessStats, module state UNKNOWN with no pending module
     * and an IDLE mutation, and every other flag false or null. Each of the five passed values is
     * used only when its bit is clear, at the same bit positions copy uses: bits 27, 29, 30 and 31
     * of i, and bit 1 of i2. For example, i = 0x40000000 with i2 = 0 drops rollbackState for
     * RollbackIdle.INSTANCE and keeps the other four arguments.
     */
    public ControlUiState(OperationType dialogKind, ErrorInfo errorInfo, RollbackState rollbackState, PurgeState purgeState, LastResult lastResult, int i, int i2) {
        this(false, ControlAvailability.CHECKING, null, true, false, "", new ResourceErrorMessage(R.string.control_network_checking), false, 0, new ProcessStats(), false, false, false, false, null, ModuleInstallState.UNKNOWN, PendingModuleState.NONE, ModuleMutationState.IDLE, false, false, false, false, false, false, null, 0.0f, null, (i & 0x8000000) != 0 ? null : dialogKind, null, (i & 0x20000000) != 0 ? null : errorInfo, (i & 0x40000000) != 0 ? RollbackIdle.INSTANCE : rollbackState, (i & 0x80000000) != 0 ? PurgeIdle.INSTANCE : purgeState, false, (i2 & 2) != 0 ? null : lastResult, null);
    }

    /**
     * Builds a new snapshot from controlUiState. Bit k of i2 (k from 0 to 31) keeps the old value
     * of the k-th field in declaration order instead of the matching argument. Bits 0 to 2 of i3
     * do the same for modulePurgeCompleted, lastResult and message. For example, i2 = 0xFFFFFFFE
     * with i3 = 7 keeps everything except isRunning, which is taken from z.
     */
    public static ControlUiState copy(ControlUiState controlUiState, boolean z, ControlAvailability serviceStatus, ServiceUptime serviceUptime, boolean z2, boolean z3, String str, ErrorMessage errorMessage, boolean z4, int i, ProcessStats processStats, boolean z5, boolean z6, boolean z7, boolean z8, RootAccessState rootAccessState, ModuleInstallState moduleInstallState, PendingModuleState pendingModuleState, ModuleMutationState moduleMutationState, boolean z9, boolean z10, boolean z11, boolean z12, boolean z13, boolean z14, String str2, float f, ResourceErrorMessage resourceErrorMessage, OperationType dialogKind, UpdateRelease updateRelease, ErrorInfo errorInfo, RollbackState rollbackState, PurgeState purgeState, LastResult lastResult, ResourceErrorMessage resourceErrorMessage2, int i2, int i3) {
        boolean z15 = (i2 & 1) != 0 ? controlUiState.isRunning : z;
        ControlAvailability serviceStatus3 = (i2 & 2) != 0 ? controlUiState.status : serviceStatus;
        ServiceUptime serviceUptime3 = (i2 & 4) != 0 ? controlUiState.serviceUptime : serviceUptime;
        boolean z16 = (i2 & 8) != 0 ? controlUiState.autostart : z2;
        boolean z17 = (i2 & 0x10) != 0 ? controlUiState.tethering : z3;
        String str5 = (i2 & 0x20) != 0 ? controlUiState.moduleVersion : str;
        ErrorMessage errorMessage5 = (i2 & 0x40) != 0 ? controlUiState.networkType : errorMessage;
        boolean z18 = (i2 & 0x80) != 0 ? controlUiState.iptablesActive : z4;
        int i4 = (i2 & 0x100) != 0 ? controlUiState.nfqueueRulesCount : i;
        ProcessStats processStats3 = (i2 & 0x200) != 0 ? controlUiState.processStats : processStats;
        boolean z19 = (i2 & 0x400) != 0 ? controlUiState.isToggling : z5;
        boolean z20 = (i2 & 0x800) != 0 ? controlUiState.canStopService : z6;
        boolean z21 = (i2 & 0x1000) != 0 ? controlUiState.showQuicBanner : z7;
        boolean z22 = (i2 & 0x2000) != 0 ? controlUiState.hasRootAccess : z8;
        RootAccessState rootAccessState2 = (i2 & 0x4000) != 0 ? controlUiState.rootAccessState : rootAccessState;
        ModuleInstallState moduleInstallState3 = (i2 & 0x8000) != 0 ? controlUiState.moduleInstallState : moduleInstallState;
        PendingModuleState pendingModuleState3 = (i2 & 0x10000) != 0 ? controlUiState.pendingModuleState : pendingModuleState;
        ModuleMutationState moduleMutationState3 = (i2 & 0x20000) != 0 ? controlUiState.moduleMutationState : moduleMutationState;
        boolean z23 = (i2 & 0x40000) != 0 ? controlUiState.moduleRemovalPending : z9;
        boolean z24 = (i2 & 0x80000) != 0 ? controlUiState.nfqueueSupported : z10;
        boolean z25 = (i2 & 0x100000) != 0 ? controlUiState.isCheckingForUpdates : z11;
        boolean z26 = (i2 & 0x200000) != 0 ? controlUiState.isUpdating : z12;
        boolean z27 = (i2 & 0x400000) != 0 ? controlUiState.isSavingSettings : z13;
        boolean z28 = (i2 & 0x800000) != 0 ? controlUiState.hasAuthoritativeRuntimeSettings : z14;
        String str6 = (i2 & 0x1000000) != 0 ? controlUiState.moduleDiagnostic : str2;
        float f3 = (i2 & 0x2000000) != 0 ? controlUiState.updateProgress : f;
        ErrorMessage errorMessage6 = (i2 & 0x4000000) != 0 ? controlUiState.updateStatus : resourceErrorMessage;
        OperationType dialogKind3 = (i2 & 0x8000000) != 0 ? controlUiState.pendingDialog : dialogKind;
        UpdateRelease updateRelease2 = (i2 & 0x10000000) != 0 ? controlUiState.updateRelease : updateRelease;
        ErrorInfo errorInfo2 = (i2 & 0x20000000) != 0 ? controlUiState.errorDialog : errorInfo;
        RollbackState rollbackState3 = (i2 & 0x40000000) != 0 ? controlUiState.fullRollback : rollbackState;
        PurgeState purgeState3 = (i2 & Integer.MIN_VALUE) != 0 ? controlUiState.modulePurge : purgeState;
        // modulePurgeCompleted has no argument: with bit 0 of i3 clear it becomes true, so a
        // caller can only keep the old value or set it to true.
        boolean z29 = (i3 & 1) != 0 ? controlUiState.modulePurgeCompleted : true;
        LastResult lastResult2 = (i3 & 2) != 0 ? controlUiState.lastResult : lastResult;
        ErrorMessage errorMessage7 = (i3 & 4) != 0 ? controlUiState.message : resourceErrorMessage2;
        // Each getClass call throws NullPointerException when the chosen value is null. A copy
        // therefore cannot hold a null status, module version, network text, process stats, any of
        // the three module states, rollback or purge.
        controlUiState.getClass();
        serviceStatus3.getClass();
        str5.getClass();
        errorMessage5.getClass();
        processStats3.getClass();
        moduleInstallState3.getClass();
        pendingModuleState3.getClass();
        moduleMutationState3.getClass();
        rollbackState3.getClass();
        purgeState3.getClass();
        return new ControlUiState(z15, serviceStatus3, serviceUptime3, z16, z17, str5, errorMessage5, z18, i4, processStats3, z19, z20, z21, z22, rootAccessState2, moduleInstallState3, pendingModuleState3, moduleMutationState3, z23, z24, z25, z26, z27, z28, str6, f3, errorMessage6, dialogKind3, updateRelease2, errorInfo2, rollbackState3, purgeState3, z29, lastResult2, errorMessage7);
    }

    /**
     * Allows a start or stop only when the status is RUNNING, DEGRADED or STOPPED, the module is
     * ready, root access and authoritative runtime settings are both present, and no toggle,
     * update check, update, settings save, rollback or purge is in progress. A state still
     * CHECKING, for example, always yields false.
     */
    public final boolean canToggleService() {
        return CollectionUtils.listOf(ControlAvailability.RUNNING, ControlAvailability.DEGRADED, ControlAvailability.STOPPED).contains(this.status) && isModuleReady() && this.hasRootAccess && this.hasAuthoritativeRuntimeSettings && !this.isToggling && !this.isCheckingForUpdates && !this.isUpdating && !this.isSavingSettings && !(this.fullRollback instanceof RollbackInProgress) && !(this.modulePurge instanceof PurgeInProgress);
    }

    /**
     * Unlike canToggleService, this accepts a DISABLED module as well as a READY one and does not
     * need authoritative runtime settings; an active mutation or a pending removal returns false
     * before any other check.
     */
    public final boolean isReadyForModuleAction() {
        if (this.moduleMutationState != ModuleMutationState.IDLE || this.moduleRemovalPending) {
            return false;
        }
        boolean z = this.isToggling || this.isSavingSettings;
        boolean z2 = (this.fullRollback instanceof RollbackInProgress) || (this.modulePurge instanceof PurgeInProgress);
        ControlAvailability serviceStatus = this.status;
        // Throws if status or moduleInstallState is null, because the main constructor does not
        // check these two.
        serviceStatus.getClass();
        ModuleInstallState moduleInstallState = this.moduleInstallState;
        moduleInstallState.getClass();
        return CollectionUtils.listOf(ControlAvailability.RUNNING, ControlAvailability.DEGRADED, ControlAvailability.STOPPED).contains(serviceStatus) && this.hasRootAccess && CollectionUtils.listOf(ModuleInstallState.READY, ModuleInstallState.DISABLED).contains(moduleInstallState) && !z && !this.isUpdating && !this.isCheckingForUpdates && !z2;
    }

    /**
     * Applies the same status, root, install-state and busy checks as isReadyForModuleAction,
     * except that a pending module removal does not block a purge.
     */
    public final boolean canPurgeModule() {
        return CollectionUtils.listOf(ControlAvailability.RUNNING, ControlAvailability.DEGRADED, ControlAvailability.STOPPED).contains(this.status) && this.hasRootAccess && this.moduleMutationState == ModuleMutationState.IDLE && CollectionUtils.listOf(ModuleInstallState.READY, ModuleInstallState.DISABLED).contains(this.moduleInstallState) && !this.isToggling && !this.isCheckingForUpdates && !this.isUpdating && !this.isSavingSettings && !(this.fullRollback instanceof RollbackInProgress) && !(this.modulePurge instanceof PurgeInProgress);
    }

    /**
     * True only for a READY module with an IDLE mutation state and no removal pending; a DISABLED
     * module counts as not ready.
     */
    public final boolean isModuleReady() {
        ModuleInstallState moduleInstallState = this.moduleInstallState;
        moduleInstallState.getClass();
        return moduleInstallState == ModuleInstallState.READY && this.moduleMutationState == ModuleMutationState.IDLE && !this.moduleRemovalPending;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ControlUiState)) {
            return false;
        }
        ControlUiState controlUiState = (ControlUiState) obj;
        // Enum fields, pendingDialog and lastResult are compared by identity and the rest through
        // PathUtils.equal. updateProgress uses Float.compare, so NaN equals NaN while 0.0f and
        // -0.0f differ.
        return this.isRunning == controlUiState.isRunning && this.status == controlUiState.status && PathUtils.equal(this.serviceUptime, controlUiState.serviceUptime) && this.autostart == controlUiState.autostart && this.tethering == controlUiState.tethering && PathUtils.equal(this.moduleVersion, controlUiState.moduleVersion) && PathUtils.equal(this.networkType, controlUiState.networkType) && this.iptablesActive == controlUiState.iptablesActive && this.nfqueueRulesCount == controlUiState.nfqueueRulesCount && PathUtils.equal(this.processStats, controlUiState.processStats) && this.isToggling == controlUiState.isToggling && this.canStopService == controlUiState.canStopService && this.showQuicBanner == controlUiState.showQuicBanner && this.hasRootAccess == controlUiState.hasRootAccess && this.rootAccessState == controlUiState.rootAccessState && this.moduleInstallState == controlUiState.moduleInstallState && this.pendingModuleState == controlUiState.pendingModuleState && this.moduleMutationState == controlUiState.moduleMutationState && this.moduleRemovalPending == controlUiState.moduleRemovalPending && this.nfqueueSupported == controlUiState.nfqueueSupported && this.isCheckingForUpdates == controlUiState.isCheckingForUpdates && this.isUpdating == controlUiState.isUpdating && this.isSavingSettings == controlUiState.isSavingSettings && this.hasAuthoritativeRuntimeSettings == controlUiState.hasAuthoritativeRuntimeSettings && PathUtils.equal(this.moduleDiagnostic, controlUiState.moduleDiagnostic) && Float.compare(this.updateProgress, controlUiState.updateProgress) == 0 && PathUtils.equal(this.updateStatus, controlUiState.updateStatus) && this.pendingDialog == controlUiState.pendingDialog && PathUtils.equal(this.updateRelease, controlUiState.updateRelease) && PathUtils.equal(this.errorDialog, controlUiState.errorDialog) && PathUtils.equal(this.fullRollback, controlUiState.fullRollback) && PathUtils.equal(this.modulePurge, controlUiState.modulePurge) && this.modulePurgeCompleted == controlUiState.modulePurgeCompleted && this.lastResult == controlUiState.lastResult && PathUtils.equal(this.message, controlUiState.message);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order, multiplying by 31 between steps. Each nullable
        // field adds 0 when null: serviceUptime, rootAccessState, moduleDiagnostic, updateStatus,
        // pendingDialog, updateRelease, errorDialog, lastResult and message. The other fields are
        // dereferenced directly.
        int combineBoolean = Boolean.hashCode(this.isRunning) * 31;
        int hashCode = (this.status.hashCode() + combineBoolean) * 31;
        ServiceUptime serviceUptime = this.serviceUptime;
        // serviceUptime adds the hash of its long value, not its own hashCode.
        int hashCode1 = HashUtil.combineString(HashUtil.combineBoolean(HashUtil.combineBoolean((hashCode + (serviceUptime == null ? 0 : Long.hashCode(serviceUptime.value))) * 31, 31, this.autostart), 31, this.tethering), 31, this.moduleVersion);
        int hashCode2 = HashUtil.combineBoolean((this.networkType.hashCode() + hashCode1) * 31, 31, this.iptablesActive);
        int hashCode3 = HashUtil.combineInt(this.nfqueueRulesCount, hashCode2, 31);
        int hashCode4 = HashUtil.combineBoolean(HashUtil.combineBoolean(HashUtil.combineBoolean(HashUtil.combineBoolean((this.processStats.hashCode() + hashCode3) * 31, 31, this.isToggling), 31, this.canStopService), 31, this.showQuicBanner), 31, this.hasRootAccess);
        RootAccessState rootAccessState = this.rootAccessState;
        int hashCode5 = (hashCode4 + (rootAccessState == null ? 0 : rootAccessState.hashCode())) * 31;
        int hashCode6 = (this.moduleInstallState.hashCode() + hashCode5) * 31;
        int hashCode7 = (this.pendingModuleState.hashCode() + hashCode6) * 31;
        int hashCode8 = HashUtil.combineBoolean(HashUtil.combineBoolean(HashUtil.combineBoolean(HashUtil.combineBoolean(HashUtil.combineBoolean(HashUtil.combineBoolean((this.moduleMutationState.hashCode() + hashCode7) * 31, 31, this.moduleRemovalPending), 31, this.nfqueueSupported), 31, this.isCheckingForUpdates), 31, this.isUpdating), 31, this.isSavingSettings), 31, this.hasAuthoritativeRuntimeSettings);
        String moduleDiagnostic = this.moduleDiagnostic;
        int hashCode9 = (hashCode8 + (moduleDiagnostic == null ? 0 : moduleDiagnostic.hashCode())) * 31;
        int hashCode10 = HashUtil.combineFloat(this.updateProgress, hashCode9, 31);
        ErrorMessage errorMessage = this.updateStatus;
        int hashCode11 = (hashCode10 + (errorMessage == null ? 0 : errorMessage.hashCode())) * 31;
        OperationType dialogKind = this.pendingDialog;
        int hashCode12 = (hashCode11 + (dialogKind == null ? 0 : dialogKind.hashCode())) * 31;
        UpdateRelease updateRelease = this.updateRelease;
        int hashCode13 = (hashCode12 + (updateRelease == null ? 0 : updateRelease.hashCode())) * 31;
        ErrorInfo errorInfo = this.errorDialog;
        int hashCode14 = (hashCode13 + (errorInfo == null ? 0 : errorInfo.hashCode())) * 31;
        int hashCode15 = (this.fullRollback.hashCode() + hashCode14) * 31;
        int hashCode16 = HashUtil.combineBoolean((this.modulePurge.hashCode() + hashCode15) * 31, 31, this.modulePurgeCompleted);
        LastResult lastResult = this.lastResult;
        int hashCode17 = (hashCode16 + (lastResult == null ? 0 : lastResult.hashCode())) * 31;
        ErrorMessage errorMessage2 = this.message;
        return hashCode17 + (errorMessage2 == null ? 0 : errorMessage2.hashCode());
    }

    @Override
    public final String toString() {
        return "ControlUiState(isRunning=" + this.isRunning + ", status=" + this.status + ", serviceUptime=" + this.serviceUptime + ", autostart=" + this.autostart + ", tethering=" + this.tethering + ", moduleVersion=" + this.moduleVersion + ", networkType=" + this.networkType + ", iptablesActive=" + this.iptablesActive + ", nfqueueRulesCount=" + this.nfqueueRulesCount + ", processStats=" + this.processStats + ", isToggling=" + this.isToggling + ", canStopService=" + this.canStopService + ", showQuicBanner=" + this.showQuicBanner + ", hasRootAccess=" + this.hasRootAccess + ", rootAccessState=" + this.rootAccessState + ", moduleInstallState=" + this.moduleInstallState + ", pendingModuleState=" + this.pendingModuleState + ", moduleMutationState=" + this.moduleMutationState + ", moduleRemovalPending=" + this.moduleRemovalPending + ", nfqueueSupported=" + this.nfqueueSupported + ", isCheckingForUpdates=" + this.isCheckingForUpdates + ", isUpdating=" + this.isUpdating + ", isSavingSettings=" + this.isSavingSettings + ", hasAuthoritativeRuntimeSettings=" + this.hasAuthoritativeRuntimeSettings + ", moduleDiagnostic=" + this.moduleDiagnostic + ", updateProgress=" + this.updateProgress + ", updateStatus=" + this.updateStatus + ", pendingDialog=" + this.pendingDialog + ", updateRelease=" + this.updateRelease + ", errorDialog=" + this.errorDialog + ", fullRollback=" + this.fullRollback + ", modulePurge=" + this.modulePurge + ", modulePurgeCompleted=" + this.modulePurgeCompleted + ", lastResult=" + this.lastResult + ", message=" + this.message + ")";
    }

    /**
     * Stores each argument as given. Only rollbackState and purgeState are rejected here when
     * null; the other fields that copy requires to be non-null are checked there, not here.
     */
    public ControlUiState(boolean z, ControlAvailability serviceStatus, ServiceUptime serviceUptime, boolean z2, boolean z3, String str, ErrorMessage errorMessage, boolean z4, int i, ProcessStats processStats, boolean z5, boolean z6, boolean z7, boolean z8, RootAccessState rootAccessState, ModuleInstallState moduleInstallState, PendingModuleState pendingModuleState, ModuleMutationState moduleMutationState, boolean z9, boolean z10, boolean z11, boolean z12, boolean z13, boolean z14, String str2, float f, ErrorMessage errorMessage2, OperationType dialogKind, UpdateRelease updateRelease, ErrorInfo errorInfo, RollbackState rollbackState, PurgeState purgeState, boolean z15, LastResult lastResult, ErrorMessage errorMessage3) {
        rollbackState.getClass();
        purgeState.getClass();
        this.isRunning = z;
        this.status = serviceStatus;
        this.serviceUptime = serviceUptime;
        this.autostart = z2;
        this.tethering = z3;
        this.moduleVersion = str;
        this.networkType = errorMessage;
        this.iptablesActive = z4;
        this.nfqueueRulesCount = i;
        this.processStats = processStats;
        this.isToggling = z5;
        this.canStopService = z6;
        this.showQuicBanner = z7;
        this.hasRootAccess = z8;
        this.rootAccessState = rootAccessState;
        this.moduleInstallState = moduleInstallState;
        this.pendingModuleState = pendingModuleState;
        this.moduleMutationState = moduleMutationState;
        this.moduleRemovalPending = z9;
        this.nfqueueSupported = z10;
        this.isCheckingForUpdates = z11;
        this.isUpdating = z12;
        this.isSavingSettings = z13;
        this.hasAuthoritativeRuntimeSettings = z14;
        this.moduleDiagnostic = str2;
        this.updateProgress = f;
        this.updateStatus = errorMessage2;
        this.pendingDialog = dialogKind;
        this.updateRelease = updateRelease;
        this.errorDialog = errorInfo;
        this.fullRollback = rollbackState;
        this.modulePurge = purgeState;
        this.modulePurgeCompleted = z15;
        this.lastResult = lastResult;
        this.message = errorMessage3;
    }
}

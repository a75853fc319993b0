/*
 * Immutable snapshot of a service's process, its packet-queue firewall rules and its lifecycle
 * metadata, with two verdicts over it. isStopped requires root, complete metadata, a declared
 * status of stopped, no running process, no owned state, inactive iptables and zero rule counts.
 * isHealthy requires a verified running process with a well-formed pid, start time, owner
 * generation and queue number, plus rule counts that add up. Both verdicts accept only the IDLE,
 * RECOVERED, OWNED and UNKNOWN lifecycle states, and equals, hashCode and toString cover all
 * thirty fields.
 */
package unnamed;

import java.util.regex.Pattern;

public final class ServiceStatus {

    /**
     * Both verdicts require this to be true.
     */
    public final boolean rootGranted;

    /**
     * isHealthy needs true and isStopped needs false.
     */
    public final boolean processRunning;

    /**
     * The masked constructor's default is GRANTED or SHELL_FAILURE, picked from rootGranted.
     */
    public final RootState rootAccessState;

    /**
     * isHealthy needs a positive decimal with no leading zero, such as 1234; an empty string, 0 or
     * 0123 fails.
     */
    public final String pid;

    /**
     * Must equal expectedRulesCount for a healthy status and be 0 for a stopped one.
     */
    public final int nfqueueRulesCount;

    /**
     * isHealthy needs true and isStopped needs false.
     */
    public final boolean iptablesActive;

    /**
     * Must be false for isStopped; isHealthy does not read it.
     */
    public final boolean hasOwnedState;

    /**
     * Compared with the literals ok and stopped by the two verdicts; the masked default unknown
     * satisfies neither.
     */
    public final String declaredStatus;

    public final boolean pidVerified;

    /**
     * isHealthy passes it to PidValidator.isValid.
     */
    public final String pidStarttime;

    /**
     * Must be non-empty and hold only letters, digits, dot, underscore and hyphen to count as
     * healthy.
     */
    public final String ownerGeneration;

    /**
     * Nullable; isHealthy needs a value from 1 to 65535.
     */
    public final Integer qnum;

    public final boolean ipv4Active;

    /**
     * May be false in a healthy status only when ipv6RulesCount is 0.
     */
    public final boolean ipv6Active;

    /**
     * In a healthy status this must be positive and equal ipv4RulesCount plus ipv6RulesCount.
     */
    public final int expectedRulesCount;

    public final int ipv4RulesCount;

    public final int ipv6RulesCount;

    /**
     * chainsCount and anchorsCount take part in equality and hashing but in neither verdict.
     */
    public final int chainsCount;

    public final int anchorsCount;

    public final boolean nfqueueSupported;

    public final boolean queueBypassSupported;

    public final boolean rulesetVerified;

    public final boolean ownerMetadataVerified;

    /**
     * updateBlocked and uninstallTombstone are not read by either verdict.
     */
    public final boolean updateBlocked;

    public final boolean uninstallTombstone;

    /**
     * Any state outside IDLE, RECOVERED, OWNED and UNKNOWN fails both verdicts.
     */
    public final RecoveryState lifecycleState;

    public final String lifecycleOwnerKind;

    /**
     * Required by both verdicts.
     */
    public final boolean metadataComplete;

    /**
     * error and lifecycleError have no mask bit, so the masked constructor always passes them
     * through unchanged.
     */
    public final String error;

    public final LifecycleError lifecycleError;

    public ServiceStatus(boolean rootGranted, boolean processRunning, RootState rootAccessState,
            String pid, int nfqueueRulesCount, boolean iptablesActive, boolean hasOwnedState,
            String declaredStatus, boolean pidVerified, String pidStarttime, String ownerGeneration,
            Integer qnum, boolean ipv4Active, boolean ipv6Active, int expectedRulesCount,
            int ipv4RulesCount, int ipv6RulesCount, int chainsCount, int anchorsCount,
            boolean nfqueueSupported, boolean queueBypassSupported, boolean rulesetVerified,
            boolean ownerMetadataVerified, boolean updateBlocked, boolean uninstallTombstone,
            RecoveryState lifecycleState, String lifecycleOwnerKind, boolean metadataComplete,
            String error, LifecycleError lifecycleError) {
        // Stores every value as given, without checks; validation happens only in the verdict
        // methods.
        this.rootGranted = rootGranted;
        this.processRunning = processRunning;
        this.rootAccessState = rootAccessState;
        this.pid = pid;
        this.nfqueueRulesCount = nfqueueRulesCount;
        this.iptablesActive = iptablesActive;
        this.hasOwnedState = hasOwnedState;
        this.declaredStatus = declaredStatus;
        this.pidVerified = pidVerified;
        this.pidStarttime = pidStarttime;
        this.ownerGeneration = ownerGeneration;
        this.qnum = qnum;
        this.ipv4Active = ipv4Active;
        this.ipv6Active = ipv6Active;
        this.expectedRulesCount = expectedRulesCount;
        this.ipv4RulesCount = ipv4RulesCount;
        this.ipv6RulesCount = ipv6RulesCount;
        this.chainsCount = chainsCount;
        this.anchorsCount = anchorsCount;
        this.nfqueueSupported = nfqueueSupported;
        this.queueBypassSupported = queueBypassSupported;
        this.rulesetVerified = rulesetVerified;
        this.ownerMetadataVerified = ownerMetadataVerified;
        this.updateBlocked = updateBlocked;
        this.uninstallTombstone = uninstallTombstone;
        this.lifecycleState = lifecycleState;
        this.lifecycleOwnerKind = lifecycleOwnerKind;
        this.metadataComplete = metadataComplete;
        this.error = error;
        this.lifecycleError = lifecycleError;
    }

    // Arguments whose bit is set in mask are replaced by their default values.
    public ServiceStatus(
            boolean rootGranted,
            boolean processRunning,
            RootState rootAccessState,
            String pid,
            int nfqueueRulesCount,
            boolean iptablesActive,
            boolean hasOwnedState,
            String declaredStatus,
            boolean pidVerified,
            String pidStarttime,
            String ownerGeneration,
            Integer qnum,
            boolean ipv4Active,
            boolean ipv6Active,
            int expectedRulesCount,
            int ipv4RulesCount,
            int ipv6RulesCount,
            int chainsCount,
            int anchorsCount,
            boolean nfqueueSupported,
            boolean queueBypassSupported,
            boolean rulesetVerified,
            boolean ownerMetadataVerified,
            boolean updateBlocked,
            boolean uninstallTombstone,
            RecoveryState lifecycleState,
            String lifecycleOwnerKind,
            boolean metadataComplete,
            String error,
            LifecycleError lifecycleError,
            int mask) {
        // Bit 4 stands for the third parameter, and each later parameter doubles the bit, up to
        // 134217728 for metadataComplete; bits 1 and 2 are never read. Defaults are false, 0, an
        // empty string, unknown, null for qnum and RecoveryState.UNKNOWN. Example: mask 12 (4 | 8)
        // with rootGranted true yields rootAccessState GRANTED and an empty pid, with everything
        // else as passed.
        this(
                rootGranted,
                processRunning,
                (mask & 4) != 0
                        ? (rootGranted ? RootState.GRANTED : RootState.SHELL_FAILURE)
                        : rootAccessState,
                (mask & 8) != 0 ? "" : pid,
                (mask & 16) != 0 ? 0 : nfqueueRulesCount,
                (mask & 32) != 0 ? false : iptablesActive,
                (mask & 64) != 0 ? false : hasOwnedState,
                (mask & 128) != 0 ? "unknown" : declaredStatus,
                (mask & 256) != 0 ? false : pidVerified,
                (mask & 512) != 0 ? "" : pidStarttime,
                (mask & 1024) != 0 ? "" : ownerGeneration,
                (mask & 2048) != 0 ? null : qnum,
                (mask & 4096) != 0 ? false : ipv4Active,
                (mask & 8192) != 0 ? false : ipv6Active,
                (mask & 16384) != 0 ? 0 : expectedRulesCount,
                (mask & 32768) != 0 ? 0 : ipv4RulesCount,
                (mask & 65536) != 0 ? 0 : ipv6RulesCount,
                (mask & 131072) != 0 ? 0 : chainsCount,
                (mask & 262144) != 0 ? 0 : anchorsCount,
                (mask & 524288) != 0 ? false : nfqueueSupported,
                (mask & 1048576) != 0 ? false : queueBypassSupported,
                (mask & 2097152) != 0 ? false : rulesetVerified,
                (mask & 4194304) != 0 ? false : ownerMetadataVerified,
                (mask & 8388608) != 0 ? false : updateBlocked,
                (mask & 16777216) != 0 ? false : uninstallTombstone,
                ((mask & 33554432) != 0 ? RecoveryState.UNKNOWN : lifecycleState),
                (mask & 67108864) != 0 ? "unknown" : lifecycleOwnerKind,
                (mask & 134217728) != 0 ? false : metadataComplete,
                error,
                lifecycleError);
    }

    /**
     * Every check must pass. ipv4Active, ipv6Active, the verification flags and the chain and
     * anchor counts are not consulted, so a status that still counts chains can read as stopped.
     */
    public final boolean isStopped() {
        return this.rootGranted
                && this.metadataComplete
                && PathUtils.areEqual(this.declaredStatus, "stopped")
                && !this.processRunning
                && SetOperations.setOf(RecoveryState.IDLE, RecoveryState.RECOVERED, RecoveryState.OWNED, RecoveryState.UNKNOWN).contains(this.lifecycleState)
                && !this.hasOwnedState
                && !this.iptablesActive
                && this.nfqueueRulesCount == 0
                && this.expectedRulesCount == 0
                && this.ipv4RulesCount == 0
                && this.ipv6RulesCount == 0;
    }

    /**
     * Checks run left to right and stop at the first failure, so the qnum null test comes before
     * its unboxing.
     */
    public final boolean isHealthy() {
        // Assigned inside the condition so that qnum is read once, then null-checked before
        // intValue.
        Integer num;
        // Rule counts must agree: expected 6 with nfqueue 6, ipv4 4 and ipv6 2 passes if
        // ipv6Active is true and fails if it is false, while ipv4 0 fails even when the sum
        // matches.
        return this.rootGranted
                && this.processRunning
                && this.iptablesActive
                && PathUtils.areEqual(this.declaredStatus, "ok")
                && this.metadataComplete
                && this.pidVerified
                && this.ownerMetadataVerified
                && Pattern.compile("[1-9][0-9]*").matcher(this.pid).matches()
                && PidValidator.isValid(this.pidStarttime)
                && Pattern.compile("[A-Za-z0-9._-]+").matcher(this.ownerGeneration).matches()
                && (num = this.qnum) != null
                && num.intValue() >= 1
                && num.intValue() <= 65535
                && this.ipv4Active
                && this.nfqueueSupported
                && this.queueBypassSupported
                && SetOperations.setOf(RecoveryState.IDLE, RecoveryState.RECOVERED, RecoveryState.OWNED, RecoveryState.UNKNOWN).contains(this.lifecycleState)
                && this.rulesetVerified
                && this.expectedRulesCount > 0
                && this.nfqueueRulesCount == this.expectedRulesCount
                && this.ipv4RulesCount > 0
                && this.ipv4RulesCount + this.ipv6RulesCount == this.expectedRulesCount
                && (this.ipv6Active || this.ipv6RulesCount == 0);
    }

    /**
     * Enums compare by identity and the other reference fields through PathUtils.areEqual; every
     * field takes part, so two snapshots that differ only in error are unequal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ServiceStatus)) return false;
        ServiceStatus rhs = (ServiceStatus) other;
        return this.rootGranted == rhs.rootGranted
                && this.processRunning == rhs.processRunning
                && this.rootAccessState == rhs.rootAccessState
                && PathUtils.areEqual(this.pid, rhs.pid)
                && this.nfqueueRulesCount == rhs.nfqueueRulesCount
                && this.iptablesActive == rhs.iptablesActive
                && this.hasOwnedState == rhs.hasOwnedState
                && PathUtils.areEqual(this.declaredStatus, rhs.declaredStatus)
                && this.pidVerified == rhs.pidVerified
                && PathUtils.areEqual(this.pidStarttime, rhs.pidStarttime)
                && PathUtils.areEqual(this.ownerGeneration, rhs.ownerGeneration)
                && PathUtils.areEqual(this.qnum, rhs.qnum)
                && this.ipv4Active == rhs.ipv4Active
                && this.ipv6Active == rhs.ipv6Active
                && this.expectedRulesCount == rhs.expectedRulesCount
                && this.ipv4RulesCount == rhs.ipv4RulesCount
                && this.ipv6RulesCount == rhs.ipv6RulesCount
                && this.chainsCount == rhs.chainsCount
                && this.anchorsCount == rhs.anchorsCount
                && this.nfqueueSupported == rhs.nfqueueSupported
                && this.queueBypassSupported == rhs.queueBypassSupported
                && this.rulesetVerified == rhs.rulesetVerified
                && this.ownerMetadataVerified == rhs.ownerMetadataVerified
                && this.updateBlocked == rhs.updateBlocked
                && this.uninstallTombstone == rhs.uninstallTombstone
                && this.lifecycleState == rhs.lifecycleState
                && PathUtils.areEqual(this.lifecycleOwnerKind, rhs.lifecycleOwnerKind)
                && this.metadataComplete == rhs.metadataComplete
                && PathUtils.areEqual(this.error, rhs.error)
                && PathUtils.areEqual(this.lifecycleError, rhs.lifecycleError);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order as equals through HashUtil helpers with a factor of
        // 31, so equal snapshots hash alike.
        int hashRunning = HashUtil.combine(Boolean.hashCode(this.rootGranted) * 31, 31, this.processRunning);
        // rootAccessState is hashed directly, so it must not be null here; lifecycleState below is
        // treated the same way.
        int hashPid = HashUtil.combineString((this.rootAccessState.hashCode() + hashRunning) * 31, 31, this.pid);
        int hashGeneration = HashUtil.combineString(HashUtil.combineString(HashUtil.combine(HashUtil.combineString(
                HashUtil.combine(HashUtil.combine(HashUtil.combineInt(this.nfqueueRulesCount, hashPid, 31), 31,
                        this.iptablesActive), 31, this.hasOwnedState), 31, this.declaredStatus), 31, this.pidVerified), 31,
                this.pidStarttime), 31, this.ownerGeneration);
        // A null qnum adds 0 instead of throwing.
        Integer num = this.qnum;
        int hashIpv6Active = HashUtil.combine(HashUtil.combine((hashGeneration + (num == null ? 0 : num.hashCode())) * 31,
                31, this.ipv4Active), 31, this.ipv6Active);
        int hashExpected = HashUtil.combineInt(this.expectedRulesCount, hashIpv6Active, 31);
        int hashIpv4Rules = HashUtil.combineInt(this.ipv4RulesCount, hashExpected, 31);
        int hashIpv6Rules = HashUtil.combineInt(this.ipv6RulesCount, hashIpv4Rules, 31);
        int hashChains = HashUtil.combineInt(this.chainsCount, hashIpv6Rules, 31);
        int hashTombstone = HashUtil.combine(HashUtil.combine(HashUtil.combine(HashUtil.combine(HashUtil.combine(
                HashUtil.combine(HashUtil.combineInt(this.anchorsCount, hashChains, 31), 31, this.nfqueueSupported), 31,
                this.queueBypassSupported), 31, this.rulesetVerified), 31, this.ownerMetadataVerified), 31,
                this.updateBlocked), 31, this.uninstallTombstone);
        int hashComplete = HashUtil.combine(HashUtil.combineString((this.lifecycleState.hashCode() + hashTombstone) * 31, 31,
                this.lifecycleOwnerKind), 31, this.metadataComplete);
        String str = this.error;
        // A null error or lifecycleError also adds 0.
        int hashError = (hashComplete + (str == null ? 0 : str.hashCode())) * 31;
        LifecycleError lifecycleError = this.lifecycleError;
        return hashError + (lifecycleError != null ? lifecycleError.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Lists the fields in constructor order; strings print without quotes, so an empty pid
        // shows as pid=.
        return "ServiceStatus(rootGranted=" + this.rootGranted
                + ", processRunning=" + this.processRunning
                + ", rootAccessState=" + this.rootAccessState
                + ", pid=" + this.pid
                + ", nfqueueRulesCount=" + this.nfqueueRulesCount
                + ", iptablesActive=" + this.iptablesActive
                + ", hasOwnedState=" + this.hasOwnedState
                + ", declaredStatus=" + this.declaredStatus
                + ", pidVerified=" + this.pidVerified
                + ", pidStarttime=" + this.pidStarttime
                + ", ownerGeneration=" + this.ownerGeneration
                + ", qnum=" + this.qnum
                + ", ipv4Active=" + this.ipv4Active
                + ", ipv6Active=" + this.ipv6Active
                + ", expectedRulesCount=" + this.expectedRulesCount
                + ", ipv4RulesCount=" + this.ipv4RulesCount
                + ", ipv6RulesCount=" + this.ipv6RulesCount
                + ", chainsCount=" + this.chainsCount
                + ", anchorsCount=" + this.anchorsCount
                + ", nfqueueSupported=" + this.nfqueueSupported
                + ", queueBypassSupported=" + this.queueBypassSupported
                + ", rulesetVerified=" + this.rulesetVerified
                + ", ownerMetadataVerified=" + this.ownerMetadataVerified
                + ", updateBlocked=" + this.updateBlocked
                + ", uninstallTombstone=" + this.uninstallTombstone
                + ", lifecycleState=" + this.lifecycleState
                + ", lifecycleOwnerKind=" + this.lifecycleOwnerKind
                + ", metadataComplete=" + this.metadataComplete
                + ", error=" + this.error
                + ", lifecycleError=" + this.lifecycleError + ")";
    }
}

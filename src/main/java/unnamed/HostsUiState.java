package unnamed;

import java.util.Objects;
import java.util.Set;

import kotlin.collections.EmptySet;

/**
 * What the DNS screen shows: the catalog loaded from hosts.ini (hosts; null until loaded or after
 * it was dropped), the chosen DNS preset (editCount holds the preset index), the selected DNS
 * services (selectedKeys) and direct services (modifiedKeys) by name, the running operation with
 * its message, the parse error of hosts.ini, the message shown instead of the catalog when it
 * could not be loaded, and the outcome message of the last operation. Immutable; changed through
 * copy.
 */
public final class HostsUiState {
    /**
     * Null makes isLoaded false, so the selection cannot change.
     */
    public final HostsIniData hosts;
    /**
     * A preset index, not a count; 0 by default, and printed as presetIndex.
     */
    public final int editCount;
    /**
     * Raw sets compared with Set.equals, so order and set class do not affect equality.
     */
    public final Set selectedKeys;
    public final Set modifiedKeys;
    public final ProgressKind progress;
    public final ErrorMessage progressMessage;
    public final String loadError;
    public final ErrorMessage detailMessage;
    public final ErrorMessage statusMessage;

    public HostsUiState(HostsIniData hosts, int editCount, Set selectedKeys, Set modifiedKeys, ProgressKind progress,
            ErrorMessage progressMessage, String loadError, ErrorMessage detailMessage, ErrorMessage statusMessage) {
        this.hosts = hosts;
        this.editCount = editCount;
        this.selectedKeys = selectedKeys;
        this.modifiedKeys = modifiedKeys;
        this.progress = progress;
        this.progressMessage = progressMessage;
        this.loadError = loadError;
        this.detailMessage = detailMessage;
        this.statusMessage = statusMessage;
    }

    /** Nothing loaded yet, nothing selected, no operation running. */
    public HostsUiState() {
        // Empty sets rather than null, so membership checks need no null test.
        this(null, 0, EmptySet.INSTANCE, EmptySet.INSTANCE, null, null, null, null, null);
    }

    /**
     * Copies state, taking from it every field whose bit is set in keep (bit 0 = hosts ...
     * bit 8 = statusMessage) and the given value for every other field.
     */
    public static HostsUiState copy(HostsUiState state, HostsIniData hosts, int editCount, Set selectedKeys,
            Set modifiedKeys, ProgressKind progress, ErrorMessage progressMessage, String loadError,
            ErrorMessage detailMessage, ErrorMessage statusMessage, int keep) {
        // keep 511 returns an equal copy; keep 463 (511 minus 16 and 32) replaces only progress
        // and progressMessage.
        return new HostsUiState(
                (keep & 1) != 0 ? state.hosts : hosts,
                (keep & 2) != 0 ? state.editCount : editCount,
                (keep & 4) != 0 ? state.selectedKeys : selectedKeys,
                (keep & 8) != 0 ? state.modifiedKeys : modifiedKeys,
                (keep & 16) != 0 ? state.progress : progress,
                (keep & 32) != 0 ? state.progressMessage : progressMessage,
                (keep & 64) != 0 ? state.loadError : loadError,
                (keep & 128) != 0 ? state.detailMessage : detailMessage,
                (keep & 256) != 0 ? state.statusMessage : statusMessage);
    }

    /** The catalog is there and no load, apply or reset is running, so the selection may change. */
    public boolean isLoaded() {
        // Both are needed: a catalog stays read-only while an operation runs.
        return hosts != null && progress == null;
    }

    /** No operation is running, so the managed block may be removed. */
    public boolean canReset() {
        // Unlike isLoaded, needs no catalog, so a reset is possible even when hosts.ini failed to
        // load.
        return progress == null;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HostsUiState)) {
            return false;
        }
        HostsUiState that = (HostsUiState) other;
        // Every field takes part, messages included, so any change gives an unequal state.
        return Objects.equals(hosts, that.hosts) && editCount == that.editCount
                && Objects.equals(selectedKeys, that.selectedKeys) && Objects.equals(modifiedKeys, that.modifiedKeys)
                && progress == that.progress && Objects.equals(progressMessage, that.progressMessage)
                && Objects.equals(loadError, that.loadError) && Objects.equals(detailMessage, that.detailMessage)
                && Objects.equals(statusMessage, that.statusMessage);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields equals compares, keeping the two consistent.
        return Objects.hash(hosts, editCount, selectedKeys, modifiedKeys, progress, progressMessage, loadError,
                detailMessage, statusMessage);
    }

    @Override
    public String toString() {
        // Prints editCount, selectedKeys and modifiedKeys under their meanings: presetIndex,
        // selectedDns, selectedDirect.
        return "HostsUiState(hosts=" + hosts + ", presetIndex=" + editCount + ", selectedDns=" + selectedKeys
                + ", selectedDirect=" + modifiedKeys + ", progress=" + progress + ", progressMessage=" + progressMessage
                + ", loadError=" + loadError + ", detailMessage=" + detailMessage + ", statusMessage=" + statusMessage + ")";
    }
}

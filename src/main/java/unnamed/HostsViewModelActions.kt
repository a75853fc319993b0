@file:JvmName("HostsViewModelActions")

package unnamed

import com.zapret2.app.R
import java.util.LinkedHashSet
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

// What the DNS screen and the apply code ask of HostsViewModel beyond its own members: the
// preset and service choices, the apply, the rollback and the apply's outcome (the reset confirm
// is ActionRunner kind 15).

@Suppress("UNCHECKED_CAST")
private val HostsViewModel.hostsState: MutableStateFlow<HostsUiState>
    get() = state as MutableStateFlow<HostsUiState>

/** Chooses the DNS preset at index while the catalog is loaded and idle. */
fun HostsViewModel.selectPreset(index: Int) {
    // The state is returned unchanged when it is not loaded, no catalog is held or the index is
    // outside dnsPresets.
    hostsState.update { current ->
        val catalog = current.hosts
        if (!current.isLoaded() || catalog == null || index !in catalog.dnsPresets.indices) current
        else HostsUiState.copy(current, null, index, null, null, null, null, null, null, null, 509)
    }
}

/** Adds or removes one DNS service (by name) from the selection. */
fun HostsViewModel.setDnsService(name: String, checked: Boolean) {
    hostsState.update { current ->
        if (!current.isLoaded()) current
        else HostsUiState.copy(current, null, 0, toggled(current.selectedKeys, name, checked), null, null, null, null, null, null, 507)
    }
}

/** Adds or removes one direct service (by name) from the selection. */
fun HostsViewModel.setDirectService(name: String, checked: Boolean) {
    hostsState.update { current ->
        if (!current.isLoaded()) current
        else HostsUiState.copy(current, null, 0, null, toggled(current.modifiedKeys, name, checked), null, null, null, null, null, 503)
    }
}

/**
 * A fresh LinkedHashSet keeps the selection order and leaves the state's own set untouched; adding
 * a present name or removing an absent one changes nothing.
 */
private fun toggled(selection: Set<*>, name: String, checked: Boolean): Set<String> {
    val names = LinkedHashSet<String>()
    for (entry in selection) names.add(entry as String)
    if (checked) names.add(name) else names.remove(name)
    return names
}

/**
 * Writes the chosen preset and services into the hosts file and saves them (DnsApplyCoroutine on
 * the view model's scope); ignored unless the catalog is loaded and nothing else runs.
 */
fun HostsViewModel.applySelection() {
    var started: HostsUiState? = null
    // update may run this lambda more than once when the state changes concurrently, so started is
    // set on every run and the last run decides.
    hostsState.update { current ->
        if (!current.isLoaded()) {
            started = null
            current
        } else {
            started = current
            HostsUiState.copy(current, null, 0, null, null, ProgressKind.APPLY,
                ResourceErrorMessage(R.string.dns_applying), null, null, null, 463)
        }
    }
    // Nothing is launched when the state was not loaded or holds no catalog.
    val from = started ?: return
    val catalog = from.hosts ?: return
    // Copies, so later selection changes in the state do not alter what this apply writes.
    val dns = LinkedHashSet<Any?>(from.selectedKeys)
    val direct = LinkedHashSet<Any?>(from.modifiedKeys)
    Coroutines.launch(ViewModelScopes.scopeOf(this), null, null,
        DnsApplyCoroutine(from.editCount, null, this, catalog, dns, direct), 3)
}

/** Puts back the hosts file that the last write replaced; false when that fails. */
fun HostsViewModel.restoreHosts(target: HostsTarget): Boolean = hostsManager.restore(target)

/**
 * The outcome of a written apply from the module state read after it: the module's own status,
 * or, when the state could not be read (HostsStatusUnknown), saved but not known to be live.
 */
fun HostsViewModel.completeApply(status: Any): HostsStatus =
    if (status is ModuleCheck) HostsViewModel.toStatus(this, status) ?: ModuleInactive else ModuleInactive

/** updateStatus under the name the apply coroutine calls it; no result counts as a failed save. */
fun HostsViewModel.updateState(status: HostsStatus?, liveMessage: Int, rebootMessage: Int, failedMessage: Int,
        blockedMessage: Int, resetOnBlocking: Boolean) {
    // A null status is passed on as Saved.
    updateStatus(status ?: Saved, liveMessage, rebootMessage, failedMessage, blockedMessage, resetOnBlocking)
}

package unnamed

import java.io.IOException

// Names under which the DNS apply code (DnsApplyCoroutine.kt, DnsHostsUpdateCoroutine.kt) refers
// to the hosts statuses that HostsViewModel.updateStatus turns into messages.

/** The outcome of an apply. */
typealias DnsApplyResult = HostsStatus

/** Nothing was saved: the catalog, the hosts file or the new text could not be used. */
typealias DnsApplyFailed = Saved

/** Any other error of the apply worker. */
typealias DnsErrorResult = Saved

/** The apply was refused by the module gate (update or removal pending). */
typealias DnsPreferenceFailureResult = Restored

/** The gate's refusal, as the apply worker throws it. */
typealias PreferenceFailure = AccessBlockedException

/** hosts.ini changed since it was shown; the screen reloads. */
typealias DnsCatalogChanged = CatalogChanged

/** The result after which the hosts are loaded again. */
typealias DnsReloadResult = CatalogChanged

/** The hosts file changed between reading and writing it, so it was not written. */
typealias DnsWriteDenied = HostsChanged

/** Writing or saving failed and the old hosts file could not be put back. */
typealias DnsRollbackFailed = RollbackFailed

/** Saving the selection failed with a message; the hosts file was put back. */
fun DnsApplyError(message: String): HostsStatus = Failure(IOException(message))

/** The reset was refused by the module gate. */
typealias ActionBlocked = Restored

/** The reset failed. */
typealias ActionFailed = Saved

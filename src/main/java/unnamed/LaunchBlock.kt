package unnamed

import com.zapret2.app.R
import java.io.IOException
import java.util.LinkedHashSet
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * The block that HostsViewModel.loadHosts launches on its scope (kind 15, the DNS screen's load):
 * reads hosts.ini, the saved selection in runtime.conf, the module's hosts file and the module's
 * state off the main thread, then puts the catalog, preset and selection into the screen state and
 * reports a hosts file that no longer holds the saved block, or a module that is outdated or in
 * conflict. A catalog that does not parse is shown with its error instead.
 */
class LaunchBlock(
    private val owner: Any?,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val body: suspend () -> Unit = when (kind) {
            // Kind 15 is the only one; any other kind fails at invoke, not at construction.
            15 -> { { loadHosts(owner as HostsViewModel) } }
            else -> throw IllegalArgumentException("LaunchBlock has no kind $kind")
        }
        @Suppress("UNCHECKED_CAST")
        return body.startCoroutineUninterceptedOrReturn((continuation ?: completion) as Continuation<Unit>)
    }

    /** What the load read off the main thread. */
    private class Loaded(
        val parse: ParseResult,
        val settings: RuntimeSettings?,
        val hostsText: String?,
        val check: ModuleCheck?,
    )

    private fun read(manager: HostsManager): Loaded {
        /**
         * invokeSuspend is called directly and its result cast, so a suspension marker would fail
         * the cast.
         */
        val parse = CatalogLoader(2, null, 1).invokeSuspend(Unit) as ParseResult
        val settings = SettingsSource().load()
        val target = manager.resolveTarget()
        /**
         * With no usable target the text stays null, which is later reported as a read failure.
         */
        val text = if (target == HostsTargetUnavailable) null else manager.readHosts(target)
        /**
         * A failed status read only skips the module check.
         */
        val check = try {
            manager.readStatus()
        } catch (e: IOException) {
            null
        }
        return Loaded(parse, settings, text, check)
    }

    private suspend fun loadHosts(viewModel: HostsViewModel) {
        @Suppress("UNCHECKED_CAST")
        val state = viewModel.state as kotlinx.coroutines.flow.MutableStateFlow<HostsUiState>
        val loaded = try {
            withContext(Dispatchers.IO) { read(viewModel.hostsManager) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other failure replaces the whole state with an error and no catalog.
            state.update {
                HostsUiState(null, 0, emptySet<String>(), emptySet<String>(), null, null, Texts.describe(e),
                    ResourceErrorMessage(R.string.dns_load_error_body), null)
            }
            return
        }
        val catalog = loaded.parse.data
        if (catalog == null) {
            state.update {
                HostsUiState(null, 0, emptySet<String>(), emptySet<String>(), null, null, loaded.parse.error,
                    ResourceErrorMessage(R.string.dns_load_error_body), null)
            }
            return
        }
        val settings = loaded.settings
        // A saved preset that is missing, non-numeric or out of range falls back to 0: "7" with 3
        // presets gives 0.
        val presetIndex = settings?.get(PRESET_KEY)?.toIntOrNull()?.takeIf { it in catalog.dnsPresets.indices } ?: 0
        // Saved names that the catalog no longer lists are dropped.
        val selectedDns = savedNames(settings?.get(DNS_KEY), catalog.dnsServices.map { (it as DnsService).name })
        val selectedDirect = savedNames(settings?.get(DIRECT_KEY), catalog.directServices.map { (it as DirectService).name })
        // The catalog goes on screen before the hosts file is checked, so the status below comes
        // on top of a loaded state.
        state.update { HostsUiState(catalog, presetIndex, selectedDns, selectedDirect, null, null, null, null, null) }

        val text = loaded.hostsText
        val status: HostsStatus? = when {
            // Order matters: an unreadable file is reported first, then a changed block, and the
            // module state only after both.
            text == null -> Failure(IOException("the module's hosts file could not be read"))
            !HostsViewModel.verifySafely(
                viewModel,
                HostsContent(
                    text,
                    if (settings?.get(PRESET_KEY) == null) null
                    else HostsManager.buildBlock(catalog, presetIndex, selectedDns, selectedDirect),
                ),
            ) -> HostsChanged
            loaded.check is ModuleCheckOutdated || loaded.check is ModuleCheckConflict ->
                HostsViewModel.toStatus(viewModel, loaded.check)
            else -> null
        }
        if (status != null) {
            viewModel.updateStatus(status, R.string.dns_applied, R.string.dns_saved_reboot,
                R.string.dns_save_failed, R.string.dns_apply_blocked, false)
        }
    }

    /** The saved "a|b" names that the catalog still has, in the saved order. */
    private fun savedNames(saved: String?, known: List<String>): Set<String> {
        // A null or empty saved value selects nothing.
        if (saved.isNullOrEmpty()) return emptySet()
        // "a|x|b" with a and b known gives {a, b}; the LinkedHashSet keeps the saved order and
        // drops repeats.
        return saved.split('|').filter { it in known }.toCollection(LinkedHashSet())
    }

    private companion object {
        const val PRESET_KEY = "dns_preset_index"
        const val DNS_KEY = "selected_dns"
        const val DIRECT_KEY = "selected_direct"
    }
}

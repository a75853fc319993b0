/*
 * Applies a DNS preset to the hosts file. The catalog is reloaded on the IO dispatcher and must
 * still equal the one the selection came from; the preset index and the selected names are then
 * checked. A block of host lines between begin and end markers is built and either replaces the
 * existing block in the current hosts content or is appended to it. Once the new content is
 * written, the selection is saved as settings, and the old hosts file is restored if that save
 * fails.
 */
package unnamed

import java.util.LinkedHashSet
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DnsHostsUpdateCoroutine(
  val presetIndex: Int,
  val owner: HostsViewModel,
  val catalog: HostsIniData,
  val selectedDns: LinkedHashSet<String>,
  val selectedDirect: LinkedHashSet<String>,
) {
  suspend fun invoke(scope: CoroutineScope): Any {
    val result = withContext(Dispatchers.IO) { CatalogLoader(2, null, 1).invokeSuspend(Unit) as ParseResult }
    // A load with no data stops here, before the hosts file is read.
    val loaded = result.data ?: return DnsApplyFailed
    // The catalog was reloaded with different content since the selection was made
    if (loaded != catalog) return DnsCatalogChanged
    val hostsManager = owner.hostsManager
    val target = hostsManager.resolveTarget()
    if (target == HostsTargetUnavailable) return DnsApplyFailed
    val currentContent = hostsManager.readHosts(target) ?: return DnsApplyFailed
    if (!TextSettingsParser.isValidConfig(catalog)) {
      throw IllegalArgumentException("DNS catalog is invalid")
    }
    if (presetIndex < 0 || presetIndex >= catalog.dnsPresets.size) {
      throw IllegalArgumentException("DNS preset index is invalid")
    }
    if (selectedDns.any { name -> (catalog.dnsServices as List<DnsService>).none { it.name == name } }) {
      throw IllegalArgumentException("Unknown DNS service selection")
    }
    if (selectedDirect.any { name -> (catalog.directServices as List<DirectService>).none { it.name == name } }) {
      throw IllegalArgumentException("Unknown direct service selection")
    }
    val block = buildList {
      add("# BEGIN zapret2-dns")
      for (service in catalog.dnsServices as List<DnsService>) {
        if (!selectedDns.contains(service.name)) continue
        for (domain in service.domains as List<DnsDomain>) {
          // A domain is skipped when its IP list has no entry at the preset index or that entry is
          // blank; with two IPs listed and preset index 2, the domain is left out.
          if (presetIndex !in domain.ipsByPreset.indices) continue
          val ip = domain.ipsByPreset[presetIndex] as String
          if (ip.isBlank()) continue
          add("$ip ${domain.hostname}")
        }
      }
      for (service in catalog.directServices as List<DirectService>) {
        if (selectedDirect.contains(service.name)) {
          addAll(service.entries as List<String>)
        }
      }
      add("# END zapret2-dns")
    }.joinToString(separator = "\n", postfix = "\n")
    // Parsing the generated block checks that its markers are found; the parsed range itself is
    // not used.
    TextSettingsParser.parseZapretHostsBlock(block)
      ?: throw IllegalArgumentException("Generated hosts block has invalid markers")
    val managedRange = TextSettingsParser.parseZapretHostsBlock(currentContent)
    // With no existing block, the new one goes after the trimmed content; otherwise it replaces
    // the text between before and after, which starts one past the range end, and line breaks at
    // each join are trimmed.
    val newContent = if (managedRange == null) {
      TextSettingsParser.joinLines(
        currentContent.trimEnd('\r', '\n'),
        block.trimEnd('\r', '\n'),
      )
    } else {
      val before = currentContent.substring(0, managedRange.start).trimEnd('\r', '\n')
      val after = currentContent.substring(managedRange.end + 1).trimStart('\r', '\n')
      TextSettingsParser.joinLines(
        before,
        block.trimEnd('\r', '\n'),
        after,
      )
    }
    if (!hostsManager.isValidHosts(newContent)) {
      return DnsApplyFailed
    }
    val written = hostsManager.writeHosts(target, currentContent, newContent)
    if (written !is HostsWriteSuccess) {
      return when (written) {
        HostsWriteDenied -> DnsWriteDenied
        // A failed write tries a restore, and the result is DnsRollbackFailed if that restore also
        // fails.
        HostsWriteFailed -> if (!owner.restoreHosts(target)) DnsRollbackFailed else DnsApplyFailed
        else -> throw NoWhenBranchMatchedException()
      }
    }
    // Cancellation is rethrown so the coroutine still stops, while any other exception gives a
    // null outcome, which leads to the rollback below.
    val outcome = try {
      // Service names are joined with "|" in the sets' insertion order.
      val params = mapOf(
        "dns_preset_index" to presetIndex.toString(),
        "selected_dns" to selectedDns.toList().joinToString(separator = "|"),
        "selected_direct" to selectedDirect.toList().joinToString(separator = "|"),
      )
      TaskRunner.execute(TaskKind.MUTATION, true, true) {
        SettingsWriter.write(params, WriteMode.DEFAULT)
      }
    } catch (e: CancellationException) {
      throw e
    } catch (e: Exception) {
      null
    }
    if (outcome === TaskSucceeded) {
      // A failed status read does not undo the apply; the status falls back to unknown.
      val status = try {
        owner.hostsManager.readStatus()
      } catch (e: CancellationException) {
        throw e
      } catch (e: Exception) {
        HostsStatusUnknown
      }
      return owner.completeApply(status)
    }
    // Saving the selection failed, so the previous hosts file is put back
    val restored = owner.restoreHosts(target)
    val message = if (outcome != null) taskErrorMessage(outcome) else null
    // A task error message is passed on only when the restore worked.
    return if (!restored) DnsRollbackFailed else if (message != null) DnsApplyError(message) else DnsApplyFailed
  }
}

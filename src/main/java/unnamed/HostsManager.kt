package unnamed

import java.io.IOException
import java.security.MessageDigest
import java.util.Base64

/**
 * The hosts file that the module lays over /system/etc/hosts (its system/etc/hosts), reached
 * through the root shell: where it is, its exact text, a checked replacement that keeps a backup
 * for rollback, and the module's state for the overlay (live, waiting for a reboot, outdated, or in
 * conflict with other modules that replace the hosts file too). Every call blocks on the root
 * shell: call it off the main thread.
 */
class HostsManager {

    /** The module's hosts file when the module directory and a plain file are there. */
    fun resolveTarget(): HostsTarget {
        val dir = ShellCommands.quote(ModulePaths.MODULE_DIR)
        val file = ShellCommands.quote(HOSTS_FILE)
        // The directory and the file must both be real, not symbolic links, so writes land on the
        // module's own file.
        val result = run(
            "[ -d $dir ] && [ ! -L $dir ] || exit 1\n[ -f $file ] && [ ! -L $file ] || exit 1",
            RunPurpose.OBSERVATION,
        )
        return if (result.succeeded()) HostsTarget(HOSTS_FILE) else HostsTargetUnavailable
    }

    /** The exact text of the target (read as base64, so line ends are kept), or null. */
    fun readHosts(target: HostsTarget): String? {
        val path = target.path ?: return null
        val file = ShellCommands.quote(path)
        // The size is checked before reading: a file over MAX_BYTES, or a failed stat, makes the
        // test fail and the result null.
        val result = run(
            "[ -f $file ] && [ ! -L $file ] || exit 1\n" +
                "[ \"$(stat -c %s $file 2>/dev/null)\" -le $MAX_BYTES ] || exit 1\n" +
                "base64 $file",
            RunPurpose.OBSERVATION,
        )
        if (!result.succeeded()) return null
        return try {
            // base64 wraps its output; the lines are joined, and the MIME decoder skips characters
            // outside the alphabet.
            String(Base64.getMimeDecoder().decode(result.lines.joinToString("")), Charsets.UTF_8)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /**
     * Whether text may be written as a hosts file: at most MAX_BYTES, and every line blank, a
     * comment, or an address followed by host names.
     */
    fun isValidHosts(text: String): Boolean {
        // Same UTF-8 byte limit that readHosts enforces, so any text written can be read back.
        if (text.toByteArray(Charsets.UTF_8).size > MAX_BYTES) return false
        for (raw in text.lineSequence()) {
            val line = raw.substringBefore('#').trim()
            if (line.isEmpty()) continue
            val words = line.split(WHITESPACE)
            // An address alone is refused: each address line needs at least one name.
            if (words.size < 2 || !HostsValidator.isValidIp(words[0])) return false
            // A name passes as a full host name or as one label of 1 to 63 letters, digits and
            // inner hyphens.
            if (words.drop(1).any { !HostsValidator.isValidHostname(it) && !SINGLE_LABEL.matches(it) }) return false
        }
        return true
    }

    /**
     * Replaces the target's text by content, only while it still holds expected (compared by
     * SHA-256). The old file is first copied to the backup that restore puts back.
     */
    fun writeHosts(target: HostsTarget, expected: String, content: String): HostsWriteResult {
        val path = target.path ?: return HostsWriteFailed
        val file = ShellCommands.quote(path)
        val backup = ShellCommands.quote(BACKUP_FILE)
        // Sent as base64 in a quoted argument, so the bytes and line ends reach the file
        // unchanged.
        val encoded = Base64.getEncoder().encodeToString(content.toByteArray(Charsets.UTF_8))
        // The file's SHA-256 must equal that of expected's UTF-8 bytes, else exit EXIT_CHANGED
        // before any copy. The backup is taken next. The new text goes to a temporary file beside
        // the target, named with the shell's PID, then is moved over it whole; a failed step
        // removes the temporary file.
        val result = run(
            "f=$file; t=\"\$f.tmp.\$\$\"\n" +
                "[ -f \"\$f\" ] && [ ! -L \"\$f\" ] || exit 1\n" +
                "[ \"$(sha256sum \"\$f\" | cut -d' ' -f1)\" = ${sha256(expected)} ] || exit $EXIT_CHANGED\n" +
                "mkdir -p ${ShellCommands.quote(ModulePaths.STATE_DIR)} && cp -f \"\$f\" $backup || exit 1\n" +
                "printf '%s' ${ShellCommands.quote(encoded)} | base64 -d > \"\$t\" && chmod 644 \"\$t\" && mv -f \"\$t\" \"\$f\" " +
                "|| { rm -f \"\$t\"; exit 1; }",
            RunPurpose.MUTATION,
        )
        return when {
            result.succeeded() -> HostsWriteSuccess
            // The file differed from expected; neither backup nor file was touched.
            result.exitCode == EXIT_CHANGED -> HostsWriteDenied
            else -> HostsWriteFailed
        }
    }

    /** Puts back the copy that the last writeHosts took; false when there is none or it fails. */
    fun restore(target: HostsTarget): Boolean {
        val path = target.path ?: return false
        val backup = ShellCommands.quote(BACKUP_FILE)
        // Same temporary-file-and-move as writeHosts; the backup is left in place.
        val result = run(
            "f=${ShellCommands.quote(path)}; t=\"\$f.tmp.\$\$\"\n" +
                "[ -f $backup ] || exit 1\n" +
                "cp -f $backup \"\$t\" && chmod 644 \"\$t\" && mv -f \"\$t\" \"\$f\" || { rm -f \"\$t\"; exit 1; }",
            RunPurpose.MUTATION,
        )
        return result.succeeded()
    }

    /**
     * The module's state for the overlay: outdated (versionCode below MIN_VERSION), in conflict
     * (other enabled modules carry system/etc/hosts), inactive (disabled, marked for removal or
     * with an update waiting for a reboot), else live, which the first commit calls
     * ModuleCheckMissing: nothing is missing for the change to take effect.
     */
    fun readStatus(): ModuleCheck {
        val module = ShellCommands.quote(ModulePaths.MODULE_DIR)
        // Facts come out as Z2_ lines and the script ends with exit 0, so the throw below is
        // reached only when the run itself fails. Disabled or removed modules are not counted as
        // conflicts.
        val result = run(
            "m=$module\n" +
                "[ -d \"\$m\" ] || { echo Z2_INACTIVE=1; exit 0; }\n" +
                "if [ -e \"\$m/disable\" ] || [ -e \"\$m/remove\" ] || [ -e \"\$m/update\" ] || " +
                "[ -d ${ShellCommands.quote(ModulePaths.STAGED_UPDATE_DIR)} ]; then echo Z2_INACTIVE=1; fi\n" +
                "echo \"Z2_VERSION=$(grep '^versionCode=' \"\$m/module.prop\" 2>/dev/null | tail -n 1 | cut -d= -f2)\"\n" +
                "for d in /data/adb/modules/*; do\n" +
                "  [ \"\$d\" = \"\$m\" ] && continue\n" +
                "  { [ -e \"\$d/disable\" ] || [ -e \"\$d/remove\" ]; } && continue\n" +
                "  [ -f \"\$d/system/etc/hosts\" ] && echo \"Z2_CONFLICT=\${d##*/}\"\n" +
                "done\n" +
                "exit 0",
            RunPurpose.OBSERVATION,
        )
        if (!result.succeeded()) {
            throw IOException("reading the module state failed" + (result.error?.let { ": $it" } ?: ""))
        }
        val lines = result.lines
        // The last versionCode line counts; a missing or non-numeric value reads as 0. A missing
        // module directory prints no version, so it reads as outdated, not inactive.
        val version = lines.lastOrNull { it.startsWith("Z2_VERSION=") }?.substringAfter('=')?.trim()?.toIntOrNull() ?: 0
        val conflicts = lines.filter { it.startsWith("Z2_CONFLICT=") }.map { it.substringAfter('=') }
        // Order sets precedence: outdated, then conflict, then inactive.
        return when {
            version < MIN_VERSION -> ModuleCheckOutdated
            conflicts.isNotEmpty() -> ModuleCheckConflict(conflicts)
            lines.contains("Z2_INACTIVE=1") -> ModuleCheckInactive
            else -> ModuleCheckMissing
        }
    }

    private fun run(script: String, purpose: RunPurpose): ShellResult =
        ShellRunner.run(ShellCommands.prepare(script), purpose)

    companion object {
        const val HOSTS_FILE = ModulePaths.MODULE_DIR + "/system/etc/hosts"
        const val BACKUP_FILE = ModulePaths.STATE_DIR + "/hosts.backup"
        const val MAX_BYTES = 524288
        /** The hosts file a reset puts back: what the system has without the overlay's changes. */
        const val DEFAULT_HOSTS = "127.0.0.1 localhost\n::1 ip6-localhost\n"
        /** The first module version whose overlay serves the managed DNS block. */
        const val MIN_VERSION = 1
        // Distinct from the script's other failure code 1, so a changed file is told apart from a
        // failed write.
        private const val EXIT_CHANGED = 10
        private val WHITESPACE = Regex("\\s+")
        /** A bare host name such as localhost or ip6-localhost. */
        private val SINGLE_LABEL = Regex("[A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?")

        /**
         * Whether the hosts text holds exactly the block the saved selection makes (or, with no
         * selection saved, no block). Malformed markers throw, as the block parser reports them.
         */
        @JvmStatic
        fun verify(content: HostsContent): Boolean {
            val range = TextSettingsParser.parseZapretHostsBlock(content.text)
            // With no saved selection, the text is right only if it has no block.
            val expected = content.expectedBlock ?: return range == null
            if (range == null) return false
            // The range is inclusive, and buildBlock's trailing line end is trimmed before
            // comparing.
            return content.text.substring(range.first, range.last + 1) == expected.trimEnd('\r', '\n')
        }

        /**
         * The managed block for a preset and the chosen services, as an apply writes it: the
         * markers around "<ip> <host>" lines of the chosen DNS services (domains without an IP for
         * the preset are left out) and the chosen direct services' lines.
         */
        @JvmStatic
        fun buildBlock(catalog: HostsIniData, presetIndex: Int, selectedDns: Set<*>, selectedDirect: Set<*>): String {
            val lines = ArrayList<String>()
            lines.add("# BEGIN zapret2-dns")
            for (service in catalog.dnsServices) {
                service as DnsService
                if (!selectedDns.contains(service.name)) continue
                for (domain in service.domains) {
                    domain as DnsDomain
                    // A preset index past the list, or a blank IP, leaves the domain out.
                    val ip = domain.ipsByPreset.getOrNull(presetIndex) as String? ?: continue
                    if (ip.isBlank()) continue
                    lines.add("$ip ${domain.hostname}")
                }
            }
            for (service in catalog.directServices) {
                service as DirectService
                if (selectedDirect.contains(service.name)) {
                    for (entry in service.entries) lines.add(entry as String)
                }
            }
            lines.add("# END zapret2-dns")
            // Joined with "\n" and ending in one, e.g. "# BEGIN zapret2-dns\n# END zapret2-dns\n"
            // when nothing is selected.
            return lines.joinToString(separator = "\n", postfix = "\n")
        }

        private fun sha256(text: String): String =
            MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8))
                .joinToString("") { "%02x".format(it) }
    }
}

package unnamed

import android.content.Context
import com.zapret2.app.R

/**
 * The strategy profiles of the active config on the device, through the root shell: reads the
 * preset that runtime.conf names as profiles, writes a new order of them back (only over the text
 * that was read, restarting a running service with it and putting the previous text back when the
 * write or the restart fails), and finds the strategies that the presets use for a kind of
 * traffic. store counts the saves, so a view model knows its profiles went stale. Every call
 * blocks on the root shell: call it off the main thread.
 */
class ProfilesApi(private val context: Context) {
    @JvmField
    val store = PresetRevision()

    /** The profiles of the active preset, or null when it cannot be read. */
    fun load(): ProfileSource? {
        val path = presetPath() ?: return null
        val text = readText(path) ?: return null
        return ProfileSource(StrategyConfig.parse(path, text, ::unnamed))
    }

    /**
     * Writes config over the file source was read from. A running service is restarted with it and
     * must be running again within timeoutMillis.
     */
    fun save(source: ProfileSource, config: StrategyConfig, timeoutMillis: Long): SaveStatus {
        val path = source.config.path
        val quoted = ShellCommands.quote(path)
        // A symlinked preset is refused before anything is read or written, so the write never
        // goes through a link.
        if (run("[ -L $quoted ]", LogCategory.FILES).succeeded) return RejectedStatus(PresetRejection.PRESET_SYMLINK)
        val before = readText(path) ?: return IoFailedStatus
        // The file changed since it was loaded; writing now would overwrite that change.
        if (StrategyConfig.fingerprintOf(before) != source.config.fingerprint) return SourceChangedStatus
        val status = ServiceStatusProbe.readStatusNow()
        if (status.lifecycleState == RecoveryState.ACTIVE || status.updateBlocked) return BlockedStatus
        val text = config.render()
        // Identical text skips the write and the revision bump, but a running service is still
        // restarted with it.
        if (text != before) {
            val written = run("printf '%s' ${ShellCommands.quote(text)} > $quoted", LogCategory.FILES).succeeded
            // The read-back catches partial writes. readText always ends in "\n", so rendered text
            // must end in one newline to match.
            if (!written || readText(path) != text) {
                return if (restore(path, before)) WriteFailedStatus else RollbackFailedStatus
            }
            // The revision moves only after a write that reads back identical.
            store.revision.value = store.revision.value + 1
        }
        if (!status.processRunning) return SavedStoppedStatus
        if (restart(timeoutMillis)) return if (text != before) SavedAppliedStatus else AppliedStatus
        // The service did not come back with the new text: the previous one goes back and the
        // service is started with it again.
        if (text == before || !restore(path, before)) return RollbackFailedStatus
        // Restoring changed the file again, so views holding the saved profiles are stale too.
        store.revision.value = store.revision.value + 1
        // This restart's result is not checked; the outcome is RestartFailedStatus either way.
        restart(timeoutMillis)
        return RestartFailedStatus
    }

    /**
     * The strategies (the --lua-desync= arguments of one profile, joined) that the presets use for
     * profiles of the scope's protocol, each once, in preset and profile order.
     */
    fun catalog(scope: ProfileScope): List<String>? {
        // Only regular files are listed, so symlinks are skipped. A glob with no match stays
        // literal and fails the -f test.
        val listing = run("for f in ${ShellCommands.quote(PRESETS)}/*.txt; do [ -f \"\$f\" ] && [ ! -L \"\$f\" ] && echo \"\$f\"; done",
            LogCategory.FILES)
        if (listing.error != null) return null
        // First-seen order is kept and repeated strategies are dropped.
        val found = LinkedHashSet<String>()
        for (file in listing.lines.orEmpty()) {
            // One unreadable preset is skipped rather than failing the whole catalog.
            val text = readText(file) ?: continue
            for (entry in StrategyConfig.parse(file, text, ::unnamed).entries) {
                val desyncs = entry.args.filter { it.startsWith(StrategyEntry.DESYNC_PREFIX) }
                if (desyncs.isNotEmpty() && ProfileScope.of(entry.args)?.protocol == scope.protocol) {
                    found.add(desyncs.joinToString(" "))
                }
            }
        }
        return ArrayList(found)
    }

    /**
     * Restarts the service and waits until it runs (the status script polled) or time is up; a
     * restart script that reports failure ends the wait at once.
     */
    private fun restart(timeoutMillis: Long): Boolean {
        val restart = run("ZAPRET2_EMIT_STATUS_V6=1 sh " + ShellCommands.quote(ModulePaths.RESTART_SCRIPT), LogCategory.LIFECYCLE)
        if (!restart.succeeded) return false
        // The deadline starts after the restart script returns. A 1000 ms timeout allows about
        // five checks at POLL_MS 250, and a timeout of 0 still checks once.
        val deadline = System.currentTimeMillis() + timeoutMillis
        while (true) {
            if (ServiceStatusProbe.readStatusNow().processRunning) return true
            if (System.currentTimeMillis() >= deadline) return false
            Thread.sleep(POLL_MS)
        }
    }

    private fun restore(path: String, text: String): Boolean {
        val quoted = ShellCommands.quote(path)
        return run("printf '%s' ${ShellCommands.quote(text)} > $quoted", LogCategory.FILES).succeeded && readText(path) == text
    }

    /** The active preset's path, or null when runtime.conf names none (or an unsafe name). */
    private fun presetPath(): String? {
        // tail -n 1 makes the last preset= line win when runtime.conf has several.
        val conf = run("sed -n 's/^preset=//p' ${ShellCommands.quote(ModulePaths.DATA_DIR + "/runtime.conf")} | tail -n 1",
            LogCategory.FILES)
        val preset = conf.lines.orEmpty().lastOrNull()?.trim()
        if (!conf.succeeded || preset.isNullOrEmpty() || !PresetNames.isSafe(preset, null)) return null
        return "$PRESETS/$preset"
    }

    private fun readText(path: String): String? {
        val result = run("cat ${ShellCommands.quote(path)}", LogCategory.FILES)
        // Lines are joined and one "\n" is appended: ["a","b"] gives "a\nb\n", and no lines give
        // "\n".
        return if (result.succeeded) result.lines.orEmpty().joinToString("\n") + "\n" else null
    }

    private fun unnamed(number: Int): String = context.getString(R.string.strategy_unnamed, number)

    private fun run(script: String, category: LogCategory): ShellResult =
        ServiceStatusProbe.runCommandNow(ShellCommands.prepare(script), false, category)

    private companion object {
        const val PRESETS = ModulePaths.DATA_DIR + "/presets"
        const val POLL_MS = 250L
    }
}

/*
 * Runs one root shell script that prints Z2_-prefixed key=value lines about the shell's uid, the
 * installed module dir and the staged update dir, and turns that output into a RuntimeInfo.
 * probe() runs the script through ServiceStatusProbe. If the run reports an error or does not
 * succeed, probe() builds a failure RuntimeInfo; otherwise it parses the lines. Either result
 * replaces latest, which current() returns without running anything. Runtime settings are loaded
 * from settingsSource only when parsing finds the module READY or DISABLED.
 */
package unnamed

/**
 * The device as the control screen needs it (the container's runtime environment singleton): one
 * root script reports the shell's uid and the module tree (module dir, disable / remove / update
 * markers, the files a working module has, module.prop's version, a staged update), and the module's
 * runtime settings are read with it. current() is the last probe; probe() runs a new one (blocking:
 * call it off the main thread).
 */
class RuntimeEnvironment(private val settingsSource: SettingsSource) {
    /**
     * Volatile so that a probe finished on a worker thread is seen by current() on any other
     * thread.
     */
    @Volatile
    private var latest: RuntimeInfo = RuntimeInfo.UNPROBED

    fun current(): RuntimeInfo = latest

    fun probe(): RuntimeInfo {
        val result = ServiceStatusProbe.runCommandNow(ShellCommands.prepare(script()), false, LogCategory.STATUS)
        val info =
            if (result.error != null || !result.succeeded) {
                // Uses the run's own root state when it has one, else SHELL_FAILURE; the message
                // carries the error or, lacking one, the exit code.
                val state = result.rootState ?: RootState.SHELL_FAILURE
                RuntimeInfo(state, "environment probe failed: " + (result.error ?: "exit " + result.exitCode),
                    ModuleInstallState.UNKNOWN, PendingModuleState.NONE, "", null, false, null)
            } else {
                parse(result.lines.orEmpty())
            }
        latest = info
        return info
    }

    private fun parse(lines: List<String>): RuntimeInfo {
        val values = HashMap<String, String>()
        val missing = ArrayList<String>()
        val stagedMissing = ArrayList<String>()
        for (line in lines) {
            val eq = line.indexOf('=')
            // Lines without the Z2_ prefix or an '=' are skipped. A later line with the same key
            // overwrites an earlier one, except for the two missing-file keys, which collect every
            // value.
            if (!line.startsWith("Z2_") || eq < 0) continue
            val key = line.substring(0, eq)
            val value = line.substring(eq + 1)
            when (key) {
                "Z2_MISSING" -> missing.add(value)
                "Z2_STAGED_MISSING" -> stagedMissing.add(value)
                else -> values[key] = value
            }
        }
        // Any uid but exactly "0", including a missing Z2_UID line (null), gives DENIED before any
        // module key is read; e.g. Z2_UID=2000 gives "the root shell runs as uid 2000".
        if (values["Z2_UID"] != "0") {
            return RuntimeInfo(RootState.DENIED, "the root shell runs as uid " + values["Z2_UID"],
                ModuleInstallState.UNKNOWN, PendingModuleState.NONE, "", null, false, null)
        }
        val present = values["Z2_MODULE"] == "1"
        val moduleState =
            when {
                !present -> ModuleInstallState.MISSING
                values["Z2_PROP"] != "1" -> ModuleInstallState.UNREADABLE
                values["Z2_REMOVE"] == "1" -> ModuleInstallState.REMOVAL_PENDING
                missing.isNotEmpty() -> ModuleInstallState.PARTIAL
                values["Z2_DISABLED"] == "1" -> ModuleInstallState.DISABLED
                else -> ModuleInstallState.READY
            }
        val stagedState =
            when {
                values["Z2_STAGED"] != "1" -> PendingModuleState.NONE
                values["Z2_STAGED_PROP"] != "1" -> PendingModuleState.UNREADABLE
                stagedMissing.isNotEmpty() -> PendingModuleState.PARTIAL
                else -> PendingModuleState.READY
            }
        // Lists only the installed module's missing files, never the staged ones.
        val diagnostic = if (missing.isEmpty()) null else "missing: " + missing.joinToString(", ")
        // A remove or update marker, or any staged dir, blocks lifecycle commands whatever
        // moduleState is.
        val blocked = values["Z2_REMOVE"] == "1" || values["Z2_UPDATE"] == "1" || values["Z2_STAGED"] == "1"
        val settings = if (moduleState == ModuleInstallState.READY || moduleState == ModuleInstallState.DISABLED) settingsSource.load() else null
        // The version is the last version= line of module.prop, trimmed, or "" when there is none.
        return RuntimeInfo(RootState.GRANTED, null, moduleState, stagedState, values["Z2_VERSION"].orEmpty().trim(), diagnostic, blocked, settings)
    }

    private fun script(): String {
        val module = ShellCommands.quote(ModulePaths.MODULE_DIR)
        val staged = ShellCommands.quote(ModulePaths.STAGED_UPDATE_DIR)
        // Joined unquoted into the for loop, so each name must be a single shell word.
        val parts = REQUIRED_FILES.joinToString(" ")
        // ${'$'} puts a literal $ into the script, so the shell expands these variables, not
        // Kotlin. The final exit 0 keeps the run successful even when the last marker test was
        // false.
        return """
            echo "Z2_UID=${'$'}(id -u)"
            m=$module; s=$staged
            if [ -d "${'$'}m" ]; then
                echo Z2_MODULE=1
                [ -r "${'$'}m/module.prop" ] && echo Z2_PROP=1 && sed -n 's/^version=/Z2_VERSION=/p' "${'$'}m/module.prop" | tail -n 1
                [ -e "${'$'}m/disable" ] && echo Z2_DISABLED=1
                [ -e "${'$'}m/remove" ] && echo Z2_REMOVE=1
                [ -e "${'$'}m/update" ] && echo Z2_UPDATE=1
                for f in $parts; do [ -f "${'$'}m/${'$'}f" ] || echo "Z2_MISSING=${'$'}f"; done
            fi
            if [ -d "${'$'}s" ]; then
                echo Z2_STAGED=1
                [ -r "${'$'}s/module.prop" ] && echo Z2_STAGED_PROP=1
                for f in $parts; do [ -f "${'$'}s/${'$'}f" ] || echo "Z2_STAGED_MISSING=${'$'}f"; done
            fi
            exit 0
        """.trimIndent()
    }

    private companion object {
        /** The files of a working module, relative to the module dir. */
        val REQUIRED_FILES = listOf(
            "module.prop", "zapret2/runtime.conf", "zapret2/scripts/zapret2-service.sh", "zapret2/scripts/start.sh",
            "zapret2/scripts/stop.sh", "zapret2/scripts/restart.sh", "zapret2/scripts/status.sh", "zapret2/bin/nfqws2",
        )
    }
}

package unnamed

/**
 * The module's settings and its long root operations (the container's module settings source):
 * reads runtime.conf through the root shell (SettingsWriter writes it), and runs the full rollback
 * and the module data purge. Every call blocks on the root shell: call it off the main thread.
 */
class SettingsSource {
    /** runtime.conf as the module's scripts read it; null when it cannot be read. */
    fun load(): RuntimeSettings? {
        val result = run("cat " + ShellCommands.quote(CONF), LogCategory.FILES)
        // A failed read gives null rather than parsed settings, so it cannot be mistaken for a
        // file with no keys.
        if (!result.succeeded) return null
        return RuntimeSettings.parse(result.lines.orEmpty())
    }

    /**
     * Undoes the service's runtime changes: stops it through the module's stop script (its rules,
     * process and owned state go), turns autostart off so it does not come back at boot, clears
     * what the stop left of its state, then reads the status. Refused (BLOCKED) when the script
     * says another lifecycle operation runs or a module update or removal is pending.
     */
    fun executeFullRollback(): RollbackReport {
        val lines = ArrayList<String>()
        // The variable asks the stop script for status lines. toStatus reads them when the shell
        // fails, and lastError takes the refusal's reason from its Z2_ERROR line.
        val stop = run("ZAPRET2_EMIT_STATUS_V6=1 sh " + ShellCommands.quote(ModulePaths.STOP_SCRIPT), LogCategory.LIFECYCLE)
        lines.addAll(stop.lines.orEmpty())
        if (stop.error != null) {
            return RollbackReport(RollbackOutcome.FAILED, OperationStep("stop", "root shell failed: " + stop.error, false),
                null, CommandOutput(lines), ServiceStatusProbe.toStatus(stop))
        }
        // A refusal ends the rollback here: autostart and the state files are left as they are,
        // and no status is read.
        if (stop.exitCode == EXIT_BUSY || stop.exitCode == EXIT_PENDING) {
            return RollbackReport(RollbackOutcome.BLOCKED, OperationStep("stop", lastError(stop.lines), false),
                null, CommandOutput(lines), null)
        }
        // Only the first warning is kept, so an autostart failure hides a later failure to clear
        // the state.
        var warning: OperationStep? = null
        if (SettingsWriter.write(mapOf("autostart" to "0"), WriteMode.DEFAULT) !is TaskSucceeded) {
            warning = OperationStep("autostart", "could not turn autostart off", false)
        }
        val state = ShellCommands.quote(ModulePaths.STATE_DIR)
        // -f makes files the stop script already removed no error.
        val clear = run("rm -f $state/rules.v4 $state/rules.v6 $state/owner.generation $state/active.preset", LogCategory.LIFECYCLE)
        lines.addAll(clear.lines.orEmpty())
        if (!clear.succeeded && warning == null) {
            warning = OperationStep("state", "could not clear the service state", false)
        }
        // Read after the cleanup, so the report shows what the rollback left. Any other nonzero
        // exit of the stop is judged by this status, not by its code.
        val status = ServiceStatusProbe.readStatusNow()
        if (!status.isStopped()) {
            // The failure's flag says whether the process itself is still up.
            val stillRunning = status.processRunning
            return RollbackReport(RollbackOutcome.FAILED,
                OperationStep("stop", status.error ?: lastError(stop.lines) ?: "the service did not stop", stillRunning),
                null, CommandOutput(lines), status)
        }
        // A clean rollback has nothing to diagnose; with a warning the output says what happened.
        if (warning == null) return RollbackReport(RollbackOutcome.COMPLETED, null, null, null, status)
        return RollbackReport(RollbackOutcome.COMPLETED_WITH_WARNINGS, warning, null, CommandOutput(lines), status)
    }

    /**
     * Removes the module's data: stops the service first (nothing is removed while it runs), then
     * deletes its state directory and the module's user data (runtime settings, hosts, lists and
     * presets); the module's scripts and binary stay until the module itself is removed.
     */
    fun executeModuleDataPurge(): PurgeReport {
        val lines = ArrayList<String>()
        val stop = run("ZAPRET2_EMIT_STATUS_V6=1 sh " + ShellCommands.quote(ModulePaths.STOP_SCRIPT), LogCategory.LIFECYCLE)
        lines.addAll(stop.lines.orEmpty())
        if (stop.error != null) {
            // The second argument is false on every path that never reached the removal, and true
            // once rm has run.
            return PurgeReport(PurgeOutcome.FAILED, false, OperationStep("stop", "root shell failed: " + stop.error, false),
                null, null, CommandOutput(lines))
        }
        if (stop.exitCode == EXIT_BUSY || stop.exitCode == EXIT_PENDING) {
            return PurgeReport(PurgeOutcome.BLOCKED, false, OperationStep("stop", lastError(stop.lines), false),
                null, null, CommandOutput(lines))
        }
        // The stop's exit code alone is not enough: nothing is removed unless the status confirms
        // the service stopped.
        val status = ServiceStatusProbe.readStatusNow()
        if (!status.isStopped()) {
            return PurgeReport(PurgeOutcome.FAILED, false,
                OperationStep("stop", status.error ?: lastError(stop.lines) ?: "the service did not stop", status.processRunning),
                null, null, CommandOutput(lines))
        }
        val data = ShellCommands.quote(ModulePaths.DATA_DIR)
        val state = ShellCommands.quote(ModulePaths.STATE_DIR)
        // The script's exit status comes from the second line alone. It fails when the state
        // directory, runtime.conf or lists still exist afterwards, whichever rm went wrong.
        val cleanup = run(
            "rm -rf $state && rm -rf $data/runtime.conf $data/hosts.ini $data/lists $data/presets\n" +
                "[ ! -e $state ] && [ ! -e $data/runtime.conf ] && [ ! -e $data/lists ]",
            LogCategory.FILES,
        )
        lines.addAll(cleanup.lines.orEmpty())
        if (!cleanup.succeeded) {
            val why = if (cleanup.error != null) "root shell failed: " + cleanup.error else "some module data could not be removed"
            // The data may be partly gone by now. prepare folded stderr into the lines, so the
            // output shows which removal complained.
            return PurgeReport(PurgeOutcome.FAILED, true, null, OperationStep("cleanup", why, false), null, CommandOutput(lines))
        }
        return PurgeReport(PurgeOutcome.COMPLETED, true, null, null, null, null)
    }

    /**
     * Every script gets prepare's fixed start, so failure messages land in the lines the reports
     * carry.
     */
    private fun run(script: String, category: LogCategory): ShellResult =
        ServiceStatusProbe.runCommandNow(ShellCommands.prepare(script), false, category)

    /** The Z2_ERROR line of a script's status report, if it printed one. */
    private fun lastError(lines: List<String>?): String? =
        lines.orEmpty().lastOrNull { it.startsWith("Z2_ERROR=") }?.substring(9)

    private companion object {
        // The same file SettingsWriter rewrites.
        const val CONF = ModulePaths.DATA_DIR + "/runtime.conf"
        /** The service script's exit codes: another lifecycle operation holds the lock; update or removal pending. */
        const val EXIT_BUSY = 3
        const val EXIT_PENDING = 4
    }
}

package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.logging.Level;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * Runs the module's service commands and status script in the root shell and reads the status
 * report (Z2_PROTOCOL=6, then Z2_KEY=value lines) into a ServiceStatus. The suspend entry points
 * take a continuation and run the shell work on the IO dispatcher; a shell failure becomes a failed
 * ShellResult or an unavailable ServiceStatus, never an exception.
 */
public final class ServiceStatusProbe {
    /** The report keys that must all be present, each once, for a complete status. */
    private static final List<String> REQUIRED_KEYS = Arrays.asList(
            "Z2_SERVICE_STATUS", "Z2_PROCESS_RUNNING", "Z2_PID", "Z2_PID_STARTTIME", "Z2_PID_VERIFIED",
            "Z2_OWNER_GENERATION", "Z2_OWNER_VERIFIED", "Z2_OWNED_STATE", "Z2_QNUM", "Z2_IPTABLES_ACTIVE",
            "Z2_IPV4_ACTIVE", "Z2_IPV6_ACTIVE", "Z2_RULES_EXPECTED", "Z2_RULES_NFQUEUE", "Z2_RULES_IPV4",
            "Z2_RULES_IPV6", "Z2_CHAINS", "Z2_ANCHORS", "Z2_NFQUEUE_SUPPORTED", "Z2_QUEUE_BYPASS_SUPPORTED",
            "Z2_RULESET_VERIFIED", "Z2_UPDATE_BLOCKED", "Z2_UNINSTALL_TOMBSTONE", "Z2_LIFECYCLE_STATE",
            "Z2_LIFECYCLE_OWNER_KIND");

    /** The profile (preset) each parsed status reported as running. */
    private static final Map<ServiceStatus, String> PROFILES = Collections.synchronizedMap(new WeakHashMap<>());

    private ServiceStatusProbe() {
    }

    /** Suspends: runs the prepared command as root on the IO dispatcher and gives its ShellResult. */
    public static Object runCommand(String command, boolean reportsStatus, LogCategory category, Continuation continuation) {
        return onIo(() -> runCommandNow(command, reportsStatus, category), continuation);
    }

    /** Suspends: runs the module's status script on the IO dispatcher and gives the ServiceStatus. */
    public static Object readStatus(Continuation continuation) {
        return onIo(ServiceStatusProbe::readStatusNow, continuation);
    }

    /** Blocking form of runCommand; lifecycle commands run as mutations, others as observations. */
    public static ShellResult runCommandNow(String command, boolean reportsStatus, LogCategory category) {
        // Only LIFECYCLE commands run as mutations.
        RunPurpose purpose = category == LogCategory.LIFECYCLE ? RunPurpose.MUTATION : RunPurpose.OBSERVATION;
        // This start time is used only for a failed result. For example, 2_500_000 ns becomes 2
        // ms.
        long started = System.nanoTime();
        ShellResult result;
        try {
            result = ShellRunner.run(command, purpose);
        } catch (ShellException e) {
            result = ShellResult.failed(e, Collections.emptyList(), purpose, (System.nanoTime() - started) / 1_000_000L);
            category.logger.log(Level.WARNING, "root command failed: " + e.getMessage());
        }
        // Only a result without an error logs its exit code: at INFO for lifecycle commands, FINE
        // otherwise.
        if (result.error == null) {
            category.logger.log(category == LogCategory.LIFECYCLE ? Level.INFO : Level.FINE,
                    "root command exited with " + result.exitCode + " after " + result.elapsedMs + " ms");
        }
        // reportsStatus is applied to the failed result and to the normal one alike.
        return result.withStatusReported(reportsStatus);
    }

    /** Blocking form of readStatus. */
    public static ServiceStatus readStatusNow() {
        // The script path is quoted before the command is prepared for the root shell.
        String command = ShellCommands.prepare("ZAPRET2_EMIT_STATUS_V6=1 sh " + ShellCommands.quote(ModulePaths.STATUS_SCRIPT));
        return toStatus(runCommandNow(command, true, LogCategory.STATUS));
    }

    /**
     * Reads the status report in a command's output. A shell failure gives a status without root;
     * a report whose protocol line is not there exactly once, that misses or repeats a key, or whose
     * command did not succeed gives metadataComplete false.
     */
    public static ServiceStatus toStatus(ShellResult result) {
        // A shell failure keeps the result's rootState instead of assuming root was granted.
        if (result.error != null) {
            return unavailable(result.rootState, "root shell failed: " + result.error);
        }
        int protocolLines = 0;
        boolean wellFormed = true;
        Map<String, String> values = new HashMap<>();
        for (String line : result.lines) {
            // Only an exact match counts. Any other Z2_PROTOCOL= line is skipped below, so another
            // protocol leaves the count at 0.
            if (line.equals("Z2_PROTOCOL=6")) {
                protocolLines++;
                continue;
            }
            int eq = line.indexOf('=');
            // Lines without the Z2_ prefix or an '=' are skipped, and Z2_STATUS= is never stored
            // as a key.
            if (!line.startsWith("Z2_") || eq < 0 || line.startsWith("Z2_PROTOCOL=") || line.startsWith("Z2_STATUS=")) {
                continue;
            }
            // The split is at the first '=', so "Z2_ERROR=a=b" stores "a=b". A repeated key keeps
            // its last value but makes the report incomplete.
            if (values.put(line.substring(0, eq), line.substring(eq + 1)) != null) {
                wellFormed = false;
            }
        }
        Report report = new Report(values);
        for (String key : REQUIRED_KEYS) {
            if (!values.containsKey(key)) {
                wellFormed = false;
            }
        }
        // The value must equal a RecoveryState name exactly, case included; otherwise this is
        // null.
        RecoveryState lifecycle = report.lifecycle("Z2_LIFECYCLE_STATE");
        boolean complete = wellFormed && protocolLines == 1 && result.succeeded && lifecycle != null;
        String error = values.get("Z2_ERROR");
        // Z2_ERROR wins over the exit-code text. A successful run without Z2_ERROR has a null
        // error.
        if (error == null && !result.succeeded) {
            error = "status command exited with " + result.exitCode;
        }
        // A Z2_QNUM that is missing or not a number gives null and does not mark the report
        // invalid.
        String qnumText = values.get("Z2_QNUM");
        // Arguments are evaluated left to right, so report.valid near the end reflects every flag
        // and count read before it. Moving that argument earlier would miss those reads.
        ServiceStatus status = new ServiceStatus(
                true,
                report.flag("Z2_PROCESS_RUNNING"),
                RootState.GRANTED,
                report.text("Z2_PID"),
                report.count("Z2_RULES_NFQUEUE"),
                report.flag("Z2_IPTABLES_ACTIVE"),
                report.flag("Z2_OWNED_STATE"),
                values.containsKey("Z2_SERVICE_STATUS") ? values.get("Z2_SERVICE_STATUS") : "unknown",
                report.flag("Z2_PID_VERIFIED"),
                report.text("Z2_PID_STARTTIME"),
                report.text("Z2_OWNER_GENERATION"),
                qnumText == null ? null : parseIntOrNull(qnumText),
                report.flag("Z2_IPV4_ACTIVE"),
                report.flag("Z2_IPV6_ACTIVE"),
                report.count("Z2_RULES_EXPECTED"),
                report.count("Z2_RULES_IPV4"),
                report.count("Z2_RULES_IPV6"),
                report.count("Z2_CHAINS"),
                report.count("Z2_ANCHORS"),
                report.flag("Z2_NFQUEUE_SUPPORTED"),
                report.flag("Z2_QUEUE_BYPASS_SUPPORTED"),
                report.flag("Z2_RULESET_VERIFIED"),
                report.flag("Z2_OWNER_VERIFIED"),
                report.flag("Z2_UPDATE_BLOCKED"),
                report.flag("Z2_UNINSTALL_TOMBSTONE"),
                lifecycle == null ? RecoveryState.UNKNOWN : lifecycle,
                values.containsKey("Z2_LIFECYCLE_OWNER_KIND") ? values.get("Z2_LIFECYCLE_OWNER_KIND") : "unknown",
                complete && report.valid,
                error,
                null);
        String profile = values.get("Z2_PROFILE");
        // An empty profile is treated as none.
        if (profile != null && !profile.isEmpty()) {
            PROFILES.put(status, profile);
        }
        return status;
    }

    /** The profile (preset file name) that the report behind this status named, or null. */
    public static String profileNameOf(ServiceStatus status) {
        return PROFILES.get(status);
    }

    /** A decimal int (optional sign), or null for anything else. */
    public static Integer parseIntOrNull(String text) {
        // The text is trimmed, so " 7 " gives 7 and "+5" gives 5. "3.0" and values past the int
        // range give null.
        if (text == null) {
            return null;
        }
        try {
            return Integer.valueOf(Integer.parseInt(text.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The status of a device where no root shell could be had. */
    public static ServiceStatus unavailable(RootState rootState, String error) {
        // Every flag is false, every count 0 and metadataComplete false, so isValid fails too.
        return new ServiceStatus(false, false, rootState, "", 0, false, false, "unknown", false, "", "", null,
                false, false, 0, 0, 0, 0, 0, false, false, false, false, false, false, RecoveryState.UNKNOWN, "unknown",
                false, error, null);
    }

    private interface Work {
        Object run();
    }

    // Runs blocking shell work on the IO dispatcher: returns COROUTINE_SUSPENDED and resumes the
    // continuation with the work's value.
    private static Object onIo(Work work, Continuation continuation) {
        Function2<CoroutineScope, Continuation<? super Object>, Object> block =
                new Function2<CoroutineScope, Continuation<? super Object>, Object>() {
                    @Override
                    public Object invoke(CoroutineScope scope, Continuation<? super Object> inner) {
                        // The work blocks an IO thread; the inner continuation is not used.
                        return work.run();
                    }
                };
        return BuildersKt.withContext(Dispatchers.getIO(), block, BaseContinuation.forLibrary(continuation));
    }

    /** The report's values, read leniently; valid turns false at the first malformed value. */
    private static final class Report {
        final Map<String, String> values;
        boolean valid = true;

        Report(Map<String, String> values) {
            this.values = values;
        }

        String text(String key) {
            String value = values.get(key);
            return value == null ? "" : value;
        }

        boolean flag(String key) {
            String value = values.get(key);
            // Only "0" and "1" are accepted; "true" reads as false and marks the report invalid.
            // An absent key reads false without this, since the REQUIRED_KEYS check covers
            // absence.
            if (value != null && !value.equals("0") && !value.equals("1")) {
                valid = false;
            }
            return "1".equals(value);
        }

        int count(String key) {
            // An absent key reads as "", which fails to parse, so it marks the report invalid and
            // gives 0, as a negative value does.
            Integer value = parseIntOrNull(text(key));
            if (value == null || value < 0) {
                valid = false;
                return 0;
            }
            return value;
        }

        RecoveryState lifecycle(String key) {
            for (RecoveryState state : RecoveryState.values()) {
                // When the key is absent the lookup is null, no name matches, and null is
                // returned.
                if (state.name().equals(values.get(key))) {
                    return state;
                }
            }
            return null;
        }
    }
}

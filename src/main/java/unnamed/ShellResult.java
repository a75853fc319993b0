package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * What a root script gave back: its output lines and exit code, or the shell failure that stopped
 * it. succeeded means it ran to its end with exit code 0.
 */
public final class ShellResult {
    public final boolean succeeded;
    /** The script was asked to report status lines (Z2_PROTOCOL / Z2_STATUS) in its output. */
    public final boolean statusReported;
    public final List<String> lines;
    /** The shell failure, or null when the script ran to its end. */
    public final ShellError error;
    /**
     * The script's own outcome is unknown (it timed out or its shell died while it ran), so the
     * caller may still confirm it by what the service reports, e.g. its running profile name.
     */
    public final boolean nameCheckEnabled;
    /** The exit code, or null when the script did not run to its end. */
    public final Integer exitCode;
    public final RootState rootState;
    public final RunPurpose purpose;
    public final long elapsedMs;

    public ShellResult(boolean succeeded, boolean statusReported, List<String> lines, ShellError error,
            boolean nameCheckEnabled, Integer exitCode, RootState rootState, RunPurpose purpose, long elapsedMs) {
        this.succeeded = succeeded;
        this.statusReported = statusReported;
        // A read-only view, not a copy: later changes to the caller's list still show through.
        this.lines = Collections.unmodifiableList(lines);
        this.error = error;
        this.nameCheckEnabled = nameCheckEnabled;
        this.exitCode = exitCode;
        this.rootState = rootState;
        this.purpose = purpose;
        this.elapsedMs = elapsedMs;
    }

    /** A script that ran to its end with this exit code. */
    public static ShellResult completed(List<String> lines, int exitCode, RunPurpose purpose, long elapsedMs) {
        // Only a completed script reports root as granted, and only exit code 0 counts as success.
        return new ShellResult(exitCode == 0, false, lines, null, false, exitCode, RootState.GRANTED, purpose, elapsedMs);
    }

    /** A script stopped by a shell failure, with whatever output it printed before. */
    public static ShellResult failed(ShellException failure, List<String> lines, RunPurpose purpose, long elapsedMs) {
        // Both failures happen only after the script was handed to the shell, which may have done
        // its work before it stopped.
        boolean unknownOutcome = failure.error == ShellError.COMMAND_TIMEOUT || failure.error == ShellError.SHELL_DIED;
        // exitCode stays null because the script never reported one; statusReported starts false
        // until withStatusReported marks it.
        return new ShellResult(false, false, lines, failure.error, unknownOutcome, null, failure.rootState, purpose, elapsedMs);
    }

    public boolean succeeded() {
        return succeeded;
    }

    public List<String> getOutputLines() {
        return lines;
    }

    /** The same result, marked as one whose script was asked for status lines. */
    public ShellResult withStatusReported(boolean reported) {
        // Every other field carries over, and the lines are not copied.
        return new ShellResult(succeeded, reported, lines, error, nameCheckEnabled, exitCode, rootState, purpose, elapsedMs);
    }

    /**
     * A copy with succeeded, statusReported and exitCode replaced; a set bit in mask keeps the
     * original value instead (bit 0 succeeded, bit 1 statusReported, bit 5 exitCode: the bits follow
     * the constructor's parameter order).
     */
    public static ShellResult copy(ShellResult base, boolean succeeded, boolean statusReported, int exitCode, int mask) {
        // e.g. mask 1 | 32 keeps succeeded and exitCode and replaces only statusReported. With bit
        // 5 clear, exitCode becomes the int given and is never null.
        return new ShellResult(
                (mask & 1) != 0 ? base.succeeded : succeeded,
                (mask & 2) != 0 ? base.statusReported : statusReported,
                base.lines, base.error, base.nameCheckEnabled,
                (mask & 32) != 0 ? base.exitCode : Integer.valueOf(exitCode),
                base.rootState, base.purpose, base.elapsedMs);
    }

    @Override
    public String toString() {
        // Gives the number of lines, not their text, so logging a result does not repeat the
        // script's output.
        return "ShellResult(succeeded=" + succeeded + ", exitCode=" + exitCode + ", error=" + error
                + ", rootState=" + rootState + ", lines=" + lines.size() + ", elapsedMs=" + elapsedMs + ")";
    }
}

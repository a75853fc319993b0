package unnamed;

import java.util.List;
import java.util.concurrent.CancellationException;

/**
 * Reads a root-owned file of the module through the root shell, only when it is safe to trust: a
 * regular file (not a link) owned by root with a single hard link and a size of 1..maxBytes bytes,
 * and with mode 600 when requirePrivateMode is set. Any other case gives null. readTextFile tells
 * an absent file apart from a refused read.
 */
public final class SafeFiles {
    private SafeFiles() {
    }

    public static String readText(String path, int maxBytes, boolean requirePrivateMode) {
        String file = ShellCommands.quote(path);
        // Every check ends the script with exit 1, so any failed condition yields null. -f follows
        // links, hence the separate -L test. The case line rejects empty or non-numeric stat
        // output before the numeric comparison, and -gt 0 refuses an empty file.
        String script = "[ -f " + file + " ] && [ ! -L " + file + " ] && [ -r " + file + " ] || exit 1\n"
                + "[ \"$(stat -c %u " + file + " 2>/dev/null)\" = 0 ] || exit 1\n"
                + "[ \"$(stat -c %h " + file + " 2>/dev/null)\" = 1 ] || exit 1\n"
                + (requirePrivateMode ? "[ \"$(stat -c %a " + file + " 2>/dev/null)\" = 600 ] || exit 1\n" : "")
                + "z2_size=$(stat -c %s " + file + " 2>/dev/null)\n"
                + "case \"$z2_size\" in ''|*[!0-9]*) exit 1 ;; esac\n"
                + "[ \"$z2_size\" -gt 0 ] && [ \"$z2_size\" -le " + maxBytes + " ] || exit 1\n"
                + "cat " + file;
        try {
            // As an observation, the read waits at most 5 s for the queue and runs at most 30 s.
            ShellResult result = ShellRunner.run(script, RunPurpose.OBSERVATION);
            if (!result.succeeded()) {
                return null;
            }
            // Lines are rejoined with \n, so a trailing newline is lost; text that is only blanks
            // counts as no text.
            String text = String.join("\n", result.lines);
            return text.trim().isEmpty() ? null : text;
        } catch (CancellationException e) {
            // Cancellation is rethrown rather than being turned into a null result, so the
            // caller's coroutine still stops.
            throw e;
        } catch (RuntimeException e) {
            LogCategory.FILES.logger.fine("read of " + path + " failed: " + e.getMessage());
            return null;
        }
    }

    /** What the read script prints, alone, for a file that does not exist. */
    private static final String ABSENT_MARKER = "Z2_PROTECTED_TEXT_ABSENT=1";

    /**
     * Reads a private root-owned file (regular, not a link, mode 600, one hard link, at most
     * maxBytes bytes): ReadText with its text (the last tailLines lines when tailLines is set),
     * ReadAbsent when there is no such file, ReadFailed when the checks or the shell fail.
     */
    public static ReadResult readTextFile(String path, int maxBytes, Integer tailLines) {
        String file = ShellCommands.quote(path);
        // Absent means neither a file nor a link; a dangling link falls to the next line and
        // fails. An empty file passes here and gives ReadText(""). With tailLines, the size limit
        // still applies to the whole file.
        String script = "if [ ! -e " + file + " ] && [ ! -L " + file + " ]; then echo " + ABSENT_MARKER + "; exit 0; fi\n"
                + "[ -f " + file + " ] && [ ! -L " + file + " ] && [ -r " + file + " ] || exit 1\n"
                + "[ \"$(stat -c %u " + file + " 2>/dev/null)\" = 0 ] || exit 1\n"
                + "[ \"$(stat -c %a " + file + " 2>/dev/null)\" = 600 ] || exit 1\n"
                + "[ \"$(stat -c %h " + file + " 2>/dev/null)\" = 1 ] || exit 1\n"
                + "z2_size=$(stat -c %s " + file + " 2>/dev/null)\n"
                + "case \"$z2_size\" in ''|*[!0-9]*) exit 1 ;; esac\n"
                + "[ \"$z2_size\" -le " + maxBytes + " ] || exit 1\n"
                + (tailLines != null ? "tail -n " + tailLines.intValue() + " " + file : "cat " + file);
        try {
            ShellResult result = ShellRunner.run(script, RunPurpose.OBSERVATION);
            if (!result.succeeded()) {
                return ReadFailed.INSTANCE;
            }
            List<String> lines = result.lines;
            // Only output of exactly that single line means absent.
            if (lines.size() == 1 && ABSENT_MARKER.equals(lines.get(0))) {
                return ReadAbsent.INSTANCE;
            }
            // The marker among other lines is no absent file: the output can't be trusted.
            if (lines.contains(ABSENT_MARKER)) {
                return ReadFailed.INSTANCE;
            }
            String text = String.join("\n", lines);
            // The cut counts chars while the shell limit counts bytes, so it only trims text
            // longer than that limit in chars.
            return new ReadText(text.length() > maxBytes ? text.substring(0, maxBytes) : text);
        } catch (CancellationException e) {
            throw e;
        } catch (RuntimeException e) {
            LogCategory.FILES.logger.fine("read of " + path + " failed: " + e.getMessage());
            return ReadFailed.INSTANCE;
        }
    }
}

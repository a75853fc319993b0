package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Reads a root-owned file of the module through the root shell, only when it is safe to trust: a
 * regular file (not a link) owned by root with a single hard link and a size of 1..maxBytes bytes,
 * and with mode 600 when requirePrivateMode is set. Any other case gives null.
 */
public final class SafeFiles {
    private SafeFiles() {
    }

    public static String readText(String path, int maxBytes, boolean requirePrivateMode) {
        String file = ShellCommands.quote(path);
        String script = "[ -f " + file + " ] && [ ! -L " + file + " ] && [ -r " + file + " ] || exit 1\n"
                + "[ \"$(stat -c %u " + file + " 2>/dev/null)\" = 0 ] || exit 1\n"
                + "[ \"$(stat -c %h " + file + " 2>/dev/null)\" = 1 ] || exit 1\n"
                + (requirePrivateMode ? "[ \"$(stat -c %a " + file + " 2>/dev/null)\" = 600 ] || exit 1\n" : "")
                + "z2_size=$(stat -c %s " + file + " 2>/dev/null)\n"
                + "case \"$z2_size\" in ''|*[!0-9]*) exit 1 ;; esac\n"
                + "[ \"$z2_size\" -gt 0 ] && [ \"$z2_size\" -le " + maxBytes + " ] || exit 1\n"
                + "cat " + file;
        try {
            ShellResult result = ShellRunner.run(script, RunPurpose.OBSERVATION);
            if (!result.succeeded()) {
                return null;
            }
            String text = String.join("\n", result.lines);
            return text.trim().isEmpty() ? null : text;
        } catch (CancellationException e) {
            throw e;
        } catch (RuntimeException e) {
            LogCategory.FILES.logger.fine("read of " + path + " failed: " + e.getMessage());
            return null;
        }
    }
}

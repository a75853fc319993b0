package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Root file operations of the hostlist editor: a file's text (with a final newline), its owner
 * state (the token of that text), a write through a temporary file and a rollback to an owner
 * state. Failures of the root shell throw.
 */
public final class FileOps {
    private FileOps() {
    }

    private static ShellResult root(String script, RunPurpose purpose) {
        return ShellRunner.run(ShellCommands.prepare(script), purpose);
    }

    private static boolean ok(ShellResult result) {
        // A null exit code counts as failure, since equals returns false for null.
        return Integer.valueOf(0).equals(result.exitCode);
    }

    /** Whether path is a regular file (no link). */
    public static boolean exists(String path) {
        String p = ShellCommands.quote(path);
        // -f follows links, so the -L test is what keeps links out.
        return ok(root("[ -f " + p + " ] && [ ! -L " + p + " ]", RunPurpose.OBSERVATION));
    }

    public static boolean isValid(String text) {
        return HostlistText.isValid(text);
    }

    /** The file's text, a newline added when its last line has none; throws when it is no regular file or unreadable. */
    public static String readFile(String path) {
        String p = ShellCommands.quote(path);
        // Exits 3 when the path is no regular file. Command substitution strips a trailing
        // newline, so tail prints something only when the last byte is not a newline, and echo
        // then adds one.
        ShellResult result = root("[ -f " + p + " ] && [ ! -L " + p + " ] || exit 3; cat " + p
                + "; if [ -n \"$(tail -c 1 " + p + ")\" ]; then echo; fi", RunPurpose.OBSERVATION);
        if (!ok(result)) {
            throw new IllegalStateException("reading " + path + " failed (exit " + result.exitCode + ")");
        }
        // Output lines are joined and ended with a newline. For example, lines [a, b] give
        // "a\nb\n", and empty output gives "".
        return result.lines.isEmpty() ? "" : String.join("\n", result.lines) + "\n";
    }

    /** OwnedState with the token of the file's text, or UnownedState when there is no regular file. */
    public static OwnerState readOwner(String path) {
        if (!exists(path)) {
            return UnownedState.INSTANCE;
        }
        String content = readFile(path);
        return new OwnedState(token(content), content);
    }

    /** The token of a text: its SHA-256, in hex. */
    public static String token(String content) {
        try {
            StringBuilder hex = new StringBuilder();
            // Hashes the UTF-8 bytes, so any change to the text as read, final newline included,
            // changes the token.
            for (byte b : MessageDigest.getInstance("SHA-256").digest(content.getBytes(StandardCharsets.UTF_8))) {
                // Two hex digits per byte, 64 characters in all.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform has to provide SHA-256, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Writes text (which ends in a newline, or is empty) to path through path.tmp, as a here-document
     * ended by marker; false when a line of text is the marker, path is a link, or the write failed.
     */
    public static boolean writeFile(String path, String text, String marker) {
        // The -1 limit keeps trailing empty strings. A line equal to the marker would end the
        // here-document early.
        for (String line : text.split("\n", -1)) {
            if (line.equals(marker)) {
                return false;
            }
        }
        String p = ShellCommands.quote(path);
        String tmp = ShellCommands.quote(path + ".tmp");
        // The quoted marker keeps the shell from expanding $ and backticks in text. Text must end
        // in a newline so the marker stands on its own line. The temporary file sits in the same
        // directory, so mv is a rename. On any failure it is removed and the script exits 4.
        String script = "[ -L " + p + " ] && exit 3\ncat > " + tmp + " <<'" + marker + "'\n" + text + marker + "\n"
                + "[ $? -eq 0 ] && chmod 644 " + tmp + " && mv -f " + tmp + " " + p + " || { rm -f " + tmp + "; exit 4; }";
        return ok(root(script, RunPurpose.MUTATION));
    }

    /** Puts path back as owner saw it (its text, or no file); true when the file now is so. */
    public static boolean rollback(String path, OwnerState owner) {
        if (owner instanceof OwnedState) {
            OwnedState owned = (OwnedState) owner;
            // Reads the file back so that success means its token matches the owner state again.
            return writeFile(path, owned.content, "Z2_HOSTLIST_ROLLBACK") && owner.equals(readOwner(path));
        }
        String p = ShellCommands.quote(path);
        // rm -f also succeeds when no file is there. A link at path is left in place.
        return ok(root("[ -L " + p + " ] || rm -f " + p, RunPurpose.MUTATION)) && !exists(path);
    }
}

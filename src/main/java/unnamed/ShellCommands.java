package unnamed;

/**
 * Builds the text of root scripts: prepare gives a command a fixed starting point (working directory
 * /, private umask, stderr folded into the output so failures show in the logged lines), and quote
 * makes one literal shell word of any text.
 */
public final class ShellCommands {
    private ShellCommands() {
    }

    public static String prepare(String command) {
        // A failed cd exits with 125 before the command runs anywhere else. umask 077 makes every
        // created file owner-only.
        return "cd / || exit 125\numask 077\nexec 2>&1\n" + command;
    }

    /** The text as one single-quoted shell word: each ' becomes '\''. */
    public static String quote(String text) {
        // e.g. it's becomes 'it'\''s': close the quote, add an escaped quote, reopen.
        return "'" + text.replace("'", "'\\''") + "'";
    }
}

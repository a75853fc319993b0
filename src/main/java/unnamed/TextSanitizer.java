package unnamed;

import java.util.regex.Pattern;

/**
 * Cleans diagnostic text from root shell output before it is shown or stored: terminal escape
 * sequences and control characters go, line ends become '\n', trailing blanks of each line and
 * blank lines at both ends are dropped.
 */
public final class TextSanitizer {
    /**
     * This removes CSI sequences (ESC [ parameters, intermediates, final byte) and two-character
     * ESC sequences.
     */
    private static final Pattern ESCAPES = Pattern.compile("\u001B\\[[0-9;?]*[ -/]*[@-~]|\u001B[@-_]");
    private static final Pattern CONTROLS = Pattern.compile("[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F\\x7F]");
    private static final Pattern TRAILING_BLANKS = Pattern.compile("[ \\t]+(?=\\n|$)");

    private TextSanitizer() {
    }

    public static String sanitize(String text) {
        if (text == null) {
            return "";
        }
        // CRLF is replaced first so that it becomes one '\n' instead of two. A lone '\r' then also
        // becomes '\n'.
        String s = text.replace("\r\n", "\n").replace('\r', '\n');
        // Escapes must go before controls: CONTROLS removes ESC itself and would leave "[31m"
        // behind.
        s = ESCAPES.matcher(s).replaceAll("");
        s = CONTROLS.matcher(s).replaceAll("");
        s = TRAILING_BLANKS.matcher(s).replaceAll("");
        int start = 0;
        while (start < s.length() && s.charAt(start) == '\n') {
            start++;
        }
        int end = s.length();
        while (end > start && s.charAt(end - 1) == '\n') {
            end--;
        }
        return s.substring(start, end);
    }
}

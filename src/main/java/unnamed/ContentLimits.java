package unnamed;

import java.nio.charset.StandardCharsets;

/** What a hostlist file may hold: a list name the module accepts and at most MAX_BYTES of UTF-8 text. */
public final class ContentLimits {
    public static final int MAX_BYTES = 4 * 1024 * 1024;

    private ContentLimits() {
    }

    /** Whether text may be written to the list named fileName. */
    public static boolean fits(String fileName, String text) {
        // The limit counts UTF-8 bytes, not chars. "é" counts as 2, and the cap is 4,194,304
        // bytes.
        return PresetNames.isValid(fileName, null) && fileName.endsWith(".txt")
                && text.getBytes(StandardCharsets.UTF_8).length <= MAX_BYTES;
    }
}

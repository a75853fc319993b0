package unnamed;

import java.util.List;

/**
 * Plain text for values shown in status messages: an error becomes its message (or, when it has
 * none, its class name), and a list of entries becomes one comma-separated line.
 */
public final class Texts {
    private Texts() {
    }

    public static String describe(Throwable error) {
        String message = error.getMessage();
        // A null, empty or whitespace-only message falls back to the class's simple name, which is
        // empty for anonymous classes.
        if (message != null && !message.trim().isEmpty()) {
            return message.trim();
        }
        return error.getClass().getSimpleName();
    }

    public static String describe(List<?> entries) {
        StringBuilder text = new StringBuilder();
        for (Object entry : entries) {
            // The separator goes only between entries, so an empty list gives "". A null entry
            // appends "null".
            if (text.length() > 0) {
                text.append(", ");
            }
            text.append(entry);
        }
        return text.toString();
    }
}

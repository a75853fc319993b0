package unnamed;

import java.util.List;

/**
 * One edit an input method asks for (commit text, set composing text, delete around the cursor,
 * move the selection...), applied to an EditBuffer. Commands implement apply or applyTo (both
 * names are called).
 */
public interface EditCommand {
    /**
     * The two defaults call each other, so an implementation must override at least one or the
     * call recurses until the stack overflows.
     */
    default void apply(EditBuffer buffer) {
        applyTo(buffer);
    }

    default void applyTo(EditBuffer buffer) {
        apply(buffer);
    }

    /** Runs commands in order on a buffer made from value and returns the value they leave. */
    static TextFieldValue applyAll(TextFieldValue value, List<EditCommand> commands) {
        EditBuffer buffer = new EditBuffer(value);
        // Each command sees the buffer as the earlier ones left it.
        for (EditCommand command : commands) {
            command.apply(buffer);
        }
        // Passing the old text lets an unchanged result keep the same object.
        return buffer.toValue(value.text);
    }
}

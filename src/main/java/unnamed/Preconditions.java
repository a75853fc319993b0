package unnamed;

import android.text.Spanned;

/**
 * The checks that the state machines and the text code make: the Result check on resume (the
 * same as CoreUtils.throwOnFailure, kotlin's ResultKt underneath), error(), and whether a text
 * carries spans of a kind.
 */
public final class Preconditions {
    private Preconditions() {
    }

    /** Rethrows the failure that a continuation was resumed with; a plain value passes. */
    public static void throwOnFailure(Object result) {
        // Both names go to the same CoreUtils call, so the state machines may use either one.
        CoreUtils.throwOnFailure(result);
    }

    /** The name some state machines give throwOnFailure. */
    public static void checkResult(Object result) {
        CoreUtils.throwOnFailure(result);
    }

    /** Kotlin's error(message): always throws IllegalStateException. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** True when some span of the given type lies anywhere in the text. */
    public static boolean hasSpan(Spanned text, Class<?> type) {
        // nextSpanTransition gives back the limit when no span of the type starts or ends after
        // start. Starting at -1 lets a span that begins at offset 0 count.
        return text.nextSpanTransition(-1, text.length(), type) != text.length();
    }

    /** The node on top of a walk's stack, taken off it; null for no stack or an empty one. */
    public static LayoutNode requireLayoutNode(ElementState node) {
        return node.requireLayoutNode();
    }

    /**
     * A null stack gives null without calling pop.
     */
    public static ElementState popOrNull(NodeStack stack) {
        return stack == null ? null : stack.pop();
    }
}

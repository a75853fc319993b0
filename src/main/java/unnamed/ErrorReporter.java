package unnamed;

import kotlin.KotlinNothingValueException;
import kotlin.NoWhenBranchMatchedException;

/**
 * The throw helpers that compiled Kotlin code calls where a check fails: error(), require(), an
 * exhausted when, a Nothing value reached. Each method throws every time and never returns.
 */
public class ErrorReporter extends ThrowHelper {
    /** Which holder made this instance (MotionTokens' token is kind 13); 0 for subclasses. */
    private final int kind;

    protected ErrorReporter() {
        // Subclasses all get kind 0.
        this(0);
    }

    /**
     * A plain instance used only for its identity, as a monitor or a marker held in a static
     * field (MotionTokens.LOCK); it carries no state beyond the kind it was made with.
     */
    public ErrorReporter(int kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "ErrorReporter(kind=" + kind + ")";
    }

    /** Kotlin's error(message): an IllegalStateException. */
    public static void report(String message) {
        // report, illegalState, failState, fail and reportError all throw the same way. They
        // return void, so a caller in expression position needs its own throw or return after the
        // call.
        throw new IllegalStateException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void failState(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void reportError(String message) {
        throw new IllegalStateException(message);
    }

    /** A notification ran while an observer was still registered on the main thread. */
    public static void reportError() {
        throw new IllegalStateException("Observers are still registered while notifying on the main thread");
    }

    /** The message in three parts, the middle one a value shown with its toString. */
    public static void failWith(String prefix, Object value, String suffix) {
        // Built by string concatenation, so a null value shows as "null".
        throw new IllegalStateException(prefix + value + suffix);
    }

    /** require(...) failed: an IllegalArgumentException. */
    public static void failRequirement(String message) {
        throw new IllegalArgumentException(message);
    }

    /** require(...) failed; the message names the offending value between two parts. */
    public static void failRequirement(String prefix, Object value, String suffix) {
        // A null value shows as "null" here as well.
        throw new IllegalArgumentException(prefix + value + suffix);
    }

    /** A value of a type that cannot be stored; the message names the type between two parts. */
    public static void failType(String prefix, Class<?> type, String suffix) {
        // The type is shown through Class.toString, which gives "class X" or "interface X", or
        // "null" for no type.
        throw new IllegalArgumentException(prefix + type + suffix);
    }

    /** A key was removed while a value for it was still pending. */
    public static void failRemoval() {
        throw new IllegalStateException("A key was removed while a value for it was still pending");
    }

    public static void throwUnexpected() {
        throw new IllegalStateException("Unexpected value");
    }

    public static void unsupported() {
        throw new UnsupportedOperationException();
    }

    /** Running in a context that does not allow the call (an infinite animation policy, say). */
    public static void unsupportedInContext() {
        throw new UnsupportedOperationException("This call is not supported in the current coroutine context");
    }

    public static void reportNoSuchElement() {
        throw new java.util.NoSuchElementException();
    }

    /** A when over a sealed type or enum met a value none of its branches name. */
    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    /**
     * noWhenBranch, throwNoBranch and unreachable all throw NoWhenBranchMatchedException through
     * noWhenBranchMatched.
     */
    public static void noWhenBranch() {
        noWhenBranchMatched();
    }

    public static void throwNoBranch() {
        noWhenBranchMatched();
    }

    public static void unreachable() {
        noWhenBranchMatched();
    }

    /** A value of type Nothing was produced: the code after a call that cannot return ran. */
    public static void nothingValue() {
        // Throws every time, so the Nothing value can never be used.
        throw new KotlinNothingValueException();
    }
}

package unnamed;

import kotlin.UninitializedPropertyAccessException;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * The equality and comparison checks that data classes and compiled code call: areEqual is null-safe
 * equals (with kotlin's float and double rules), compare and compareValues order values.
 */
public final class PathUtils {
    /** Arrangement.Start, for rows. */
    public static final Arrangement rowArrangement = Arrangement.START;
    /** Arrangement.Top, for columns. */
    public static final Arrangement columnArrangement = Arrangement.TOP;
    /** Arrangement.Top, for columns. */
    public static final Arrangement verticalArrangement = Arrangement.TOP;
    /** Arrangement.Start, a row's default. */
    public static final Arrangement DEFAULT_ARRANGEMENT = Arrangement.START;

    private PathUtils() {
    }

    public static boolean areEqual(Object first, Object second) {
        // The kotlin runtime check: true when both are null, false when only one is, otherwise
        // equals.
        return Intrinsics.areEqual(first, second);
    }

    /**
     * Two null Floats are equal; otherwise the primitive values compare, so 0.0f equals -0.0f and
     * NaN never equals NaN.
     */
    public static boolean areEqual(Float first, Float second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * In the mixed overloads, a null boxed value never equals the primitive.
     */
    public static boolean areEqual(Float first, float second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean areEqual(float first, Float second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean areEqual(Double first, Double second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean areEqual(Double first, double second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean areEqual(double first, Double second) {
        return Intrinsics.areEqual(first, second);
    }

    /** The same check under the name some files call. */
    public static boolean equal(Object first, Object second) {
        return areEqual(first, second);
    }

    public static int compare(long first, long second) {
        // Compares without subtracting, so Long.MIN_VALUE against 1 still gives a negative result.
        return Long.compare(first, second);
    }

    public static int compare(int first, int second) {
        return Integer.compare(first, second);
    }

    /** Orders two comparable values, null first. */
    public static <T extends Comparable<?>> int compareValues(T first, T second) {
        // Calls compareTo on first. A null sorts before any non-null value, and two nulls compare
        // as 0.
        return ComparisonsKt.compareValues(first, second);
    }

    /** Thrown when a lateinit-like property is read before it was set. */
    public static void throwUninitialized(String propertyName) {
        // Never returns. For "items" the message is "lateinit property items has not been
        // initialized".
        throw new UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }

    /** The modifier with its composed parts made in this composition (before it is set on a node). */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        // materialize, materializeModifier and composeModifier do the same thing. Call one with
        // the current composer before the modifier is set on a node.
        return ComposedModifier.materialize(composer, modifier);
    }

    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return ComposedModifier.materialize(composer, modifier);
    }

    public static Modifier composeModifier(Composer composer, Modifier modifier) {
        return ComposedModifier.materialize(composer, modifier);
    }
}

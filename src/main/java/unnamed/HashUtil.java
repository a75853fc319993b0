package unnamed;

import java.util.Objects;

/**
 * The steps that data classes' hashCode and toString are made of. A hash step adds a field's hash
 * to the running value and multiplies by the factor: (acc + hash(field)) * factor; the value-first
 * steps take (field, acc, factor), the acc-first ones (acc, factor, field). The string steps glue
 * "Name(field=" pieces together.
 */
public final class HashUtil {
    private HashUtil() {
    }

    // Value-first hash steps: (field, acc, factor).

    public static int mixHash(Object value, int acc, int factor) {
        // Example: acc 0, factor 31, a field hashing to 5 gives (0 + 5) * 31 = 155. Overflow
        // wraps, as int arithmetic does. A null field adds 0.
        return (acc + Objects.hashCode(value)) * factor;
    }

    public static int mixIntHash(int value, int acc, int factor) {
        // Integer.hashCode is the value itself.
        return (acc + Integer.hashCode(value)) * factor;
    }

    public static int combineInt(int value, int acc, int factor) {
        return (acc + Integer.hashCode(value)) * factor;
    }

    public static int combineFloat(float value, int acc, int factor) {
        // Float.hashCode uses floatToIntBits: all NaNs hash alike, and 0.0f and -0.0f differ.
        return (acc + Float.hashCode(value)) * factor;
    }

    public static int hashFloat(float value, int acc, int factor) {
        return combineFloat(value, acc, factor);
    }

    // Acc-first hash steps: (acc, factor, field).

    public static int mixHash(int acc, int factor, Object value) {
        return (acc + Objects.hashCode(value)) * factor;
    }

    public static int mixHash(int acc, int factor, long value) {
        // Long.hashCode folds both halves: (int) (value ^ (value >>> 32)).
        return (acc + Long.hashCode(value)) * factor;
    }

    public static int mixStringHash(int acc, int factor, Object value) {
        return mixHash(acc, factor, value);
    }

    public static int combineString(int acc, int factor, Object value) {
        return mixHash(acc, factor, value);
    }

    public static int mixLong(int acc, int factor, long value) {
        return (acc + Long.hashCode(value)) * factor;
    }

    public static int combineLong(int acc, int factor, long value) {
        return mixLong(acc, factor, value);
    }

    public static int combineBoolean(int acc, int factor, boolean value) {
        // Boolean.hashCode is 1231 for true and 1237 for false.
        return (acc + Boolean.hashCode(value)) * factor;
    }

    public static int combine(int acc, int factor, boolean value) {
        return combineBoolean(acc, factor, value);
    }

    // toString pieces.

    public static String join(String prefix, Object value, String suffix) {
        // A null value prints as "null".
        return prefix + value + suffix;
    }

    public static String concat(Object first, Object second, Object third) {
        // String.valueOf makes this string concatenation whatever the piece types are. A null
        // first piece prints "null".
        return String.valueOf(first) + second + third;
    }

    public static String concat(Object first, Object second, Object third, Object fourth, Object fifth) {
        return builderOf(first, second, third, fourth, fifth).toString();
    }

    public static String concat3(Object first, Object second, Object third) {
        return concat(first, second, third);
    }

    public static String concat5(Object first, Object second, Object third, Object fourth, Object fifth) {
        return concat(first, second, third, fourth, fifth);
    }

    public static String wrap(Object first, Object second, Object third) {
        return concat(first, second, third);
    }

    public static String format(Object first, Object second, Object third, Object fourth, Object fifth) {
        return concat(first, second, third, fourth, fifth);
    }

    /** A builder already holding the first five pieces, for the caller to go on appending. */
    public static StringBuilder builderOf(Object first, Object second, Object third, Object fourth, Object fifth) {
        StringBuilder builder = new StringBuilder();
        // Pieces go in argument order. null appends as "null".
        builder.append(first).append(second).append(third).append(fourth).append(fifth);
        return builder;
    }

    /** Appends the last field and the closing text, and returns the whole string. */
    public static String appendAndClose(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** One step of a data class's hashCode over a field that may be null. */
    public static int hashWith(int acc, int factor, Object value) {
        // The same as mixHash: a null field adds 0 before the multiply.
        return (acc + (value == null ? 0 : value.hashCode())) * factor;
    }

    /** Starts a data class's toString: the prefix, then pairs of a value and the next label. */
    public static StringBuilder startBuilder(String prefix, Object first, String second, Object third, String fourth) {
        // The prefix comes first, then the value-label pairs in argument order.
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(first).append(second).append(third).append(fourth);
        return builder;
    }

    public static void appendPairs(StringBuilder builder, Object first, String second, Object third, String fourth) {
        builder.append(first).append(second).append(third).append(fourth);
    }

    public static String finish(StringBuilder builder, Object last, String suffix) {
        // Appends to the same builder, so the builder also holds the whole string afterwards.
        return builder.append(last).append(suffix).toString();
    }
}

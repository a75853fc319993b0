/*
 * Static helpers that throw the named exception with the given message. failIllegalState is
 * declared to return Void, yet it never returns normally.
 */
package unnamed;

public abstract class ThrowHelper {

    public static final void throwIllegalArgument(String string) {

        throw new IllegalArgumentException(string);
    }

    public static final void throwIllegalState(String string) {

        throw new IllegalStateException(string);
    }

    public static final Void failIllegalState(String string) {

        throw new IllegalStateException(string);
    }

    public static final void throwIndexOutOfBounds(String string) {

        throw new IndexOutOfBoundsException(string);
    }
}

/*
 * Unchecked exception with the usual RuntimeException constructors. The int constructor ignores
 * its argument and leaves both the message and the cause null.
 */
package unnamed;

public final class AppException
extends RuntimeException {

    public AppException() {
    }

    public AppException(int n) {
    }

    public AppException(String string) {

        super(string);
    }

    public AppException(String string, Throwable throwable) {

        super(string, throwable);
    }

    public AppException(Throwable throwable) {

        super(throwable);
    }
}

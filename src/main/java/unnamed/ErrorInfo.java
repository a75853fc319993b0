/*
 * Pairs an ErrorKind with an ErrorMessage and compares them by value, so equal dialog contents
 * count as the same.
 */
package unnamed;

/** The error dialog's content: what failed and the message shown. */
public final class ErrorInfo {
    public final ErrorKind kind;
    public final ErrorMessage message;

    public ErrorInfo(ErrorKind kind, ErrorMessage message) {
        this.kind = kind;
        this.message = message;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorInfo)) {
            return false;
        }
        ErrorInfo info = (ErrorInfo) other;
        // The enum kind is compared by identity; the message uses ErrorMessage.equals, which also
        // requires the same message class.
        return kind == info.kind && message.equals(info.message);
    }

    @Override
    public int hashCode() {
        // Uses both fields, so it agrees with equals; a null kind or message would throw here.
        return kind.hashCode() * 31 + message.hashCode();
    }

    @Override
    public String toString() {
        return "ErrorInfo(kind=" + kind + ", message=" + message + ")";
    }
}

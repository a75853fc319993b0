/*
 * HTTP-style status result. The constructor accepts only codes from 100 to 599, so 99 and 600 are
 * rejected. Equality and hashing use the code alone.
 */
package unnamed;

public final class ServerResponse implements ConnectionResult {
    public final int statusCode;

    public ServerResponse(int statusCode) {
        this.statusCode = statusCode;
        if (100 > statusCode || statusCode >= 600) {
            ErrorReporter.throwIllegalArgument("Failed requirement.");
            // Makes the constructor end with an exception even if throwIllegalArgument returns.
            throw null;
        }
    }

    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof ServerResponse) && statusCode == ((ServerResponse) obj).statusCode);
    }

    public int hashCode() {
        return Integer.hashCode(statusCode);
    }

    public String toString() {
        return HashUtil.join("ServerResponse(statusCode=", statusCode, ")");
    }
}

/*
 * Download state that carries one DownloadError. Two error states are equal only when they hold
 * the very same reason object, compared with ==. The hash and the text both come from that reason.
 */
package unnamed;

public final class ErrorState extends DownloadState {
    public final DownloadError reason;

    public ErrorState(DownloadError downloadError) {

        this.reason = downloadError;
    }

    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof ErrorState && this.reason == ((ErrorState)object).reason) {
                return true;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {

        return this.reason.hashCode();
    }

    public final String toString() {

        return "Error(reason=" + this.reason + ")";
    }
}

package unnamed;

/**
 * Why a release asset download failed. The order is the one ControlStateMappers.errorMessageOf
 * maps to messages.
 */
public enum DownloadError {
    /**
     * Reordering these changes which message errorMessageOf gives each reason.
     */
    SECURITY_REJECTED,
    SERVER_REJECTED,
    TOO_MANY_REDIRECTS,
    TOO_LARGE,
    STORAGE_FAILED,
    CHECKSUM_MISMATCH,
    NO_INTERNET,
    TIMEOUT,
    SECURE_CONNECTION_FAILED,
    FAILED
}

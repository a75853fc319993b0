package unnamed;

/**
 * Why an imported hostlist file was refused. The order is the one the import maps to
 * ImportResult (INVALID_NAME, TOO_LARGE, INVALID_ENCODING, INVALID_CONTENT, READ_FAILED).
 */
public enum ParseFailureReason {
    /**
     * Adding or moving a constant changes how the import maps it to ImportResult.
     */
    INVALID_NAME,
    TOO_LARGE,
    INVALID_ENCODING,
    INVALID_CONTENT,
    READ_FAILED
}

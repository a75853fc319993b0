package unnamed;

/**
 * Receives what the baseline-profile installer reports: onResult gets one result code per run
 * (1 installed, 2 already installed, 3 unsupported runtime, 4 target not writable, 5 desired
 * format not supported, 6 profile asset missing, 7 I/O error, 8 parse error, 9 metadata asset
 * missing) with a Throwable or other detail as data; logDiagnostic notes a profile asset that is
 * stored compressed and so cannot be opened as a file. f is the installer's name for onResult.
 */
public interface InstallDiagnostics {
    void logDiagnostic();

    void onResult(int resultCode, Object data);

    /**
     * f only forwards, so an implementation overrides onResult; overriding f instead bypasses it.
     */
    default void f(int resultCode, Object data) {
        onResult(resultCode, data);
    }
}

/*
 * Three install failure kinds: two preflight stages and one installation stage.
 */
package unnamed;

public enum InstallFailureKind {
    MODULE_PREFLIGHT_FAILED,
    APK_PREFLIGHT_FAILED,
    MODULE_INSTALLATION_FAILED;
}

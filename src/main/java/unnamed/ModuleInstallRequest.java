package unnamed;

/**
 * What the update dialog asks ModuleInstaller to install: the offered release (release is its
 * tag), and whether the module goes in even over a module of the same version.
 */
public final class ModuleInstallRequest {
    public final UpdateRelease info;
    public final String release;
    public final boolean force;

    /**
     * info must not be null, since its tag is read here.
     */
    public ModuleInstallRequest(UpdateRelease info, boolean force) {
        this.info = info;
        this.release = info.tag;
        this.force = force;
    }

    /** The APK of the release, or null when the app is not to be updated. */
    public ReleaseAsset apkAsset() {
        // A null result skips the APK step, so callers must check it.
        return info.apkAsset;
    }

    /** The module archive of the release, or null when the module is not to be updated. */
    public ReleaseAsset moduleAsset() {
        return info.moduleAsset;
    }

    public boolean forceInstall() {
        return force;
    }
}

package unnamed

/**
 * A release offered for installation: its tag (such as "v2.4.0") and the APK and module assets
 * that it ships, either of which may be absent.
 */
data class UpdateRelease(
    @JvmField val tag: String,
    @JvmField val apkAsset: ReleaseAsset?,
    @JvmField val moduleAsset: ReleaseAsset?,
) {
    /** True when the release has something to install. */
    fun hasAssets(): Boolean = apkAsset != null || moduleAsset != null
}

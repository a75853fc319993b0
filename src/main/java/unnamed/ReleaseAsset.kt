package unnamed

/** A downloadable file of a release: its URL and the expected SHA-256 checksum (lower-case hex). */
data class ReleaseAsset(@JvmField val url: String, @JvmField val checksum: String)

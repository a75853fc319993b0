package unnamed

/**
 * What the checks of a downloaded module archive found: the module's id and version from its
 * module.prop, the ABI whose binaries it ships, and how many files it unpacks to, of how many bytes.
 */
data class ValidationReport(
    @JvmField val moduleId: String,
    @JvmField val version: String,
    @JvmField val abi: String,
    @JvmField val files: Int,
    @JvmField val expandedBytes: Long,
)

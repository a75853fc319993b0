package unnamed

/**
 * The device ABIs that the module ships binaries for. A module archive keeps them in one directory
 * per ABI, named as Android names the ABI, under zapret2/bin/.
 */
object AbiSupport {
    /** The ABIs with binaries in the module, most capable first. */
    @JvmField
    val MODULE_ABIS = listOf("arm64-v8a", "armeabi-v7a", "x86_64", "x86")

    /** The archive directory that holds the binaries of an ABI. */
    @JvmStatic
    fun binaryDirectory(abi: String): String = "zapret2/bin/$abi/"

    /**
     * The first of the device's ABIs (given in the device's order of preference) that the module
     * ships binaries for, or null when there is none.
     */
    @JvmStatic
    fun pickSupportedAbi(deviceAbis: List<String>): String? = deviceAbis.firstOrNull { it in MODULE_ABIS }
}

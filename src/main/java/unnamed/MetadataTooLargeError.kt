package unnamed

/** The release metadata exceeded the size limit. */
object MetadataTooLargeError : UpdateCheckError() {
    /**
     * An object has a single instance, so printing it gives its name rather than a hash.
     */
    override fun toString(): String = "MetadataTooLargeError"
}

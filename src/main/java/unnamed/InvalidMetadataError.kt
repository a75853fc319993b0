package unnamed

/** The release metadata could not be parsed or failed its checks. */
object InvalidMetadataError : UpdateCheckError() {
    /**
     * A fixed name, because the object has no fields to print.
     */
    override fun toString(): String = "InvalidMetadataError"
}

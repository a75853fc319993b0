package unnamed

/** The draft could not be written (or is not a valid hosts file); the old file is back in place. */
object HostsSaveFailed : HostsSaveResult() {
    /**
     * A reset also gives this for a missing module file or any other exception.
     */
    override fun toString(): String = "HostsSaveFailed"
}

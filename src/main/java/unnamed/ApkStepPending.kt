package unnamed

/** The APK was handed to the system installer, which now asks the user to confirm. */
object ApkStepPending : ApkResult {
    /**
     * Prints its bare name, so logs show which step it is.
     */
    override fun toString(): String = "ApkStepPending"
}

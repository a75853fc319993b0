package unnamed

/** The release carried no APK, or the APK step never started. */
object ApkStepNone : ApkResult {
    /**
     * Prints its bare name, so logs show which step it is.
     */
    override fun toString(): String = "ApkStepNone"
}

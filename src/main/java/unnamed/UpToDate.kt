package unnamed

/** The latest release is not newer than what is installed. */
object UpToDate : UpdateCheckOutcome() {
    /**
     * Fixed text; an object's default toString would add a hash code.
     */
    override fun toString(): String = "UpToDate"
}

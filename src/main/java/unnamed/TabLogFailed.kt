package unnamed

/** The main or warnings log could not be read. */
object TabLogFailed : TabLogResult() {
    /**
     * Objects print as name@hash by default; this prints a fixed name.
     */
    override fun toString(): String = "TabLogFailed"
}

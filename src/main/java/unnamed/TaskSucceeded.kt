package unnamed

/** The task did all it had to. */
object TaskSucceeded : TaskOutcome() {
    /**
     * Objects print as name@hash by default; this prints a fixed name.
     */
    override fun toString(): String = "TaskSucceeded"
}

package unnamed

/** The command line could not be read. */
object CommandLogFailed : CommandLogResult() {
    /**
     * The name is fixed here because an object gets no data-class toString.
     */
    override fun toString(): String = "CommandLogFailed"
}

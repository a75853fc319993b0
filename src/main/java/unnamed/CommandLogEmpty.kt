package unnamed

/** The command-line file is absent or empty: the service is not running. */
object CommandLogEmpty : CommandLogResult() {
    /**
     * The name is fixed here because an object gets no data-class toString.
     */
    override fun toString(): String = "CommandLogEmpty"
}

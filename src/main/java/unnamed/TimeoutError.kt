package unnamed

/** The release server did not answer in time. */
object TimeoutError : UpdateCheckError() {
    /**
     * A fixed name: the object has one instance and no fields to show.
     */
    override fun toString(): String = "TimeoutError"
}

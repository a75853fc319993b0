package unnamed

/** The release server sent no body or a blank one. */
object EmptyResponseError : UpdateCheckError() {
    /**
     * A fixed text, since the object has no fields to show.
     */
    override fun toString(): String = "EmptyResponseError"
}

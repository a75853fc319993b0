package unnamed

/** The TLS connection to the release server could not be established or verified. */
object SecureConnectionError : UpdateCheckError() {
    /**
     * A fixed name, since the object has one instance and no fields.
     */
    override fun toString(): String = "SecureConnectionError"
}

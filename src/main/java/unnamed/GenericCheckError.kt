package unnamed

/** Any other failure while checking for a release. */
object GenericCheckError : UpdateCheckError() {
    /**
     * A singleton object, so every use is the same instance.
     */
    override fun toString(): String = "GenericCheckError"
}

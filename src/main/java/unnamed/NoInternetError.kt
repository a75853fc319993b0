package unnamed

/** No network connection, or the release host could not be resolved. */
object NoInternetError : UpdateCheckError() {
    /**
     * Gives a fixed name in place of the default class-name-and-hash text.
     */
    override fun toString(): String = "NoInternetError"
}

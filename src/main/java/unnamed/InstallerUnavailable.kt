package unnamed

/** The system package installer could not be opened for the downloaded APK. */
object InstallerUnavailable : UpdateFailure {
    /**
     * A single instance, so it can be compared by identity; the name is fixed for logs.
     */
    override fun toString(): String = "InstallerUnavailable"
}

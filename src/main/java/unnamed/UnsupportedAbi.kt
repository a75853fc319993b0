package unnamed

/** The device offers none of the ABIs that the module ships binaries for. */
object UnsupportedAbi : UpdateFailure {
    /**
     * Without this override, an object prints its class name with a hash code.
     */
    override fun toString(): String = "UnsupportedAbi"
}

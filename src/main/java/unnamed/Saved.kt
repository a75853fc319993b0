package unnamed

/** The selection was written and saved. */
object Saved : HostsStatus() {
    override fun toString(): String = "Saved"
}

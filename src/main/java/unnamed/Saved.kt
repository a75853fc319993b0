package unnamed

/**
 * The operation did not get its change saved (the first commit's name; its message is the
 * caller's "failed" text). INSTANCE is also readable from Kotlin, as DnsApplyCoroutine reads it.
 */
object Saved : HostsStatus() {
    /**
     * Returns this same object, so Saved and Saved.INSTANCE are one instance.
     */
    val INSTANCE: Saved get() = this

    override fun toString(): String = "Saved"
}

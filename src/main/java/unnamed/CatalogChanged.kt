package unnamed

/**
 * hosts.ini changed since the screen loaded it, so nothing was applied and the catalog is loaded
 * again. INSTANCE is also readable from Kotlin, as DnsApplyCoroutine reads it.
 */
object CatalogChanged : HostsStatus() {
    /**
     * The getter returns the object itself, so Kotlin code can read INSTANCE the way Java does.
     */
    val INSTANCE: CatalogChanged get() = this

    override fun toString(): String = "CatalogChanged"
}

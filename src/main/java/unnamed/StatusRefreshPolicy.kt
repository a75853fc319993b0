package unnamed

/**
 * How the control screen polls while the module's lifecycle is in transition: the pause between
 * status reads and how many reads at most before it waits for the next trigger.
 */
data class StatusRefreshPolicy(val intervalMs: Long, val maxAttempts: Int) {
    companion object {
        /** One read a second for up to a minute. */
        @JvmField
        val DEFAULT = StatusRefreshPolicy(1000L, 60)
    }
}

package unnamed

/**
 * The change that moving a profile makes, as a save step: given the profiles as read, gives their
 * config with the profile at index moved to target (the others keep their order). It never
 * suspends, so it answers at once and does not use its completion.
 */
class ProfileListUpdateContinuation(
    val owner: ProfilesViewModel,
    val index: Int,
    val target: Int,
    completion: Continuation?,
) : SuspendFunction2 {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val source = p1 as ProfileSource
        // Moved in a copy, so the config as read keeps its order.
        val entries = ArrayList(source.config.entries)
        // target counts positions after the removal: moving 0 to 2 in [a, b, c] gives [b, c, a].
        entries.add(target, entries.removeAt(index))
        return source.config.withEntries(entries)
    }
}

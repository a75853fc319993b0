package unnamed

/** A group with an id and a source; collect(flags) gives its children. */
abstract class Group(@JvmField val source: Source, @JvmField val id: Int) {
    abstract fun collect(flags: Int): List<*>

    companion object {
        /** group.collect(flags). */
        @JvmStatic
        fun collect(flags: Int, group: Group) = group.collect(flags)
    }
}

/** What a group comes from. */
interface Source

/** Which ids a FilteredSet keeps. */
interface GroupFilter {
    /**
     * true keeps the id.
     */
    fun accepts(id: Int): Boolean
}

/** The kept ids, in collection order. */
class Items(capacity: Int) : LinkedHashSet<Int>(capacity)

package unnamed

// The names under which SavedStateStore knows its backing maps, their flows and the types it takes.

/** The values a store starts from. */
interface StateMap : Map<Any?, Any?>

/** A flow of one key's value; its non-null value wins over the stored one. */
interface ValueFlow {
    val value: Any?
}

/** The maps behind a store, by key: the stored values (the initial ones first), providers and flows. */
class StateBacking(initial: Map<Any?, Any?>) {
    /**
     * A copy of the initial map, in its order; later writes leave the caller's map untouched.
     */
    @JvmField val values: MutableMap<Any?, Any?> = LinkedHashMap(initial)
    @JvmField val providers: MutableMap<Any?, Any?> = LinkedHashMap()
    @JvmField val flows: MutableMap<Any?, Any?> = LinkedHashMap()

    /** Stores the value under the key (put has checked its type). */
    fun set(value: Any?, key: String) {
        // Replaces any earlier value under the key.
        values[key] = value
    }
}

/**
 * The types a store takes: those CommonHelpers.bundleOf puts into a saved-state Bundle (Serializable
 * covers the boxed numbers, strings and arrays; a Bundle is Parcelable).
 */
object SavedStateTypes {
    /**
     * A value is accepted when it is an instance of any one of these; boxed numbers pass as
     * Serializable.
     */
    @JvmField val ACCEPTED = arrayListOf<Class<*>>(
        java.io.Serializable::class.java, CharSequence::class.java, android.os.Parcelable::class.java
    )
}

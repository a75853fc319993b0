package unnamed

// The names under which MultiValueMap knows its scatter map, its value lists and its errors.

/** A hash map over groups of 8 control bytes (metadata; below 0x80 marks a full slot) and a values array by slot. */
abstract class MutableScatterMap(@JvmField var metadata: LongArray, @JvmField var values: Array<Any?>) {
    abstract operator fun get(key: Any?): Any?
    abstract operator fun set(key: Any?, value: Any?)
    abstract fun remove(key: Any?): Any?
    abstract fun isEmpty(): Boolean
}

/** The values held under one key when there are more than one. */
class ValueList : ArrayBackedList(0) {
    fun addAll(other: ValueList) {
        // Only the first size slots of other are read; any spare capacity beyond them is ignored.
        for (i in 0 until other.size) add(other.elements[i])
    }

    /** The one value of a list that holds one. */
    fun single(): Any? = elements[0]
}

/** The list valuesAsList gives for an empty map. */
object EmptyValues {
    /**
     * This one instance is shared, so adding to it would change the list every empty map returns.
     */
    @JvmField val EMPTY_LIST = ValueList()
}

/** The map's errors, under the name it calls them. */
object ErrorUtils {
    @JvmStatic fun illegalState(message: String) = ErrorReporter.illegalState(message)
}

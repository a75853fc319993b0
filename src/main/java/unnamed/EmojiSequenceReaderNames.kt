package unnamed

/** An entry of the metadata table: a table at position in buffer; getOffset(field) gives a field's offset, 0 when absent. */
abstract class TrieEntry(@JvmField val buffer: Any?, @JvmField val position: Int) {
    /**
     * Returns 0 for an absent field, so callers check before reading.
     */
    abstract fun getOffset(field: Int): Int
}

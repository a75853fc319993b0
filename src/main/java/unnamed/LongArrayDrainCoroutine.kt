package unnamed

internal class LongArrayDrainCoroutine(
  val source: LinkedEntries,
  val target: EntryCursor,
) {
  suspend fun SequenceScope<Any?>.invoke() {
    val table = source.table
    val links = table.links
    var index = table.head
    while (index != Int.MAX_VALUE) {
      // Each link keeps the index of the following entry in bits 31..61
      val next = (links[index] shr 31 and 0x7FFFFFFFL).toInt()
      // The cursor is set before each yield so the consumer sees the index of the key it receives.
      target.current = index
      yield(source.table.keys[index])
      index = next
    }
  }
}

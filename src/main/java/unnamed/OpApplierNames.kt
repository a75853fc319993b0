package unnamed

// The names under which OpApplier knows the applier calls it records and the applier it replays them on.

/** An applier as OpApplier records it: node edits by index, and the root it edits under. */
interface NodeApplier {
    fun startNode()
    fun insertNode(node: Any?)
    fun removeNode(nodeIndex: Int, childIndex: Int)
    fun moveNode(start: Int, to: Int, count: Int)
    fun changeNode(nodeIndex: Int, nodeValue: Any?)
    fun updateNode(nodeId: Int, updatedNode: Any?)
    fun updateLambda(lambda: SuspendFunction2, node: Any?)
    fun endNode()
    fun getRoot(): Any?
}

/** The applier recorded calls are replayed on; current is the node it stands on, finish ends a replay. */
abstract class TargetApplier {
    @JvmField var current: Any? = null
    abstract fun startNode()
    abstract fun insertNode(node: Any?)
    abstract fun removeNode(count: Int, index: Int)
    abstract fun moveNode(count: Int, index: Int, targetIndex: Int)
    abstract fun reuse()
    abstract fun changeNode(nodeIndex: Int, nodeValue: Any?)
    abstract fun updateNode(nodeId: Int, updatedNode: Any?)
    abstract fun updateLambda(block: SuspendFunction2, node: Any?)
    abstract fun endNode()
    abstract fun finish()
}

/** The remembered objects a replay may abandon. */
class RememberManager {
    @JvmField val abandoning: MutableSet<Any?> = HashSet()
}

/** A node that holds remembered state, released when it is abandoned. */
interface RememberedHolder {
    fun release()
}

/** A growable list of ints: add appends, get(i) reads back, size counts (0 clears it). */
class IntBuffer {
    @JvmField var content = IntArray(16)
    @JvmField var size = 0

    fun add(value: Int) {
        if (size == content.size) content = content.copyOf(size * 2)
        content[size++] = value
    }

    fun get(index: Int): Int = content[index]
}

/** A growable list of objects (the operands of recorded calls). */
class ObjectBuffer : ArrayBackedList(0)

/** A recorded call that failed while it was replayed: the operands and codes, the nodes left, its index. */
class OperationException(
    @JvmField val operands: ObjectBuffer,
    @JvmField val leaving: ObjectBuffer,
    @JvmField val codes: IntBuffer,
    @JvmField val index: Int,
    cause: Throwable,
) : RuntimeException(cause)

/** The runtime's errors, under the name the recorder calls them. */
object RuntimeErrors {
    @JvmStatic fun fail(message: String) = ErrorReporter.fail(message)
}

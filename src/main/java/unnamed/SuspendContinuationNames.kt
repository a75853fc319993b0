package unnamed

// The names under which SuspendContinuation, the frame of AnimatedNode.animateToValue, knows its owner.

/** A node whose value animates to a target; animateToValue suspends while it does. */
abstract class AnimatedNode {
    abstract suspend fun animateToValue(target: Float)

    companion object {
        /** The compiled form of node.animateToValue(target). */
        @JvmStatic
        suspend fun animateToValue(node: AnimatedNode, target: Float) = node.animateToValue(target)
    }
}

/** A local of animateToValue that its frame keeps across a suspension. */
interface SavedLocal

package unnamed

/** A layout node, as the Kotlin files name it. */
typealias TreeNode = LayoutNode

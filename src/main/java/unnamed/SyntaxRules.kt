package unnamed

/**
 * A modifier node that node walks can find by key: ancestors or descendants with the same nodeKey
 * (and class) are the ones a traversal visits.
 */
interface SyntaxRules {
    /**
     * A walk visits only nodes of the same class whose keys match.
     */
    val nodeKey: Any
}

/*
 * A nested-scroll node that splits scroll and fling amounts between a delegate connection and the
 * nearest enclosing node of the same class, returning the total consumed. Pre-fling and
 * post-scroll go to the ancestor first, while pre-scroll and post-fling go to the delegate first.
 * onAttach binds the shared dispatcher to this node. onDetach unbinds it only if it is still bound
 * here, and records the ancestor so a detached node can still forward post-flings.
 * findAncestorNode does the tree walk used by the scroll, fling and snapshot methods.
 */
package unnamed

class NestedScrollNodeWrapper(
    var delegate: NestedScrollConnection,
    dispatcher: NestedScrollDispatcher?
) : ElementState(), SyntaxRules, NestedScrollConnection, Snapshotter {

    /**
     * Set in onDetach to the ancestor found at that moment and cleared in onAttach; onPostFling
     * reads it only while detached.
     */
    var ancestorNode: NestedScrollNodeWrapper? = null
    /**
     * Without a dispatcher argument the node gets its own NestedScrollDispatcher.
     */
    var dispatcher: NestedScrollDispatcher = dispatcher ?: NestedScrollDispatcher()
    /**
     * findAncestorNode matches on this key together with the exact class.
     */
    override val nodeKey = "androidx.compose.ui.input.nestedscroll.NestedScrollNode"

    /**
     * Offers the velocity to the attached ancestor first, then gives the delegate what remains,
     * and returns both shares summed. For example, with velocity 100 and the ancestor taking 30,
     * the delegate is offered 70; if it takes 50 the result is 80. savedVelocity holds the full
     * velocity across the first suspension and the ancestor's share across the second.
     */
    override fun onPreFling(velocity: Long, continuation: Continuation): Any? {
        val frame: PreFlingFrame
        if (continuation is PreFlingFrame && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label -= Int.MIN_VALUE
            frame = continuation
        } else {
            frame = PreFlingFrame(this, continuation as Continuation)
        }
        var result = frame.result
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        var availableVelocity = velocity
        val consumedInAnc: Long
        when (frame.label) {
            0 -> {
                Preconditions.throwOnFailure(result)
                val parent = if (isAttached) findAncestorNode() else null
                if (parent == null) {
                    // With no attached ancestor nothing is consumed upstream, so the delegate is
                    // offered the whole velocity.
                    consumedInAnc = 0L
                } else {
                    frame.savedVelocity = availableVelocity
                    frame.label = 1
                    result = parent.onPreFling(availableVelocity, frame)
                    if (result === suspended) return suspended
                    consumedInAnc = (result as AtValue).packedValue
                }
            }

            1 -> {
                availableVelocity = frame.savedVelocity
                Preconditions.throwOnFailure(result)
                consumedInAnc = (result as AtValue).packedValue
            }

            2 -> {
                val consumedBefore = frame.savedVelocity
                Preconditions.throwOnFailure(result)
                return AtValue(AtValue.plus(consumedBefore, (result as AtValue).packedValue))
            }

            else -> {
                ErrorReporter.report("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val remaining = AtValue.minus(availableVelocity, consumedInAnc)
        // savedVelocity now holds the ancestor's share so that label 2 can add it to the
        // delegate's result after a resume.
        frame.savedVelocity = consumedInAnc
        frame.label = 2
        result = delegate.onPreFling(remaining, frame)
        if (result === suspended) return suspended
        return AtValue(AtValue.plus(consumedInAnc, (result as AtValue).packedValue))
    }

    /**
     * Lets the delegate consume first, then gives the ancestor the consumed amount increased by
     * the delegate's share and the available amount reduced by it, and returns both shares summed.
     * For example, with consumed 10 and available 90, a delegate taking 40 leaves the ancestor
     * consumed 50 and available 50.
     */
    override fun onPostFling(consumed: Long, available: Long, continuation: Continuation): Any? {
        val frame: PostFlingFrame
        if (continuation is PostFlingFrame && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label -= Int.MIN_VALUE
            frame = continuation
        } else {
            frame = PostFlingFrame(this, continuation)
        }
        var result = frame.result
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        var consumedVelocity = consumed
        var availableVelocity = available
        when (frame.label) {
            0 -> {
                Preconditions.throwOnFailure(result)
                frame.savedConsumed = consumedVelocity
                frame.savedAvailable = availableVelocity
                frame.label = 1
                result = delegate.onPostFling(consumedVelocity, availableVelocity, frame)
                if (result === suspended) return suspended
            }

            1 -> {
                availableVelocity = frame.savedAvailable
                consumedVelocity = frame.savedConsumed
                Preconditions.throwOnFailure(result)
            }

            2 -> {
                val consumedBefore = frame.savedConsumed
                Preconditions.throwOnFailure(result)
                return AtValue(AtValue.plus(consumedBefore, (result as AtValue).packedValue))
            }

            else -> {
                ErrorReporter.report("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val consumedInSelf = (result as AtValue).packedValue
        // A detached node still forwards to the ancestor it had when it was detached.
        val parent = if (isAttached) findAncestorNode() else ancestorNode
        val consumedInAnc: Long
        if (parent == null) {
            consumedInAnc = 0L
        } else {
            // savedConsumed switches from the caller's value to the delegate's share before the
            // ancestor call, so label 2 can add it back.
            frame.savedConsumed = consumedInSelf
            frame.label = 2
            result = parent.onPostFling(
                AtValue.plus(consumedVelocity, consumedInSelf),
                AtValue.minus(availableVelocity, consumedInSelf),
                frame
            )
            if (result === suspended) return suspended
            consumedInAnc = (result as AtValue).packedValue
        }
        return AtValue(AtValue.plus(consumedInSelf, consumedInAnc))
    }

    /**
     * Pre-scroll runs the delegate first and passes the remainder to the ancestor, whose
     * consumedSoFar includes the delegate's share. With available 100 and the delegate taking 20,
     * the ancestor sees 80 and consumedSoFar plus 20.
     */
    override fun onPreScroll(available: Long, consumedSoFar: Long, source: Int): Long {
        val consumedInSelf = delegate.onPreScroll(available, consumedSoFar, source)
        val parent = if (isAttached) findAncestorNode() else null
        val consumedInAnc = if (parent != null) parent.onPreScroll(
            PackedOffset.minus(available, consumedInSelf),
            PackedOffset.plus(consumedSoFar, consumedInSelf),
            source
        ) else 0L
        return PackedOffset.plus(consumedInSelf, consumedInAnc)
    }

    /**
     * Post-scroll lets the ancestor see the full amount first, and the delegate gets only what is
     * left: with 100 available and 60 taken above, the delegate gets 40.
     */
    override fun onPostScroll(source: Int, available: Long): Long {
        val parent = if (isAttached) findAncestorNode() else null
        val consumedInAnc = if (parent != null) parent.onPostScroll(source, available) else 0L
        val consumedInSelf = delegate.onPostScroll(source, PackedOffset.minus(available, consumedInAnc))
        return PackedOffset.plus(consumedInAnc, consumedInSelf)
    }

    override fun onAttach() {
        val dispatcher = this.dispatcher
        // Binding the dispatcher to this node lets onDetach check that it still owns the
        // dispatcher before clearing it.
        dispatcher.scope = this

        // While attached, the ancestor is looked up live, so the stored references are cleared.
        dispatcher.currentNode = null
        ancestorNode = null

        dispatcher.coroutineScopeProvider = TaskDispatcher(27, this)
        dispatcher.scopeHolder = obtainCoroutineScope()
    }

    override fun onDetach() {
        val scopeRef = FileRef(0)
        // The ancestor found by AncestorVisitor is read back from scopeRef; null means there is
        // none.
        NodeTraversal.visitAncestors(this, AncestorVisitor(scopeRef, 3))
        val ancestorNode = scopeRef.value as NestedScrollNodeWrapper?
        this.ancestorNode = ancestorNode
        val dispatcher = this.dispatcher
        dispatcher.currentNode = ancestorNode

        // Only the node the dispatcher is bound to unbinds it, so a dispatcher already rebound to
        // another node keeps that binding.
        if (dispatcher.scope === this) {
            dispatcher.scope = null
            dispatcher.scopeHolder = null
            dispatcher.coroutineScopeProvider = Constants.defaultSettings
        }
    }

    /**
     * Prefers an active scope from the nearest ancestor, which itself recurses upward, then this
     * dispatcher's scopeHolder; with neither, it reports an error and returns null.
     */
    override fun snapshot(): kotlinx.coroutines.CoroutineScope? {
        val ancestorNode = findAncestorNode()
        val ancestorScope: kotlinx.coroutines.CoroutineScope? = ancestorNode?.snapshot()
        if (ancestorScope != null && ScopeChecks.isActive(ancestorScope)) {
            return ancestorScope
        }

        val selfScope = dispatcher.scopeHolder as kotlinx.coroutines.CoroutineScope?
        if (selfScope != null) {
            return selfScope
        }
        ErrorReporter.report("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.")
        return null
    }

    // Walks up the element tree for the closest node of this exact class with the same key;
    // 0x40000 is the kind bit of traversable nodes.
    fun findAncestorNode(): NestedScrollNodeWrapper? {
        if (!isAttached) {
            return null
        }
        if (!node.isAttached) {
            NodeErrors.report("visitAncestors called on an unattached node")
        }
        var element: ElementState? = node.parent
        var layoutNode: TreeNode? = Preconditions.requireLayoutNode(this)
        while (layoutNode != null) {
            // aggregateChildKindSet lets a whole layout node be skipped when none of its elements
            // carry the bit.
            if ((layoutNode.nodes.head.aggregateChildKindSet and 0x40000) != 0) {
                while (element != null) {
                    if ((element.kindSet and 0x40000) != 0) {
                        var current: ElementState? = element
                        var stack: ElementStack? = null
                        while (current != null) {
                            if (current is SyntaxRules) {
                                if (nodeKey == current.nodeKey &&
                                    NestedScrollNodeWrapper::class.java == current.javaClass
                                ) {
                                    // The class check excludes subclasses even when they report
                                    // the same nodeKey.
                                    return current as NestedScrollNodeWrapper
                                }
                            }
                            // With exactly one matching delegate the walk continues into it. With
                            // two or more, all of them are pushed onto a stack, created lazily
                            // with room for 16, and popped one at a time. With none, the next
                            // stacked element is popped.
                            if ((current.kindSet and 0x40000) != 0 && current is DelegatingElement) {
                                var delegateNode: ElementState? = current.firstDelegate
                                var count = 0
                                while (delegateNode != null) {
                                    if ((delegateNode.kindSet and 0x40000) != 0) {
                                        count++
                                        if (count == 1) {
                                            current = delegateNode
                                        } else {
                                            if (stack == null) {
                                                stack = ElementStack(arrayOfNulls<ElementState>(16))
                                            }
                                            if (current != null) {
                                                stack.add(current)
                                                current = null
                                            }
                                            stack.add(delegateNode)
                                        }
                                    }
                                    delegateNode = delegateNode.next
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            current = Preconditions.popOrNull(stack)
                        }
                    }
                    element = element.parent
                }
            }
            layoutNode = layoutNode.parentNode()
            // After a layout node is searched, the walk resumes from the last element of the
            // parent layout node.
            element = layoutNode?.nodes?.tail
        }
        return null
    }

}

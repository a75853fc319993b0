package unnamed

import java.util.ArrayList

// The names under which StackPopInstruction knows the recorded change list it is one step of.

/** A recorded change operation: made with three counts; a(...) applies it. */
abstract class uf1(first: Int, second: Int, third: Int) {
    /**
     * a receives the operation's arguments, the applier, the slot table writer, the stack to pop
     * and the error sink, in that order.
     */
    abstract fun a(args: cf0, dexFile: de, table: s82, stack: pt1, context: vf1)
}

/** The arguments of one operation: c(i) is its i-th object argument. */
interface cf0 {
    fun c(index: Int): Any?
}

/** The applier an operation is given. */
interface de

/** The slot table writer an operation is given. */
interface s82

/** Where an operation reports its errors. */
interface vf1

/** The scope an entry is pushed and popped for; RecomposeScope is one. */
interface ks1

/** A pushed entry, held in the map under its key. */
interface cj1

/** An entry list that was current before a push. */
interface c91

/** The stack an operation pops: i maps keys to entries, j holds the lists pushed over, e is the current list. */
class pt1 {
    /**
     * All three fields start null and stay null until something fills the stack.
     */
    @JvmField var i: LinkedObjectMap? = null
    @JvmField var j: ArrayList<Any?>? = null
    @JvmField var e: c91? = null
}

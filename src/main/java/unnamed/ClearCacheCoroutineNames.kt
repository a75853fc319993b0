package unnamed

/** The suspend-lambda base under the name ClearCacheCoroutine extends. */
abstract class ContinuationImpl(arity: Int, completion: Continuation?) : ContinuationBase(arity, completion)

/** The receiver of a scroll block: the scroll logic it runs on. */
class ScrollScope(@JvmField val logic: ScrollingLogic)

/** Scroll logic: scroll(source, offset, kind) runs one scroll by offset from source. */
abstract class ScrollingLogic(@JvmField val source: Any?) {
    /**
     * The source is passed on each call, apart from the one kept in the field; what the call
     * returns is up to the implementation.
     */
    abstract fun scroll(source: Any?, offset: Long, kind: Int): Any?
}

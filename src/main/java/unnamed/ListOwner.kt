package unnamed

/**
 * The emit step (collector::emit) that withContextUndispatched runs in the collector's context:
 * a suspend function of one value that hands the value to the collector. The shrunk constructor
 * also passes the completion of a bound function reference (null, it has no frame of its own)
 * and its flags.
 */
class ListOwner(val collector: ValueCollector, completion: CoroutineContinuation?, val flags: Int) : SuspendFunction2 {
    /**
     * p2 must be a CoroutineContinuation, or the cast throws. The completion is not stored.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = collector.emit(p1, p2 as CoroutineContinuation)
}

package unnamed

// The names under which AtomicReferenceHelper knows a future, its waiters and its listeners.

/** A thread waiting on a future (a) and the waiter after it (b). */
class s0 {
    @JvmField var a: Thread? = null
    /**
     * Waiters form a chain through b; null ends it.
     */
    @JvmField var b: s0? = null
}

/** A future's listener; b is the fixed marker that a compare-and-set puts in a future's listeners. */
class p0 {
    companion object {
        /**
         * One shared instance, so it can be compared by reference.
         */
        @JvmField val b = p0()
    }
}

/** A future: its value (e), its listeners (f) and its waiters (g). */
class t0 {
    @JvmField var e: Any? = null
    @JvmField var f: p0? = null
    @JvmField var g: s0? = null
}

package unnamed

/** The owner of a time range (TimeRangeUpdate); J0() gives its range. */
abstract class u01 {
    abstract fun J0(): TimeRange
}

/** A range: e pending, f start, g end. */
class TimeRange {
    @JvmField var e = false
    @JvmField var f = 0L
    @JvmField var g = 0L
}

/** The source of a range update; e gives the listener. */
class bk1(@JvmField val e: RangeListeners)

/** e(): the listener told of a new range, or null. */
interface RangeListeners {
    /**
     * Null when no listener is set, so a caller must check before telling it of a range.
     */
    fun e(): ShrunkLambdaFunction?
}

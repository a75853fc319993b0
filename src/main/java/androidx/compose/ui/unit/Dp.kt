package androidx.compose.ui.unit

/**
 * A length in density-independent pixels. Equality compares the floats bit-wise (NaN, the
 * "unspecified" length, equals itself).
 */
class Dp(@JvmField val value: Float) : Comparable<Dp> {
    override fun compareTo(other: Dp): Int = value.compareTo(other.value)

    /**
     * Float.compareTo takes NaN as equal to NaN, and -0.0 as below 0.0, so Dp(0f) != Dp(-0f).
     */
    override fun equals(other: Any?): Boolean = other is Dp && b(value, other.value)

    /**
     * Float.hashCode tells -0.0 from 0.0 as equals does, so equal Dps hash alike.
     */
    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = if (value.isNaN()) "Dp.Unspecified" else "$value.dp"

    operator fun plus(other: Dp): Dp = Dp(value + other.value)

    operator fun minus(other: Dp): Dp = Dp(value - other.value)

    companion object {
        @JvmField
        val Unspecified = Dp(Float.NaN)

        /** Whether two raw dp values are the same length. */
        @JvmStatic
        fun b(first: Float, second: Float): Boolean = first.compareTo(second) == 0

        /** The same as b, as the layout code names it. */
        @JvmStatic
        fun same(first: Float, second: Float): Boolean = b(first, second)
    }
}

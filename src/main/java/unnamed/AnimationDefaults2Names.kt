package unnamed

// The names under which AnimationDefaults2 knows its shapes and specs.

/** A polygon shape of the shared defaults. */
interface PolygonShape

/** An animation curve, chosen by its kind. */
class CurveSpec(@JvmField val kind: Int)

/** A spring spec by its damping ratio; kind is the second argument the defaults pass. */
class DampingSpec(@JvmField val dampingRatio: Float, @JvmField val kind: Int) {
    /**
     * Empty; it gives DampingSpec.Companion a name other code can refer to.
     */
    companion object
}

package unnamed

// The names under which SpacingResolver knows its node and the colour-override local.

/** Produces a long (a packed colour) on demand. */
interface LongProducer {
    /**
     * Each call yields the current packed colour.
     */
    fun produce(): Long
}

/** A modifier node that reads theme locals, with the colour producer that overrides them. */
abstract class ThemedNode(@JvmField val override: LongProducer) : ElementState()

/** Local reads from modifier nodes (Scopes.resolve under this name). */
object NodeLocals {
    @JvmStatic
    fun read(node: ElementState, local: StateProducer): Any? = Scopes.resolve(node, local)
}

/** An override of the colour; 16 means unspecified. */
class OverrideValue(@JvmField val value: Long)

/** The colour-override local; null where none is provided. */
object OverrideKeys {
    /**
     * Nodes with no provider read null and keep the theme colour.
     */
    @JvmField val OVERRIDE = ProvidedLocal { null }
}

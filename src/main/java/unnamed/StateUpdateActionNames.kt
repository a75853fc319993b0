package unnamed

// The names under which StateUpdateAction knows a legacy text field's state.

/** A text field's state as StateUpdateAction's kinds update it: its cells, listener, input config and request handler. */
abstract class TextFieldState(
    @JvmField val currentContent: TextContent?,
    @JvmField val handleState: StateCell,
    @JvmField val toolbarVisible: StateCell,
    @JvmField val selectionVisible: StateCell,
    @JvmField val focusState: StateCell,
    @JvmField val valueListener: LambdaFunction,
    @JvmField val config: InputConfig,
    @JvmField val requestHandler: RequestHandler,
) {
    /** The holder of the current layout (kind 0 sets its cursor); null when there is none. */
    abstract fun getLayoutHolder(): LayoutHolder?

    /** Sets the selection range (packed as TextRange). */
    abstract fun setRange(range: Long)

    /** Sets the pending range (packed as TextRange). */
    abstract fun setPendingRange(range: Long)
}

/** Holds the text field's current layout; kind 0 stores the cursor on it. */
class LayoutHolder {
    /**
     * The cursor stays null until kind 0 stores one.
     */
    @JvmField var cursor: Cursor? = null
}

/** Which handle the text field shows; a text change sets None. */
enum class HandleState { None }

/** A mutable state cell of the text field (getValue/setValue). */
interface StateCell : MutableState

/** The collapsed range at offset 0 (TextRange.ZERO), to which a text change resets the ranges. */
object TextRanges {
    /**
     * Start and end are both packed as 0, which makes an empty, collapsed selection.
     */
    @JvmField val collapsed: Long = TextRange.ZERO
}

/** The text field's input configuration with its open input session, if any. */
class InputConfig(@JvmField val session: InputSession?)

/** An open input session, notified when the text field's value changes. */
abstract class InputSession {
    /**
     * The session is given the config that holds it, plus an extra value.
     */
    abstract fun update(config: InputConfig, extra: Any?)
}

/** A request sent to the text field, carrying its payload. */
class RequestEvent(@JvmField val payload: Any?)

/** Handles a request's payload and returns its result (kind 3 returns it). */
interface RequestHandler {
    /**
     * Kind 3 returns whatever this returns, null included.
     */
    fun handle(payload: Any?): Any?
}

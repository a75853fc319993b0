package unnamed

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

// The names under which CompositionLocalDefault knows its errors and the values its kinds give.

/** Reports a composition local that nothing provides, by name. */
object LocalErrors {
    /**
     * Passes name on unchanged to AndroidCompositionLocals_androidKt.a.
     */
    @JvmStatic fun missing(name: String) = AndroidCompositionLocals_androidKt.a(name)
}

/** The framework's checks, under the name the change-list files call them. */
object RuntimeChecks {
    /**
     * Forwards the message unchanged to ErrorReporter.reportError.
     */
    @JvmStatic fun reportError(message: String) = ErrorReporter.reportError(message)
}

/** The default value of kind 15's local. */
object DefaultProviderValue

/** The default value of kind 22's (theme) local. */
object FallbackValue

/** An int option (kind 26's default). */
class IntOption(@JvmField val value: Int)

/** A list store made with two counts (kind 27's default). */
class ListStore(@JvmField val first: Int, @JvmField val second: Int)

package unnamed

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

// The names under which CompositionLocalDefault knows its errors and the values its kinds give.

/** Reports a composition local that nothing provides, by name. */
object LocalErrors {
    @JvmStatic fun missing(name: String) = AndroidCompositionLocals_androidKt.a(name)
}

/** The framework's checks, under the name the change-list files call them. */
object RuntimeChecks {
    @JvmStatic fun reportError(message: String) = ErrorReporter.reportError(message)
}

/** A composition local as the holders below keep it; LocalKey is one. */
interface ProvidableLocal

/** Holder of a Boolean composition local (kind 23 reads it). */
object BooleanLocalHolder {
    @JvmField var local: ProvidableLocal? = null
}

/** Holder of a nullable composition local (kind 24 reads it). */
object NullableLocalHolder {
    @JvmField var local: ProvidableLocal? = null
}

/** Holder of a size that kind 14 reads (its value doesn't feed the result). */
object SizeDefaults {
    @JvmField var value: Float = 0f
}

/** The default value of kind 15's local. */
object DefaultProviderValue

/** The default value of kind 22's (theme) local. */
object FallbackValue

/** An int option (kind 26's default). */
class IntOption(@JvmField val value: Int)

/** A list store made with two counts (kind 27's default). */
class ListStore(@JvmField val first: Int, @JvmField val second: Int)

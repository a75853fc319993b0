package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job

/**
 * The coroutine builders as the Kotlin state machines call them (the Java side calls Coroutines,
 * which these hand on to): launch with the shrunk default mask, start with Kotlin's defaults and
 * named arguments, and runWith (withContext) with the machine's frame as continuation.
 */
object Launcher {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<Any?, Any?, Any?>, mask: Int): Job =
        Coroutines.launch(scope, context, start, block, mask)

    @JvmStatic
    fun start(
        scope: CoroutineScope,
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: Function2<Any?, Any?, Any?>,
    ): Job = Coroutines.launch(scope, context, start, block, 0)

    @JvmStatic
    fun runWith(context: CoroutineContext, block: Function2<Any?, Any?, Any?>, continuation: CoroutineContinuation): Any? =
        Coroutines.withContext(context, block, continuation)
}

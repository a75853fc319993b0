/*
 * Holds four suspend lambdas in one class. Kind 0 runs a BackgroundLambda on
 * DispatcherHolder.dispatcher through withContext, kind 1 loads PreferenceStore, kind 2 reports
 * whether an integer argument is positive, and kind 3 returns the result of PathUtils.run. invoke
 * always builds a new instance through create and runs that, so the instance a caller holds only
 * serves as a template. The result of the awaited call becomes the lambda's value.
 */
package unnamed

/** Несколько корутин-лямбд в одном классе; нужная выбирается полем kind. */
class SwitchCoroutine(
    arity: Int,
    completion: CoroutineContinuation?,
    val kind: Int
) : CoroutineLambda(arity, completion), Invokable2 {
	// Для kind == 2 хранит переданное число.
	var label: Int = 0

	/**
	 * Kind 2 takes a Number as its first argument; the other kinds treat it as a scope, which
	 * create then discards.
	 */
	override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = UnitValue.INSTANCE
        return when (kind) {
            0 -> {
                val scope = p1 as ControllerProvider
                (create(p2 as CoroutineContinuation, scope) as SwitchCoroutine).invokeSuspend(unit)
            }
            1 -> {
                val scope = p1 as ControllerProvider
                (create(p2 as CoroutineContinuation, scope) as SwitchCoroutine).invokeSuspend(unit)
            }
            2 -> {
                val intValue = (p1 as Number).toInt()
                (create(p2 as CoroutineContinuation, intValue) as SwitchCoroutine).invokeSuspend(unit)
            }
            else -> {
                val scope = p1 as ControllerProvider
                (create(p2 as CoroutineContinuation, scope) as SwitchCoroutine).invokeSuspend(unit)
            }
        }
    }

	override fun create(completion: CoroutineContinuation, value: Any?): CoroutineContinuation {
        return when (kind) {
            0 -> SwitchCoroutine(2, completion, 0)
            1 -> SwitchCoroutine(2, completion, 1)
            // The number is stored in label, so this instance never enters the suspend branches; 5
            // gives true, while 0 or -3 gives false.
            2 -> SwitchCoroutine(2, completion, 2).also { it.label = (value as Number).toInt() }
            else -> SwitchCoroutine(2, completion, 3)
        }
    }

	/**
	 * For kinds 0, 1 and 3, label 0 starts the call and returns either the suspend marker or the
	 * immediate result; label 1 returns the value delivered on resume.
	 */
	override fun invokeSuspend(result: Any?): Any? {
        var value: Any? = result
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                if (label == 0) {
                    Preconditions.checkResult(value)
                    label = 1
                    val inner = BackgroundLambda(2, null, 1)
                    value = CoroutineBuilders.withContext(DispatcherHolder.dispatcher, inner, this)
                    if (value === suspended) return suspended
                } else if (label == 1) {
                    Preconditions.checkResult(value)
                    return value
                } else {
                    ErrorReporter.report("call to 'resume' before 'invoke' with coroutine")
					return null
                }
                return value
            }

            1 -> {
                if (label == 0) {
                    Preconditions.checkResult(value)
                    val store = PreferenceStore.INSTANCE
                    label = 1
                    value = store.load(this)
                    if (value === suspended) return suspended
                } else if (label == 1) {
                    Preconditions.checkResult(value)
                    return value
                } else {
                    ErrorReporter.report("call to 'resume' before 'invoke' with coroutine")
					return null
                }
                return value
            }

            2 -> {
                Preconditions.checkResult(value)
                // Kind 2 never suspends, so label keeps the stored number instead of a resume
                // point.
                return label > 0
            }

            else -> {
                if (label == 0) {
                    Preconditions.checkResult(value)
                    label = 1
                    value = PathUtils.run(this)
                    if (value === suspended) return suspended
                } else if (label == 1) {
                    Preconditions.checkResult(value)
                    return value
                } else {
                    ErrorReporter.report("call to 'resume' before 'invoke' with coroutine")
					return null
                }
                return value
            }
        }
    }
}

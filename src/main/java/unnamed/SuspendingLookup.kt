/*
 * Wraps one suspending call on a `ControlModel` as a single-argument suspend lambda. Kind 0
 * activates `name`, and any other kind deactivates it. The result is Unit, or the suspended marker
 * while the call is pending. `label` marks whether the call has already been issued.
 */
package unnamed

import kotlin.Unit as UnitValue

class SuspendingLookup(service: ControlModel, name: String, completion: CoroutineContinuation?, kind: Int) :
    ContinuationBase(1, completion),
    LambdaFunction {
    var label = 0
    val service: ControlModel
    val name: String
    val kind: Int

    init {
        this.kind = kind
        this.service = service
        this.name = name
    }

    override fun invoke(p1: Any?): Any? {
        val completion = p1 as CoroutineContinuation?
        when (kind) {
            // Each invocation builds a new instance with label 0 and the given completion. This
            // instance itself is only a template.
            0 -> return SuspendingLookup(
                service, name, completion, 0
            ).invokeSuspend(UnitValue)
            else -> return SuspendingLookup(
                service, name, completion, 1
            ).invokeSuspend(UnitValue)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutine_SUSPENDED: Any = CoroutineSingletons.COROUTINE_SUSPENDED
        when (kind) {
            0 -> if (label == 0) {
                RuntimeHelpers.throwOnFailure(result)
                label = 1
                // The value returned by `activate` is discarded; only whether it suspended
                // matters.
                return if (service.activate(name, this) === coroutine_SUSPENDED)
                    coroutine_SUSPENDED
                else
                    UnitValue
            } else {
                // Label 1 is the resume after a suspended call. A failed result is rethrown, and
                // otherwise the lambda ends with Unit.
                if (label == 1) {
                    RuntimeHelpers.throwOnFailure(result)

                    return UnitValue
                }
                ErrorReporter.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            else -> {
                if (label == 0) {
                    RuntimeHelpers.throwOnFailure(result)
                    label = 1
                    // The deactivate branch mirrors the activate branch: it suspends if the
                    // service call does, and otherwise returns Unit at once.
                    return if (service.deactivate(name, this) === coroutine_SUSPENDED)
                        coroutine_SUSPENDED
                    else
                        UnitValue
                } else {
                    if (label == 1) {
                        RuntimeHelpers.throwOnFailure(result)
                        return UnitValue
                    }
                    ErrorReporter.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
        }
    }
}

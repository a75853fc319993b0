/*
 * A one-shot suspend action that writes the tethering setting as "1" or "0". When the write is
 * applied, it replaces the controller's UI state with a copy built from enable and, if restart is
 * set, restarts the service. A failed restart shows an error message, and a refresh of the
 * controller follows in either case. The action returns whether the write was applied. resumeLabel
 * 1, 2 and 3 resume after the write, the restart and the refresh.
 */
package unnamed

import com.zapret2.app.R

class TetheringToggleLambda(
    val controller: AutostartManager,
    val enable: Boolean,
    val restart: Boolean,
    completion: Continuation?
) : ContinuationBase(1, completion),
    LambdaFunction {
    /**
     * Holds the controller during the write, then the reported Boolean from the restart on, so
     * label 3 can return it.
     */
    var pendingResult: Any? = null
    var tetheringController: AutostartManager? = null
    var wasEnabled = false
    var restartAttempt = 0
    var resumeLabel = 0

    override fun invoke(p1: Any?): Any? {
        // Each invoke builds a fresh instance, so every run starts at resumeLabel 0.
        return TetheringToggleLambda(controller, enable, restart, p1 as Continuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var manager = this.controller
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val attempt: Int
        val applied: Boolean
        val reported: Boolean
        val restartOutcome: Any?

        when (resumeLabel) {
            0, 1 -> {
                val target: AutostartManager
                val written: Any?
                if (resumeLabel == 0) {
                    Preconditions.throwOnFailure(result)
                    val value = if (this.enable) "1" else "0"
                    this.pendingResult = manager
                    this.resumeLabel = 1
                    written = SettingsWriter.write("tethering", value, this)
                    if (written === suspended) {
                        return suspended
                    }
                    target = manager
                } else {
                    target = this.pendingResult as AutostartManager
                    Preconditions.throwOnFailure(result)
                    written = result
                }
                // applyResult decides the return value; false returns at once without changing the
                // UI state or restarting.
                applied = target.applyResult(written as AutostartResult)
                reported = applied
                if (!applied) {
                    return reported
                }
                val uiState = manager.uiState
                // The compare-and-set loop rereads the value until its swap succeeds, so a
                // concurrent update is not replaced by a stale copy.
                do {
                    val value = uiState.value
                } while (!uiState.compareAndSet(
                        value,
                        ControlUiState.copy(value as ControlUiState, false, null, null, false, this.enable, null, null, false, 0, null, false, false, false, false, null, null, null, null, false, false, false, false, false, false, null, 0.0f, null, null, null, null, null, null, null, null, -17, 7)
                    )
                )
                if (!restart) {
                    return reported
                }

                val service = ServiceManager
                this.pendingResult = reported
                this.tetheringController = manager
                this.wasEnabled = applied
                this.restartAttempt = 0
                this.resumeLabel = 2
                // Label 2 is stored before perform so that a resume restores reported, applied and
                // the controller from the fields.
                restartOutcome = service.perform(ServiceAction.RESTART, this)
                if (restartOutcome === suspended) {
                    return suspended
                }
                attempt = 0
            }

            2 -> {
                attempt = this.restartAttempt
                applied = this.wasEnabled
                manager = this.tetheringController as AutostartManager
                reported = this.pendingResult as Boolean
                Preconditions.throwOnFailure(result)
                restartOutcome = result
            }

            3 -> {
                val saved = this.pendingResult as Boolean
                Preconditions.throwOnFailure(result)
                return saved
            }

            else -> {
                ErrorReporter.report("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        // A failed restart only adds a message; the refresh and the returned value stay the same.
        if (!(restartOutcome as CommandOutcome).succeeded) {
            manager.showMessage(ResourceErrorMessage(R.string.control_tethering_restart_failed))
        }
        this.pendingResult = reported
        this.tetheringController = null
        this.wasEnabled = applied
        this.restartAttempt = attempt
        this.resumeLabel = 3
        // If refresh suspends, label 3 later returns the saved pendingResult; otherwise reported
        // is returned directly.
        if (manager.refresh(null, this) !== suspended) {
            return reported
        }
        return suspended
    }
}

/*
 * A two-argument suspend lambda that, given a ProfileContext as receiver, may build a command for
 * processId from input and passes it, possibly null, to session.runner.apply. mode selects how
 * input is read: mode 0 treats it as a String, and any other mode treats it as a
 * ServiceCallCoroutine whose required features and arguments are checked first. Both modes share
 * the same resumeLabel machine. Label 0 does the work and label 1 only rethrows a failed result.
 */
package unnamed

class ProcessCommandLambda(
    val session: ProfilesViewModel,
    val processId: Int,
    val input: Any?,
    completion: Resumable?,
    val mode: Int
) : SuspendLambdaBase(2, completion),
    Invokable2 {
    var resumeLabel = 0
    /**
     * Holds the receiver given to create; invokeSuspend reads it once into context and then sets
     * it to null.
     */
    var executor: Any? = null

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p2 as Resumable, p1) as ProcessCommandLambda).invokeSuspend(Unit)
    }

    override fun create(completion: Resumable?, receiver: Any?): Resumable {
        // mode is reduced to 0 or 1 here; any nonzero mode takes the else branch of invokeSuspend.
        val copy = ProcessCommandLambda(session, processId, input, completion, if (mode == 0) 0 else 1)
        copy.executor = receiver
        return copy
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        var command: String? = null
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val context = executor as ProfileContext?
        if (mode == 0) {
            when (resumeLabel) {
                0 -> {
                    Preconditions.throwOnFailure(outcome)
                    val runner = session.runner
                    val text = input as String
                    executor = null
                    resumeLabel = 1
                    val target = context!!
                    // If the trimmed text is empty, command stays null and runner.apply is still
                    // called, just with a null command.
                    val trimmed = StringUtils.trim(text).toString()
                    if (trimmed.length != 0) {
                        var ok = true
                        // Any CR, LF or other ISO control character rejects the whole text, so an
                        // input such as "a\nb" yields no command.
                        for (i in 0 until trimmed.length) {
                            val c = trimmed[i]
                            if (c == '\r' || c == '\n' || Character.isISOControl(c)) {
                                ok = false
                                break
                            }
                        }
                        if (ok) command = SyntaxDefaults.buildCommand(target, processId, TextArgument(trimmed, 9))
                    }
                    outcome = runner.apply(target, command, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }

                1 -> {
                    Preconditions.throwOnFailure(outcome)
                }

                else -> {
                    ErrorReporter.report("call to 'resume' before 'invoke' with coroutine")
                    outcome = null
                }
            }
            return outcome
        } else {
            when (resumeLabel) {
                0 -> {
                    Preconditions.throwOnFailure(outcome)
                    val runner = session.runner
                    val call = input as ServiceCallCoroutine
                    executor = null
                    resumeLabel = 1
                    val target = context!!
                    // A missing required feature skips the runner entirely and returns a
                    // FailedResult with DEPENDENCY_MISSING without suspending.
                    if (!target.features.containsAll(call.requiredFeatures)) {
                        outcome = FailedResult(ProfileFailure(IntendedState.DEPENDENCY_MISSING))
                    } else {
                        val arguments: List<*> = call.arguments
                        // A command is only built when every argument is a lua desync option.
                        if (!arguments.isEmpty()) {
                            var allDesync = true
                            for (argument in arguments) {
                                // Each argument is cast to String, so a non-String element throws
                                // instead of counting as a mismatch.
                                if (!StringPrefixChecker.startsWith(argument as String, "--lua-desync=")) {
                                    allDesync = false
                                    break
                                }
                            }
                            // For [--lua-desync=a, --lua-desync=b] a command is built; an empty
                            // list, or one with any other argument, leaves command null for
                            // runner.apply.
                            if (allDesync) command = SyntaxDefaults.buildCommand(target, processId, ListArgument(8, arguments))
                        }
                        outcome = runner.apply(target, command, this)
                    }
                    if (outcome === suspended) {
                        return suspended
                    }
                }

                1 -> {
                    Preconditions.throwOnFailure(outcome)
                }

                else -> {
                    ErrorReporter.report("call to 'resume' before 'invoke' with coroutine")
                    outcome = null
                }
            }
            return outcome
        }
    }
}

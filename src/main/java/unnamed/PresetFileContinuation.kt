/*
 * Holds two one-argument suspend lambdas over PresetStore, chosen by constructor argument order.
 * Variant 0 checks the file name, asks PresetFiles whether the preset exists, and then either
 * resolves it or writes it. Variant 1 only forwards the name to the repository backend. Labels
 * record the pending step: 1 after the existence check, 2 after resolve, 3 after write.
 */
package unnamed

class PresetFileContinuation : ContinuationBase, LambdaFunction {
    val variant: Int
    val fileName: String
    val repository: PresetStore
    var label = 0

    constructor(fileName: String, repository: PresetStore, completion: Continuation) : super(1, completion) {
        variant = 0
        this.fileName = fileName
        this.repository = repository
    }

    constructor(repository: PresetStore, fileName: String, completion: Continuation) : super(1, completion) {
        variant = 1
        this.repository = repository
        this.fileName = fileName
    }

    override fun invoke(value: Any?): Any? {
        val continuation = value as Continuation
        return if (variant == 0) {
            PresetFileContinuation(fileName, repository, continuation).invokeSuspend(Unit)
        } else {
            PresetFileContinuation(repository, fileName, continuation).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val fileName = fileName
        val repository = repository
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        return when (variant) {
            0 -> when (label) {
                0 -> {
                    Preconditions.throwOnFailure(result)
                    // A name passes only if it is accepted by CacheKeys.isSafe, ends in ".txt" and
                    // does not start with "_". For example, "_x.txt" and "list.csv" both return
                    // UNSAFE_PRESET_NAME before the repository is touched.
                    val valid = CacheKeys.isSafe(fileName, null) &&
                        StringUtils.endsWith(fileName, ".txt", false) &&
                        !fileName.startsWith("_")
                    if (!valid) {
                        return PresetResult(ResultCode.UNSAFE_PRESET_NAME)
                    }
                    label = 1
                    // If the check returns without suspending, handleStatus runs in this same
                    // call; otherwise branch 1 calls it on resume.
                    val status = PresetFiles.checkExists(repository, fileName, this)
                    if (status === suspended) {
                        suspended
                    } else {
                        handleStatus(status as PresetStatus, fileName, repository, suspended)
                    }
                }

                1 -> {
                    Preconditions.throwOnFailure(result)
                    handleStatus(result as PresetStatus, fileName, repository, suspended)
                }

                2 -> {
                    Preconditions.throwOnFailure(result)
                    result as PresetOutcome
                }

                3 -> {
                    Preconditions.throwOnFailure(result)
                    result as PresetOutcome
                }

                else -> error("call to 'resume' before 'invoke' with coroutine")
            }

            else -> when (label) {
                0 -> {
                    Preconditions.throwOnFailure(result)
                    val api = repository.backend
                    label = 1
                    val value = api.request(fileName)
                    // A value returned directly is passed on, and branch 1 returns the value after
                    // a resume.
                    if (value === suspended) suspended else value
                }

                1 -> {
                    Preconditions.throwOnFailure(result)
                    result
                }
                else -> error("call to 'resume' before 'invoke' with coroutine")
            }
        }
    }

    /**
     * Shared by the direct and resumed paths. It sets label 2 or 3 before a call that may suspend,
     * so a resume lands in the matching branch. A PresetFailure returns its carried value without
     * suspending, and any other status goes to unreachableState and yields null.
     */
    private fun handleStatus(status: PresetStatus, fileName: String, repository: PresetStore, suspended: Any): Any? = when {
        status == PresetExists -> {
            label = 2
            val result = PresetFiles.resolve(repository, fileName, this)
            if (result === suspended) suspended else result as PresetOutcome
        }

        status == PresetMissing -> {
            label = 3
            val result = PresetFiles.write(repository, fileName, this)
            if (result === suspended) suspended else result as PresetOutcome
        }

        status is PresetFailure -> status.value
        else -> {
            unreachableState()
            null
        }
    }
}

package unnamed

/** The module could not be downloaded, validated or installed. */
data class ModuleStepFailed(@JvmField val failure: UpdateFailure) : ResultState

package unnamed

/**
 * One progress report of an update run: the fraction of the bar done (0 to 1), the stage, and an
 * optional extra line for the dialog.
 */
data class ModuleInstallProgress(
    @JvmField val fraction: Float,
    @JvmField val stage: ModuleInstallUiState,
    @JvmField val detail: ErrorMessage? = null,
)

package unnamed

/**
 * What the strategy editor shows: the loaded config (null until it is read), whether it is loading
 * or saving, a banner message, a one-off snackbar event, the expanded cards, and the open dialog
 * (category options of an entry, the argument text editor of an entry, or the options of one
 * argument).
 */
data class StrategyUiState(
    @JvmField val config: StrategyConfig? = null,
    @JvmField val loading: Boolean = false,
    @JvmField val saving: Boolean = false,
    @JvmField val message: ErrorMessage? = null,
    @JvmField val snackbarEvent: SnackbarEvent? = null,
    @JvmField val expanded: Set<Int> = emptySet(),
    @JvmField val selectedCategoryIndex: Int? = null,
    @JvmField val categoryOptions: List<String> = emptyList(),
    @JvmField val editingCategoryIndex: Int? = null,
    @JvmField val editingText: String = "",
    @JvmField val argumentSelection: ArgumentSelection? = null,
    @JvmField val argumentOptions: List<String> = emptyList(),
)

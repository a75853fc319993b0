package unnamed

/**
 * What the logs screen shows: the active tab, the command line (its source file and text) and
 * the main or warnings log with their load states, the filter and auto-scroll settings, whether
 * copying is held back while a load runs, and a one-shot message.
 */
data class LogsUiState @JvmOverloads constructor(
    @JvmField val activeTab: LogTab = LogTab.COMMAND,
    @JvmField val logStatus: LoadStatus = LoadStatus.IDLE,
    @JvmField val commandStatus: LoadStatus = LoadStatus.IDLE,
    @JvmField val commandSource: String = "",
    @JvmField val commandOutput: String = "",
    @JvmField val logOutput: String = "",
    @JvmField val filter: String = "",
    @JvmField val autoScroll: Boolean = true,
    @JvmField val copyBlocked: Boolean = false,
    @JvmField val message: ErrorMessage? = null,
) {
    /** The tab, as the tab loaders read it. */
    val tab: LogTab get() = activeTab

    /** The log text of the active tab after the filter: lines containing it, ignoring case. */
    fun visibleText(): String {
        // Only the COMMAND tab shows commandOutput; every other tab shows logOutput.
        val text = if (activeTab == LogTab.COMMAND) commandOutput else logOutput
        // A blank filter (empty or only whitespace) returns the text untouched, line separators
        // included.
        if (filter.isBlank()) return text
        // With a filter, lines are rejoined with "\n", so "\r\n" separators become "\n". Example:
        // "a\nB\nc" with filter "b" gives "B".
        return text.lineSequence().filter { it.contains(filter, ignoreCase = true) }.joinToString("\n")
    }

    /**
     * The masks in copy run 1, 2, 4 ... 512, one bit per field in constructor order. All bits set
     * (1023) returns an equal copy. Mask 959 (1023 - 64) replaces only the filter.
     */
    companion object {
        /**
         * Copy with a mask: each set bit i (0 = activeTab ... 9 = message) keeps the current
         * value of field i, each clear bit takes the given one.
         */
        @JvmStatic
        fun copy(
            state: LogsUiState,
            activeTab: LogTab?,
            logStatus: LoadStatus?,
            commandStatus: LoadStatus?,
            commandSource: String?,
            commandOutput: String?,
            logOutput: String?,
            filter: String?,
            autoScroll: Boolean,
            copyBlocked: Boolean,
            message: ErrorMessage?,
            mask: Int,
        ): LogsUiState = LogsUiState(
            if (mask and 1 != 0) state.activeTab else activeTab!!,
            if (mask and 2 != 0) state.logStatus else logStatus!!,
            if (mask and 4 != 0) state.commandStatus else commandStatus!!,
            if (mask and 8 != 0) state.commandSource else commandSource!!,
            if (mask and 16 != 0) state.commandOutput else commandOutput!!,
            if (mask and 32 != 0) state.logOutput else logOutput!!,
            if (mask and 64 != 0) state.filter else filter!!,
            if (mask and 128 != 0) state.autoScroll else autoScroll,
            if (mask and 256 != 0) state.copyBlocked else copyBlocked,
            if (mask and 512 != 0) state.message else message,
        )

        /** Same as copy(...). */
        @JvmStatic
        fun copyWith(
            state: LogsUiState,
            activeTab: LogTab?,
            logStatus: LoadStatus?,
            commandStatus: LoadStatus?,
            commandSource: String?,
            commandOutput: String?,
            logOutput: String?,
            filter: String?,
            autoScroll: Boolean,
            copyBlocked: Boolean,
            message: ErrorMessage?,
            mask: Int,
        ): LogsUiState = copy(
            state, activeTab, logStatus, commandStatus, commandSource, commandOutput, logOutput,
            filter, autoScroll, copyBlocked, message, mask,
        )
    }
}

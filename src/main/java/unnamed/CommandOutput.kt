package unnamed

/** The output lines that a root operation's commands printed, kept for its result's diagnostic. */
class CommandOutput(val lines: List<String>) {
    /**
     * Lines are joined with "\n" and get no trailing newline. An empty list gives "".
     */
    fun text(): String = lines.joinToString("\n")

    /**
     * Only the line count is shown, never the output itself.
     */
    override fun toString(): String = "CommandOutput(${lines.size} lines)"
}

/*
 * Six named command outcomes with no data or behaviour attached.
 */
package unnamed;

public enum CommandResult {
    COMPLETE,
    PARTIAL,
    BLOCKED,
    ERROR,
    INVALID_PROTOCOL,
    COMMAND_FAILED
}

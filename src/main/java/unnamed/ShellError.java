/*
 * Five constants name the distinct ways a shell request can fail.
 */
package unnamed;

public enum ShellError {
    QUEUE_BUSY,
    SHELL_UNAVAILABLE,
    COMMAND_TIMEOUT,
    TRANSPORT_TIMEOUT,
    SHELL_DIED,
}

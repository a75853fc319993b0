package unnamed;

/**
 * Whose a file is, as the hostlist save step checks it before writing: OwnedState (a regular file
 * with the token of its text) or UnownedState (no such file).
 */
public abstract class OwnerState {
}

package unnamed;

/**
 * The outcome of a guarded read of a root-owned file: its text, the file being absent, or a failed
 * (unsafe or unreadable) read.
 */
public interface ReadResult {
}

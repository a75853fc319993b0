package unnamed;

import java.util.concurrent.Executor;

/**
 * Runs the queued work of a text input session; the host view's one posts to its main-thread
 * handler, so input method calls happen on the UI thread after the current frame's work.
 */
public interface TaskExecutor extends Executor {
}

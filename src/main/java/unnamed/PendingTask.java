package unnamed;

/** Work queued to run later; run does it and returns its result. */
public interface PendingTask extends ActionFunction {
    static Object run(PendingTask task) {
        // Returns whatever invoke returns, null included; nothing is caught.
        return task.invoke();
    }
}

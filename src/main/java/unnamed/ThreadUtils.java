package unnamed;

/** The process's main (UI) thread, looked up once from the main looper and kept here. */
public final class ThreadUtils {
    /**
     * This stays null until something assigns it.
     */
    public static Thread mainThread;

    private ThreadUtils() {
    }
}

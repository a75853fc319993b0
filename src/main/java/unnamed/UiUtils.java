package unnamed;

/** Small helpers the UI blocks call. */
public final class UiUtils {
    private UiUtils() {
    }

    /**
     * A null work fails with NullPointerException; nothing is caught here.
     */
    public static void cancel(Cancellable work) {
        work.cancel();
    }

    /** A packed integer size as a packed float size. */
    public static long toSize(long intSize) {
        return SizeUtils.toSize(intSize);
    }
}

package unnamed;

/**
 * The Android API level the code runs on, read by reflection so that the same code also loads
 * where there is no Android (there sdkInt is null).
 */
public final class VersionInfo {
    /**
     * Read once, when the class is initialised.
     */
    public static final Integer sdkInt = readSdkInt();

    private VersionInfo() {
    }

    private static Integer readSdkInt() {
        try {
            Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            // Any Throwable, a linkage error as well, and any non-Integer or non-positive value
            // all count as no Android.
            return value instanceof Integer && (Integer) value > 0 ? (Integer) value : null;
        } catch (Throwable notAndroid) {
            return null;
        }
    }
}

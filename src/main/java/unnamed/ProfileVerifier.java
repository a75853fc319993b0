package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Records, after each profile install run, how far the app's baseline profile got: compiled into
 * the runtime's reference profile, waiting in the current profile, or absent. The record
 * (profileInstalled in the files dir: version, status, the package update time, the reference
 * profile's size) is rewritten when the package was updated, the reference profile changed, or
 * the run asks for it.
 */
public final class ProfileVerifier {
    public static final int NO_PROFILE = 0;
    public static final int COMPILED_WITH_PROFILE = 1;
    public static final int PROFILE_ENQUEUED = 2;
    public static final int UNKNOWN = 3;
    private static final int RECORD_VERSION = 1;
    static final String RECORD_FILE = "profileInstalled";

    private ProfileVerifier() {
    }

    /** Writes the record when it is out of date (or forceWrite) and returns the status. */
    public static int c(Context context, boolean forceWrite) {
        String packageName = context.getPackageName();
        // File.length() gives 0 for a missing or unreadable file, so a reference profile the app
        // cannot see counts as absent.
        long referenceSize = new File(new File("/data/misc/profiles/ref", packageName), "primary.prof").length();
        long currentSize = new File(new File("/data/misc/profiles/cur/0", packageName), "primary.prof").length();
        long lastUpdateTime;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            lastUpdateTime = info.lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            // Without the package's update time there is nothing to compare or write, so no record
            // is touched.
            return UNKNOWN;
        }
        // A compiled reference profile outranks one only waiting in the current profile; both
        // sizes 0 give NO_PROFILE.
        int status = referenceSize > 0 ? COMPILED_WITH_PROFILE : currentSize > 0 ? PROFILE_ENQUEUED : NO_PROFILE;
        File record = new File(context.getFilesDir(), RECORD_FILE);
        boolean upToDate = false;
        if (record.exists()) {
            try (DataInputStream in = new DataInputStream(new FileInputStream(record))) {
                // Fields are read in the order they are written below, and && stops at the first
                // mismatch. A short or empty record ends in EOFException, so it counts as out of
                // date.
                upToDate = in.readInt() == RECORD_VERSION && in.readInt() == status && in.readLong() == lastUpdateTime
                        && in.readLong() == referenceSize;
            } catch (IOException e) {
                upToDate = false;
            }
        }
        // forceWrite rewrites even a matching record. A failed write reports UNKNOWN rather than
        // the status just worked out.
        if (!upToDate || forceWrite) {
            try (DataOutputStream out = new DataOutputStream(new FileOutputStream(record))) {
                out.writeInt(RECORD_VERSION);
                out.writeInt(status);
                out.writeLong(lastUpdateTime);
                out.writeLong(referenceSize);
            } catch (IOException e) {
                return UNKNOWN;
            }
        }
        return status;
    }
}

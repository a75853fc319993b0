package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.Executor;

/**
 * One run of the baseline-profile installer (UiHelpers2.installProfile): the app's assets, the
 * diagnostics (b) and the executor its results are posted on, the profile version this device's
 * runtime reads (c, null when it reads none written here), the target profile file (d), the apk
 * name the profile keys use (e), whether the target was found writable (f), the parsed profile
 * (g) and the serialized one (h).
 */
public final class DeviceProfileWriter {
    public final AssetManager assets;
    public final Executor executor;
    public final InstallDiagnostics b;
    public final byte[] c;
    public final File d;
    public final String e;
    public boolean f;
    public DexProfileData[] g;
    public byte[] h;

    public DeviceProfileWriter(AssetManager assets, Executor executor, InstallDiagnostics diagnostics, String apkName, File target) {
        this.assets = assets;
        this.executor = executor;
        this.b = diagnostics;
        this.e = apkName;
        this.d = target;
        // Fixed once from the running device's API level.
        this.c = desiredVersion(Build.VERSION.SDK_INT);
    }

    /** The profile version the runtime of an API level reads; null below API 24. */
    static byte[] desiredVersion(int sdk) {
        // Below API 24 the result is null, meaning no profile version is written for this runtime.
        if (sdk < 24) {
            return null;
        }
        // For example, API 28 gets V010_P, and API 31 or later gets V015_S.
        if (sdk <= 25) {
            return ProfileTranscoder.V001_N;
        }
        if (sdk == 26) {
            return ProfileTranscoder.V005_O;
        }
        if (sdk == 27) {
            return ProfileTranscoder.V009_O_MR1;
        }
        if (sdk <= 30) {
            return ProfileTranscoder.V010_P;
        }
        return ProfileTranscoder.V015_S;
    }

    /**
     * The asset as a stream. An asset stored compressed cannot be opened as a file: that is noted
     * to the diagnostics and gives null.
     */
    public FileInputStream a(AssetManager assets, String name) throws IOException {
        try {
            AssetFileDescriptor descriptor = assets.openFd(name);
            // Opens a stream over the asset's region of the apk.
            return descriptor.createInputStream();
        } catch (FileNotFoundException e) {
            String message = e.getMessage();
            // Only the compressed-asset failure becomes null. Any other FileNotFoundException is
            // rethrown to the caller.
            if (message != null && message.contains("compressed")) {
                b.logDiagnostic();
                return null;
            }
            throw e;
        }
    }

    /** Reports a result code to the diagnostics on the executor. */
    public void b(int resultCode, Object data) {
        // Posted to the executor rather than run inline, so the diagnostics receive results on
        // that executor's thread.
        executor.execute(() -> b.onResult(resultCode, data));
    }
}

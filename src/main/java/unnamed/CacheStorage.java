package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.util.Locale;

import javax.net.ssl.SSLException;

import kotlin.Unit;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The release repository (the container's network singleton; ControlViewModel knows it as
 * UpdateRepository, ModuleInstaller as ModuleCacheManager). It fetches the latest release's metadata
 * (the fetch is ZapretTaskCoroutine kind 6), works out what the release offers over the installed
 * app and module, and downloads release assets into the app's cache. The release URL is fixed in
 * the fetch; the system property zapret2.release.url, when set, points it elsewhere (the stand-in
 * release server in stubs/).
 */
public final class CacheStorage {
    public static final String RELEASE_URL_PROPERTY = "zapret2.release.url";
    /** The app's own version, the one the fetch announces in its User-Agent. */
    public static final String APP_VERSION = "2.3.6";
    /** Largest asset accepted: the bound ReleaseVersions.progressPercent works within. */
    public static final long MAX_ASSET_BYTES = 536870912L;
    /**
     * A sixth redirect fails the download with TOO_MANY_REDIRECTS.
     */
    public static final int MAX_REDIRECTS = 5;
    private static final int FETCH_TASK_KIND = 6;

    public final Context context;

    public CacheStorage(ResultListener application) {
        this.context = application.context;
    }

    /** The release metadata URL: the system property's value when it is set, else the fixed one. */
    public static String releaseUrl(String fixedUrl) {
        // Blank or whitespace-only values are ignored, so clearing the property restores the fixed
        // URL.
        String configured = System.getProperty(RELEASE_URL_PROPERTY);
        return configured == null || configured.trim().isEmpty() ? fixedUrl : configured.trim();
    }

    /** All of the stream's bytes, or null when it holds more than max of them. */
    public static byte[] readLimited(InputStream input, int max) throws IOException {
        // One byte past max is enough to see an overflow: max 100 reads in 101-byte chunks, and
        // large limits read in 8192-byte chunks.
        byte[] buffer = new byte[Math.min(max + 1, 8192)];
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        int total = 0;
        int read;
        while ((read = input.read(buffer)) != -1) {
            total += read;
            // Checked before writing, so the output never holds more than max bytes and an
            // oversized stream stops early.
            if (total > max) {
                return null;
            }
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    /** Parses the release metadata (the fetch's f); throws JSONException when it is not a usable release. */
    public static UpdateRelease f(CacheStorage storage, String body) throws JSONException {
        return storage.parseRelease(body);
    }

    /** Ends the fetch's connection, which is null when it never opened. */
    public static void l(HttpURLConnection connection) {
        // connection is null when opening failed or when a redirect has already disconnected it.
        if (connection != null) {
            connection.disconnect();
        }
    }

    /**
     * The release as it stands in Gitea's release JSON: a tag that ReleaseVersions can parse, and
     * the assets zapret2-update.apk and zapret2-module.zip with release URLs and sha256 digests.
     */
    public UpdateRelease parseRelease(String body) throws JSONException {
        JSONObject json = new JSONObject(body);
        // getString throws JSONException when tag_name is missing, so the method keeps its single
        // failure type.
        String tag = json.getString("tag_name").trim();
        // Drafts are rejected the same way as unparseable tags, so checkForUpdate never offers a
        // draft.
        if (json.optBoolean("draft", false) || ReleaseVersions.parseVersion(tag) == null) {
            throw new JSONException("Release tag is not a valid version: " + tag);
        }
        ReleaseAsset apk = null;
        ReleaseAsset module = null;
        JSONArray assets = json.optJSONArray("assets");
        for (int i = 0; assets != null && i < assets.length(); i++) {
            JSONObject asset = assets.getJSONObject(i);
            String name = asset.getString("name");
            // Other assets are skipped before any check, so an extra file in the release does not
            // fail it.
            if (!name.equals("zapret2-update.apk") && !name.equals("zapret2-module.zip")) {
                continue;
            }
            String url = asset.getString("browser_download_url");
            String digest = asset.optString("digest", "");
            if (!ReleaseVersions.isValidReleaseUrl(url) || !digest.startsWith("sha256:")) {
                throw new JSONException("Release asset " + name + " has no valid URL or checksum");
            }
            // Lower-cased so that an upper-case digest still compares equal to the lower-case hex
            // from toHex.
            String checksum = digest.substring("sha256:".length()).toLowerCase(Locale.ROOT);
            if (!checksum.matches("[0-9a-f]{64}")) {
                throw new JSONException("Release asset " + name + " has a malformed checksum");
            }
            ReleaseAsset parsed = new ReleaseAsset(url, checksum);
            // A repeated name overwrites the earlier entry, and a missing one leaves its asset
            // null.
            if (name.endsWith(".apk")) {
                apk = parsed;
            } else {
                module = parsed;
            }
        }
        return new UpdateRelease(tag, apk, module);
    }

    /**
     * Fetches the latest release and says what it offers: the APK when its version is newer than
     * the app's, the module when the module may be checked and the release is newer than the
     * installed module (or none is installed). Blocking: call it off the main thread.
     */
    public UpdateCheckOutcome checkForUpdate(boolean includeModule, String installedVersion) {
        Object fetched = fetchLatest();
        if (fetched instanceof UpdateCheckFailed) {
            return (UpdateCheckFailed) fetched;
        }
        UpdateRelease release = (UpdateRelease) fetched;
        ReleaseAsset apk = ReleaseVersions.isNewerVersion(release.tag, APP_VERSION) ? release.apkAsset : null;
        ReleaseAsset module = null;
        // A null installedVersion means no module is installed, so the release's module is offered
        // whatever its tag.
        if (includeModule && (installedVersion == null || ReleaseVersions.isNewerVersion(release.tag, installedVersion))) {
            module = release.moduleAsset;
        }
        if (apk == null && module == null) {
            return UpToDate.INSTANCE;
        }
        // The returned release carries only the assets on offer; the others are null.
        return new UpdateAvailable(new UpdateRelease(release.tag, apk, module));
    }

    /**
     * Runs the fetch task (ZapretTaskCoroutine kind 6, whose body doesn't suspend): the parsed
     * UpdateRelease or an UpdateCheckFailed. Blocking.
     */
    public Object fetchLatest() {
        // checkForUpdate casts the result, so this call has to return a value directly rather than
        // COROUTINE_SUSPENDED.
        return new ZapretTaskCoroutine(this, null, FETCH_TASK_KIND).invokeSuspend(Unit.INSTANCE);
    }

    /** Where downloaded assets go: the app's cache, in a folder of their own. */
    public File downloadDir() {
        return new File(context.getCacheDir(), "updates");
    }

    /**
     * Downloads a release asset into the cache as name, following at most MAX_REDIRECTS redirects
     * that stay valid release URLs, and checks its sha256. onProgress (may be null) gets the
     * fraction done, from 0 to 1. Blocking; a failed download leaves no file behind.
     */
    public DownloadState download(String name, String url, String checksum, LambdaFunction onProgress) {
        File dir = downloadDir();
        File target = new File(dir, name);
        HttpURLConnection connection = null;
        try {
            String current = url;
            int redirects = 0;
            while (true) {
                // Every hop, redirect targets included, is checked before connecting, so a
                // redirect cannot lead away from release URLs.
                if (!ReleaseVersions.isValidReleaseUrl(current)) {
                    return new ErrorState(DownloadError.SECURITY_REJECTED);
                }
                connection = (HttpURLConnection) new URL(current).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(30000);
                // Redirects are followed by hand so that each Location goes through the URL check
                // and the redirect count.
                connection.setInstanceFollowRedirects(false);
                connection.setRequestProperty("User-Agent", "Zapret2-Android/" + APP_VERSION);
                int code = connection.getResponseCode();
                if (ReleaseVersions.isRedirectCode(code)) {
                    String location = connection.getHeaderField("Location");
                    // Nulled after disconnecting so that the finally block has nothing left to
                    // close.
                    connection.disconnect();
                    connection = null;
                    if (location == null || ++redirects > MAX_REDIRECTS) {
                        return new ErrorState(location == null ? DownloadError.SERVER_REJECTED : DownloadError.TOO_MANY_REDIRECTS);
                    }
                    // Location may be relative, so it is resolved against the URL that sent it.
                    current = new URL(new URL(current), location).toString();
                    continue;
                }
                if (code != 200) {
                    return new ErrorState(DownloadError.SERVER_REJECTED);
                }
                break;
            }
            // This is -1 when the server sends no length, and then only MAX_ASSET_BYTES bounds the
            // body.
            long total = connection.getContentLengthLong();
            // A declared length over the limit (536870912 bytes = 512 × 1024 × 1024, i.e. 512 MiB)
            // fails before any file is opened.
            if (total > MAX_ASSET_BYTES) {
                return new ErrorState(DownloadError.TOO_LARGE);
            }
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // isDirectory runs first, so a folder that already exists is not taken for a mkdirs
            // failure.
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return new ErrorState(DownloadError.STORAGE_FAILED);
            }
            DownloadError failure = copyTo(connection.getInputStream(), target, total, digest, onProgress);
            // The digest covers exactly the bytes written, so a mismatch means the file on disk is
            // not the one the release lists.
            if (failure == null && !toHex(digest.digest()).equals(checksum.toLowerCase(Locale.ROOT))) {
                failure = DownloadError.CHECKSUM_MISMATCH;
            }
            if (failure != null) {
                deleteQuietly(target);
                return new ErrorState(failure);
            }
            return new AssetDownloaded(target);
        } catch (UnknownHostException e) {
            return failed(target, DownloadError.NO_INTERNET);
        } catch (SocketTimeoutException e) {
            return failed(target, DownloadError.TIMEOUT);
        } catch (SSLException e) {
            return failed(target, DownloadError.SECURE_CONNECTION_FAILED);
        } catch (Exception e) {
            return failed(target, DownloadError.FAILED);
        } finally {
            // Runs on every return, including errors raised after the response code was read.
            l(connection);
        }
    }

    private DownloadState failed(File target, DownloadError reason) {
        deleteQuietly(target);
        return new ErrorState(reason);
    }

    /** Copies the body into target, hashing it; a reason when the file can't be written or grows too large. */
    private static DownloadError copyTo(InputStream input, File target, long total, MessageDigest digest, LambdaFunction onProgress) throws IOException {
        byte[] buffer = new byte[65536];
        long done = 0L;
        try (InputStream in = input) {
            OutputStream out;
            try {
                out = new FileOutputStream(target);
            } catch (IOException e) {
                return DownloadError.STORAGE_FAILED;
            }
            try (OutputStream file = out) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    done += read;
                    // Checked before hashing and writing, so the file never exceeds either bound,
                    // and a body longer than its declared length is rejected.
                    if (done > MAX_ASSET_BYTES || (total >= 0 && done > total)) {
                        return DownloadError.TOO_LARGE;
                    }
                    digest.update(buffer, 0, read);
                    try {
                        file.write(buffer, 0, read);
                    } catch (IOException e) {
                        return DownloadError.STORAGE_FAILED;
                    }
                    // Progress is reported only when progressPercent yields a value.
                    Integer percent = ReleaseVersions.progressPercent(done, total);
                    if (onProgress != null && percent != null) {
                        onProgress.invoke(percent / 100f);
                    }
                }
            }
        }
        // Reached only after the whole body was copied and both streams closed, so 1 always means
        // done.
        if (onProgress != null) {
            onProgress.invoke(1f);
        }
        return null;
    }

    private static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // The masks undo sign extension: byte 0xAB (-85) gives the digits a and b.
            builder.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
        }
        return builder.toString();
    }

    /** Deletes a downloaded file, if there is one; a failure to delete is ignored. */
    public void deleteQuietly(File file) {
        // A file that can't be deleted now is queued for deletion when the process exits.
        if (file != null && file.exists() && !file.delete()) {
            file.deleteOnExit();
        }
    }
}

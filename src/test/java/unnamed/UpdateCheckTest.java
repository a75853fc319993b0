/*
 * Each test points the app's update check at a URL through a system property, taps "Check for
 * updates" and waits for a toast message. serve starts a Python HTTP server on a free port and
 * waits until it reports that it is serving. It then sets the property to a file on that server.
 * The test that never calls serve leaves the property unset. After each test, stopServer clears
 * the property and kills the server process.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The update check from the control screen, against the stand-in release server (stubs/release-server.py). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class UpdateCheckTest {
    /**
     * Set only by serve, so it stays null in tests that use no server.
     */
    private Process server;

    @After
    public void stopServer() {
        // Clearing the property keeps one test's URL out of the next test; the no-connection test
        // relies on the property being unset.
        System.clearProperty(CacheStorage.RELEASE_URL_PROPERTY);
        if (server != null) {
            server.destroy();
        }
    }

    /** Starts the stand-in release server on a free port and points the update check at file on it. */
    private void serve(String file) throws Exception {
        int port;
        // Port 0 asks the system for a free port; the socket is closed right away so the script
        // can bind that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        server = new ProcessBuilder("python3", new File("stubs/release-server.py").getAbsolutePath(), String.valueOf(port))
                .redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream()));
        // Blocks until the server prints its first line; the setup continues only if that line
        // contains "serving".
        String ready = out.readLine();
        assertTrue("the release server started: " + ready, ready != null && ready.contains("serving"));
        System.setProperty(CacheStorage.RELEASE_URL_PROPERTY, "http://127.0.0.1:" + port + "/" + file);
    }

    /** Opens the app, taps "Check for updates" and waits for the toast text. */
    private static void checkShows(String text) throws Exception {
        AppDriver.installStandIn(false);
        AppDriver app = new AppDriver();
        app.await("Stopped");
        app.tap("Check for updates");
        // Polls at most 300 times, each pass running the app's idle work for 50 ms and then
        // sleeping 50 ms of real time. The test gives up after at least 30 s.
        for (int i = 0; i < 300 && !ShadowToast.showedToast(text); i++) {
            app.idle(50);
            Thread.sleep(50);
        }
        // The final check repeats the condition and reports the latest toast shown, for diagnosis.
        assertTrue("toast \"" + text + "\", last: " + ShadowToast.getTextOfLatestToast(), ShadowToast.showedToast(text));
    }

    @Test
    public void standInReleaseFailsTheReleaseChecks() throws Exception {
        serve("latest.json");
        checkShows("Invalid release data");
    }

    @Test
    public void withoutTheSettingThereIsNoConnection() throws Exception {
        // With no URL property set, the check must report "No internet connection".
        checkShows("No internet connection");
    }

    @Test
    public void missingReleaseReportsTheHttpCode() throws Exception {
        serve("none.json");
        // none.json is expected to get an HTTP 404, and the app puts that status code in the
        // message.
        checkShows("Update check failed (HTTP 404)");
    }

    @Test
    public void emptyResponseIsReported() throws Exception {
        serve("empty.json");
        checkShows("Empty response from the server");
    }
}

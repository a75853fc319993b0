package unnamed;

import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The control screen's settings, root operations and update install from MainActivity against the device stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class ControlSettingsTest {
    /**
     * The full banner text that find and all look for.
     */
    private static final String QUIC = "Apps and browsers that use QUIC (HTTP/3) may still fail to open some sites. Turn QUIC off in them if that happens.";
    private AppDriver app;

    @Before
    public void start() throws Exception {
        AppDriver.installStandIn(true);
        app = new AppDriver();
        app.await("Stopped");
    }

    private static String runtimeConf() throws Exception {
        return new String(Files.readAllBytes(Paths.get(ModulePaths.DATA_DIR, "runtime.conf")), StandardCharsets.UTF_8);
    }

    /**
     * A switch is taken as beside the label when its left edge is past the label's right edge and
     * it overlaps the label's height.
     */
    private void tapSwitchBeside(String label) {
        SemanticsTree.Entry row = app.find(label);
        for (SemanticsTree.Entry entry : app.all("")) {
            if (entry.boundsInRoot.left > row.boundsInRoot.right && entry.boundsInRoot.top < row.boundsInRoot.bottom
                    && entry.boundsInRoot.bottom > row.boundsInRoot.top) {
                app.tap(entry);
                return;
            }
        }
        throw new AssertionError("no switch beside " + label);
    }

    @Test
    public void tetheringSwitchWritesTheSetting() throws Exception {
        tapSwitchBeside("Also handle traffic of tethered devices (restarts the service)");
        // Polls up to 150 rounds of 50 ms looper idle plus 50 ms sleep. Per the switch's label it
        // restarts the service, so the setting appears in runtime.conf only later.
        for (int i = 0; i < 150 && !runtimeConf().contains("tethering=1"); i++) {
            app.idle(50);
            Thread.sleep(50);
        }
        // On failure, the message shows the file as it stands.
        assertTrue(runtimeConf(), runtimeConf().contains("tethering=1"));
    }

    @Test
    public void dismissedQuicBannerStaysDismissed() throws Exception {
        app.find(QUIC);
        app.tap("Got it");
        assertTrue("the banner is gone", app.all(QUIC).isEmpty());
        // A second driver shows the banner's dismissal is read back from stored settings.
        AppDriver again = new AppDriver();
        again.await("Stopped");
        assertTrue("it stays gone on the next start", again.all(QUIC).isEmpty());
    }

    @Test
    public void fullRollbackIsConfirmedRunAndReported() throws Exception {
        // The service is started by script before the new driver, so the screen's first read shows
        // Running.
        new ProcessBuilder("sh", ModulePaths.DATA_DIR + "/scripts/zapret2-service.sh", "start").start().waitFor();
        app = new AppDriver();
        app.await("Running");
        app.tap("Got it"); // the QUIC banner, so that the button is clear of the bottom bar
        app.tap("Full rollback");
        app.await("Full rollback?");
        app.tap("Roll back");
        app.await("Rollback finished");
        app.tap("Close");
        app.await("Stopped"); // the device is read again without leaving the screen
        assertTrue("no pid when stopped", app.all("PID").isEmpty());
    }

    @Test
    public void serviceErrorDialogComesBackAfterRestart() throws Exception {
        Files.createFile(Paths.get("/data/adb/modules/zapret2/remove")); // the stand-in refuses to start while removal is pending
        tapSwitchBeside("Run the service");
        app.await("Error");
        app.find("start command failed");
        AppDriver again = new AppDriver();
        again.await("Error"); // kept in control_dialog_kind / control_error_* across the restart
        again.find("start command failed");
    }

    @Test
    public void rollbackInProgressIsResumedAfterRestart() throws Exception {
        // The package name plus "_preferences" is the default shared preferences file; mode 0 is
        // MODE_PRIVATE. commit writes synchronously, so the flag is stored before the next driver
        // starts.
        app.activity.getSharedPreferences(app.activity.getPackageName() + "_preferences", 0).edit()
                .putBoolean("control_full_rollback_in_progress", true).commit();
        new AppDriver().await("Rollback finished");
        new AppDriver().await("Rollback finished"); // the result is kept in the control_* settings across a restart
    }

    @Test
    public void moduleDataPurgeIsConfirmedRunAndReported() throws Exception {
        Path prop = Paths.get("/data/adb/modules/zapret2/module.prop"); // a module version with the removal fence
        // Rewrites the version in module.prop; the rest of the file is unchanged.
        Files.write(prop, new String(Files.readAllBytes(prop), StandardCharsets.UTF_8).replace("v0.0-stand-in", "v2.10.6")
                .getBytes(StandardCharsets.UTF_8));
        app = new AppDriver();
        app.await("v2.10.6");
        // Retries up to 30 times, 100 ms apart, because the button ignores taps until the start-up
        // reads are done.
        for (int i = 0; i < 30 && app.all("Remove module data?").isEmpty(); i++) { // enabled once the start-up reads are done
            app.tap("Remove module data");
            Thread.sleep(100);
        }
        app.await("Remove module data?");
        app.tap("Remove");
        app.await("Module data removed");
        app.find("This module version finishes the removal when the device reboots.");
        app.tap("Close");
        app.await("Partially installed"); // the module tree as the purge left it, read again on the same screen
    }

    /** Restarts the app with the update dialog open, as it comes back after a restart (its kind only, no release). */
    private AppDriver restartWithUpdateDialog() throws Exception {
        // Only the dialog kind is stored, so the restored dialog has no release behind it.
        app.activity.getSharedPreferences(app.activity.getPackageName() + "_preferences", 0).edit()
                .putString("control_dialog_kind", "UPDATE").commit();
        AppDriver again = new AppDriver();
        again.await("Update available: ");
        return again;
    }

    @Test
    public void updateInstallFromTheRestoredDialogReportsItsFailure() throws Exception {
        AppDriver again = restartWithUpdateDialog();
        again.screenshot("update-dialog.png");
        again.tap("Install");
        again.await("Error");
        again.find("Release has no installable assets"); // nothing is known to install
        assertTrue("the update dialog is closed", again.all("Update available: ").isEmpty());
    }

    @Test
    public void updateInstallWaitsForARestartAndCanBeRetried() throws Exception {
        AppDriver again = restartWithUpdateDialog();
        // The flag is static and shared. The finally block clears it even if an assertion fails,
        // so later tests do not see a held module.
        ServiceManager.restartInProgress.set(true); // a service restart holds the module
        try {
            again.tap("Install");
            assertTrue("refused", ShadowToast.showedToast("Wait for the current operation to finish"));
            again.find("Update available: ");
        } finally {
            ServiceManager.restartInProgress.set(false);
        }
        again.tap("Install"); // the refusal released what it took
        again.await("Error");
    }
}

package unnamed;

import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The control screen's settings and root operations from MainActivity against the device stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class ControlSettingsTest {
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

    @Test
    public void tetheringSwitchWritesTheSetting() throws Exception {
        SemanticsTree.Entry row = app.find("Also handle traffic of tethered devices (restarts the service)");
        for (SemanticsTree.Entry entry : app.all("")) {
            if (entry.boundsInRoot.left > row.boundsInRoot.right && entry.boundsInRoot.centerY() > row.boundsInRoot.top
                    && entry.boundsInRoot.centerY() < row.boundsInRoot.bottom) {
                app.tap(entry);
                break;
            }
        }
        for (int i = 0; i < 150 && !runtimeConf().contains("tethering=1"); i++) {
            app.idle(50);
            Thread.sleep(50);
        }
        assertTrue(runtimeConf(), runtimeConf().contains("tethering=1"));
    }

    @Test
    public void dismissedQuicBannerStaysDismissed() throws Exception {
        app.find(QUIC);
        app.tap("Got it");
        assertTrue("the banner is gone", app.all(QUIC).isEmpty());
        AppDriver again = new AppDriver();
        again.await("Stopped");
        assertTrue("it stays gone on the next start", again.all(QUIC).isEmpty());
    }

    @Test
    public void fullRollbackIsConfirmedRunAndReported() throws Exception {
        app.tap("Full rollback");
        app.await("Full rollback?");
        app.tap("Roll back");
        app.await("Rollback finished");
        new AppDriver().await("Rollback finished"); // the result is kept in the control_* settings across a restart
    }

    @Test
    public void moduleDataPurgeIsConfirmedRunAndReported() throws Exception {
        app.tap("Remove module data");
        app.await("Remove module data?");
        app.tap("Remove");
        app.await("Module data removed");
    }
}

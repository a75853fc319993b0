package com.zapret2.app.tile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.service.quicksettings.Tile;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.LogCategory;
import unnamed.ModulePaths;
import unnamed.ServiceStatusProbe;
import unnamed.ShellCommands;
import unnamed.ShellResult;

/** The tile, started as the system starts it, against the device stand-in in stubs/. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTileServiceTest {
    @BeforeClass
    public static void installStandIn() throws Exception {
        Process install = new ProcessBuilder("sh", "stubs/install.sh", "--reset").inheritIO().start();
        assertEquals(0, install.waitFor());
    }

    @Before
    public void useStandInSu() {
        System.setProperty("zapret2.su", new File("stubs/su").getAbsolutePath());
    }

    // Runs the main looper (and its clock, for the command's delays) while the IO work goes on,
    // until the tile has been given a label and shows the state, or 60 s have passed.
    private static void awaitState(Tile tile, int state) throws InterruptedException {
        // Uses nanoTime, not the wall clock, so a clock change cannot stretch or cut the 60 s
        // limit.
        long deadline = System.nanoTime() + 60_000_000_000L;
        // A null label means the tile has not been updated yet; the state alone may already equal
        // its initial value.
        while ((tile.getLabel() == null || tile.getState() != state) && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // When the deadline passes, this fails with the tile's actual state.
        assertEquals(state, tile.getState());
    }

    @Test
    public void showsTheServiceStateAndTogglesIt() throws Exception {
        ServiceTileService service = Robolectric.setupService(ServiceTileService.class);
        Tile tile = service.getQsTile();

        service.onStartListening();
        awaitState(tile, Tile.STATE_INACTIVE);
        assertEquals("Zapret2", String.valueOf(tile.getLabel()));

        service.onClick();
        awaitState(tile, Tile.STATE_ACTIVE);
        assertTrue(ServiceStatusProbe.readStatusNow().isHealthy());

        service.onClick();
        awaitState(tile, Tile.STATE_INACTIVE);
        assertTrue(ServiceStatusProbe.readStatusNow().isStopped());

        // Not onDestroy: Robolectric's Service.onDestroy casts the shadow to ShadowService, which
        // ShadowTileService is not.
        service.onStopListening();
    }

    /** The stand-in's report is complete; the same report with a flag that is neither 0 nor 1 is not. */
    @Test
    public void aMalformedFlagLeavesTheReportIncomplete() {
        ShellResult report = ServiceStatusProbe.runCommandNow(ShellCommands.prepare(
                "ZAPRET2_EMIT_STATUS_V6=1 sh " + ShellCommands.quote(ModulePaths.STATUS_SCRIPT)), true, LogCategory.STATUS);
        assertTrue(ServiceStatusProbe.toStatus(report).metadataComplete);
        List<String> lines = new ArrayList<>(report.lines);
        lines.replaceAll(line -> line.startsWith("Z2_PROCESS_RUNNING=") ? "Z2_PROCESS_RUNNING=2" : line);
        assertFalse(ServiceStatusProbe.toStatus(ShellResult.completed(lines, 0, report.purpose, 0)).metadataComplete);
    }
}

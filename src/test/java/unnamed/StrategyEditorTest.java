/*
 * Robolectric tests that drive the Strategy screen through AppDriver and check the preset file it
 * writes back. Each test writes a known preset to disk before it creates the driver, taps entries
 * by their visible labels, waits for the confirmation text, then reads the file back as UTF-8 and
 * compares it. Every test rewrites the shared preset file first, so none depends on what an
 * earlier test left there.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The strategy editor (the Strategy screen) from MainActivity on the stand-in's active preset: edit a strategy's
 * arguments, pick a desync or an argument value from the preset, copy a strategy. (Its switch: SwitchAndDialogTest.)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StrategyEditorTest {
    /** The active preset of the stand-in (runtime.conf names default.txt). */
    private static final Path PRESET = Paths.get(ModulePaths.DATA_DIR, "presets", "default.txt");
    /**
     * Two strategies split by --new: the first has a filter, a desync, a hostlist and a second
     * desync, and the second has a filter and one desync.
     */
    private static final String TWO_STRATEGIES = "--filter-tcp=80,443\n--lua-desync=fake:blob=fake_default_tls\n"
            + "--hostlist=lists/example-services.txt\n--lua-desync=multisplit:pos=2\n--new\n"
            + "--filter-tcp=443\n--lua-desync=fake:blob=fake_default_quic\n";

    /**
     * Reads the whole file on each call, so an assertion made after the save message sees what the
     * app wrote.
     */
    private static String preset() throws Exception {
        return new String(Files.readAllBytes(PRESET), StandardCharsets.UTF_8);
    }

    /** The stand-in with the two strategies above as its active preset, and the Strategy screen open. */
    private static AppDriver openStrategies() throws Exception {
        AppDriver.installStandIn(true);
        // The preset is written after the install and before the driver is created, so the screen
        // opens on these two strategies.
        Files.write(PRESET, TWO_STRATEGIES.getBytes(StandardCharsets.UTF_8));
        AppDriver app = new AppDriver();
        app.tap("Strategy");
        // Waiting for the second card's title means both cards are laid out before a test taps
        // anything.
        app.await("Strategy 2");
        return app;
    }

    @Test
    public void editedArgumentsAreWrittenToThePreset() throws Exception {
        AppDriver app = openStrategies();
        app.tap(app.all("Edit").get(0));
        // The expected file shows that the typed text replaces all four arguments of the first
        // strategy, while the block after --new is kept as it was.
        app.tap(SemanticsTree.findByText(app.owner().root, "--hostlist=lists/example-services.txt"));
        app.type("--filter-tcp=8443\n--lua-desync=fake");
        app.tap("Save");
        app.await("Strategy saved");
        assertEquals("--filter-tcp=8443\n--lua-desync=fake\n--new\n--filter-tcp=443\n--lua-desync=fake:blob=fake_default_quic\n",
                preset());
    }

    @Test
    public void argumentsThatAreNoOptionsAreRefused() throws Exception {
        AppDriver app = openStrategies();
        app.tap(app.all("Edit").get(0));
        app.tap(SemanticsTree.findByText(app.owner().root, "--hostlist=lists/example-services.txt"));
        // The second line lacks the -- prefix, so Save must refuse the whole edit.
        app.type("--filter-tcp=8443\nfake");
        app.tap("Save");
        app.tap("Cancel");
        app.await("Every argument must start with --");
        // The file must match the original byte for byte, comments and order included.
        assertEquals("the preset is unchanged", TWO_STRATEGIES, preset());
    }

    @Test
    public void pickedDesyncReplacesTheStrategysDesyncArguments() throws Exception {
        AppDriver app = openStrategies();
        // The card shows its desync values joined with ", ". Picking the quic fake leaves one
        // --lua-desync line where the first stood and drops the multisplit line.
        app.tap(SemanticsTree.findByText(app.owner().root, "fake:blob=fake_default_tls, multisplit:pos=2"));
        app.await("Desync strategy");
        app.tap("fake:blob=fake_default_quic");
        app.await("Strategy saved");
        assertEquals("one --lua-desync= where the first was", "--filter-tcp=80,443\n--lua-desync=fake:blob=fake_default_quic\n"
                + "--hostlist=lists/example-services.txt\n--new\n--filter-tcp=443\n--lua-desync=fake:blob=fake_default_quic\n",
                preset());
    }

    @Test
    public void aSaveKeepsTheCommentsOfTheStrategies() throws Exception {
        AppDriver.installStandIn(true);
        // Puts a comment line at the head of the second strategy, which the save of the first
        // strategy must leave in place.
        Files.write(PRESET, TWO_STRATEGIES.replace("--new\n", "--new\n# quic\n").getBytes(StandardCharsets.UTF_8));
        AppDriver app = new AppDriver();
        app.tap("Strategy");
        app.tap(app.await("fake:blob=fake_default_tls, multisplit:pos=2"));
        app.tap(app.await("fake:blob=fake_default_quic"));
        app.await("Strategy saved");
        assertTrue(preset(), preset().endsWith("--new\n# quic\n--filter-tcp=443\n--lua-desync=fake:blob=fake_default_quic\n"));
    }

    @Test
    public void pickedArgumentValueComesFromTheSameArgumentElsewhere() throws Exception {
        AppDriver app = openStrategies();
        app.tap("--filter-tcp=80,443");
        // "443" is offered because the second strategy has --filter-tcp=443, so the first filter
        // becomes that value.
        app.tap(app.await("443"));
        app.await("Strategy saved");
        assertTrue(preset(), preset().startsWith("--filter-tcp=443\n--lua-desync=fake:blob=fake_default_tls\n"));
    }

    @Test
    public void copyPutsTheStrategyOnTheClipboard() throws Exception {
        AppDriver app = openStrategies();
        SemanticsTree.Entry edit = app.all("Edit").get(1);
        SemanticsTree.Entry copy = null; // the icon button right of the second card's Edit
        for (SemanticsTree.Entry entry : SemanticsTree.collect(app.owner().root)) {
            // The first entry that starts at or right of Edit's right edge and spans Edit's
            // vertical center is taken, which is the button in the same row.
            if (copy == null && entry.boundsInRoot.left >= edit.boundsInRoot.right
                    && entry.boundsInRoot.contains(entry.boundsInRoot.centerX(), edit.boundsInRoot.centerY())) {
                copy = entry;
            }
        }
        assertTrue("a copy button beside Edit: " + app.labels(), copy != null);
        app.tap(copy);
        app.await("Strategy copied to clipboard");
        ClipboardManager clipboard = (ClipboardManager) app.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds the second strategy's lines without --new and without a trailing
        // newline.
        assertEquals("--filter-tcp=443\n--lua-desync=fake:blob=fake_default_quic",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Twelve strategies: the lazy list lays the last ones out below the window and a swipe brings them in. */
    @Test
    public void longListScrollsToItsLastStrategy() throws Exception {
        AppDriver.installStandIn(true);
        StringBuilder twelve = new StringBuilder("--filter-tcp=8001\n");
        // Port 8001 plus 8002 through 8012 gives twelve strategies, each after the first opened by
        // --new.
        for (int port = 8002; port <= 8012; port++) {
            twelve.append("--new\n--filter-tcp=").append(port).append('\n');
        }
        Files.write(PRESET, twelve.toString().getBytes(StandardCharsets.UTF_8));
        AppDriver app = new AppDriver();
        app.tap("Strategy");
        float height = app.owner().getHeight();
        // await finds Strategy 12 while its top is still below the window, so the list has already
        // laid it out.
        assertTrue("below the window before scrolling", app.await("Strategy 12").boundsInRoot.top > height);
        float x = app.owner().getWidth() / 2f;
        for (int swipe = 0; swipe < 4; swipe++) {
            long now = SystemClock.uptimeMillis();
            app.owner().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, height * 0.8f, 0));
            // Ten moves of 6% each, 16 ms apart, take the finger from 80% to 20% of the height
            // (0.8 - 10 * 0.06 = 0.2).
            for (int step = 1; step <= 10; step++) {
                app.owner().dispatchTouchEvent(MotionEvent.obtain(now, now + step * 16, MotionEvent.ACTION_MOVE, x,
                        height * (0.8f - step * 0.06f), 0));
            }
            app.owner().dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, x, height * 0.2f, 0));
            // Idling lets the fling settle before the next swipe; four swipes are used to reach
            // the end of the list.
            app.idle(600);
        }
        assertTrue("in the window after scrolling: " + app.labels(), app.find("Strategy 12").boundsInRoot.bottom <= height);
    }
}

package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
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

/** The raw hosts file editor from MainActivity, typed into through the IME. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class HostsEditorTest {
    private static final Path HOSTS = Paths.get("/data/adb/modules/zapret2/system/etc/hosts");
    private static final String ADDED = "10.0.0.1 example.test\n";
    private String original;

    @Before
    public void standIn() throws Exception {
        AppDriver.installStandIn(true);
        // The file as installed, kept to build the expected content after typing.
        original = new String(Files.readAllBytes(HOSTS), StandardCharsets.UTF_8);
    }

    private static AppDriver openEditor() throws Exception {
        AppDriver app = new AppDriver();
        app.tap(SemanticsTree.findByText(app.owner().root, "Open navigation"));
        app.idle(1000); // the drawer has slid in
        app.tap("Hosts and DNS");
        app.tap(app.await("Edit hosts file"));
        app.await("4 lines"); // three lines and the empty one after the last newline
        return app;
    }

    /** Taps the editor (just under its buttons), puts the cursor at the end of shown and types ADDED. */
    private static InputConnection typeAtEnd(AppDriver app, String shown) {
        SemanticsTree.Entry save = app.find("Save");
        // 60 px below Save, at x = 200, lands inside the editor.
        float y = save.boundsInRoot.bottom + 60;
        long now = SystemClock.uptimeMillis();
        app.owner().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 200, y, 0));
        app.owner().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 200, y, 0));
        // Lets the tap focus the field before an input connection is asked for.
        app.idle(600);
        // The owner view supplies the connection a keyboard would use.
        InputConnection ime = app.owner().onCreateInputConnection(new EditorInfo());
        // The cursor goes at the end of shown, so shown must equal the editor's current text for
        // ADDED to be appended.
        ime.setSelection(shown.length(), shown.length());
        // A cursor position of 1 places the cursor after the committed text.
        ime.commitText(ADDED, 1);
        app.idle(600);
        return ime;
    }

    @Test
    public void typedTextIsTheDraftAndSaveWritesIt() throws Exception {
        AppDriver app = openEditor();
        InputConnection ime = typeAtEnd(app, original);
        app.await("Unsaved changes");
        // The 4 lines plus the added one.
        app.find("5 lines");
        assertEquals("", ime.getTextAfterCursor(100, 0).toString()); // the cursor stays after the typed text
        app.screenshot("hosts-editor.png");

        app.tap("Save");
        app.await("Hosts file saved");
        assertEquals(original + ADDED, new String(Files.readAllBytes(HOSTS), StandardCharsets.UTF_8));
    }

    @Test
    public void saveRefusesAFileChangedOutsideTheEditor() throws Exception {
        AppDriver app = openEditor();
        typeAtEnd(app, original);
        String outside = original + "10.0.0.2 other.test\n";
        // Written after typing, so the file on disk no longer matches what the editor loaded.
        Files.write(HOSTS, outside.getBytes(StandardCharsets.UTF_8));
        app.tap("Save");
        app.await("The hosts file changed outside the editor. Reload it first.");
        // The refused save left the outside content in place.
        assertEquals(outside, new String(Files.readAllBytes(HOSTS), StandardCharsets.UTF_8));
        app.back(); // leave with the draft dropped: no screen keeps claiming back presses after this test
        app.tap(app.await("Discard"));
        app.await("Edit hosts file");
    }

    @Test
    public void discardOnBackReloadAndResetAskFirst() throws Exception {
        AppDriver app = openEditor();
        typeAtEnd(app, original);
        app.await("5 lines");
        app.tap("Reload");
        app.await("Reload hosts?");
        app.tap("Reload"); // the dialog's confirm: the file is read again
        // The draft is gone and the file's 4 lines are shown again.
        app.await("4 lines");

        app.tap("Reset");
        app.await("Reset hosts?");
        app.tap("Reset");
        app.await("Hosts file reset to its default");
        // Reset writes exactly DEFAULT_HOSTS.
        assertEquals(HostsManager.DEFAULT_HOSTS, new String(Files.readAllBytes(HOSTS), StandardCharsets.UTF_8));

        // The editor now shows DEFAULT_HOSTS, so the cursor goes after its end.
        typeAtEnd(app, HostsManager.DEFAULT_HOSTS);
        app.await("Unsaved changes");
        app.back();
        app.await("Discard changes?");
        app.tap("Discard");
        app.await("Edit hosts file"); // back on the DNS screen, the draft dropped and the file as it was
        // Discarding the draft wrote nothing.
        assertEquals(HostsManager.DEFAULT_HOSTS, new String(Files.readAllBytes(HOSTS), StandardCharsets.UTF_8));
    }
}

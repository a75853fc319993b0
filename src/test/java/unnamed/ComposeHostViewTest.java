/*
 * Drives composition through MainActivity's host view with three snapshot states and counters that
 * record which lambdas run. The root lambda runs two Reader composables, each in its own restart
 * group, and then a replaceable group keyed by the key state. Writes to the states are followed by
 * a looper advance, and the counters show what recomposed on that frame. The remembered-object
 * lists show whether a slot kept its value or started again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.zapret2.app.MainActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Composition through MainActivity's ComposeHostView: remembering, scoped recomposition, keyed groups. */
@RunWith(RobolectricTestRunner.class)
public class ComposeHostViewTest {
    /**
     * Read only by the counting Reader, so a write to it should invalidate that reader's scope
     * alone.
     */
    private final MutableState counter = SnapshotStates.mutableStateOf(0);
    /**
     * Read only by the non-counting Reader; it is never written, so otherRuns stays at one.
     */
    private final MutableState other = SnapshotStates.mutableStateOf(0);
    /**
     * Read directly by the root lambda as the replaceable group's key, so writing a different
     * value reruns the root.
     */
    private final MutableState key = SnapshotStates.mutableStateOf(1);
    private final List<Object> readerRemembered = new ArrayList<>();
    private final List<Object> keyedRemembered = new ArrayList<>();
    private int readerRuns;
    private int otherRuns;
    private int rootRuns;

    /** A restartable composable that remembers an object and reads one state. */
    private final class Reader implements Function2 {
        private final MutableState state;
        private final boolean counts;

        Reader(MutableState state, boolean counts) {
            this.state = state;
            this.counts = counts;
        }

        @Override
        public Object invoke(Object c, Object changed) {
            // Keys 100 and 200 keep the two readers' groups distinct in the slot table.
            Composer composer = ((Composer) c).startRestartGroup(counts ? 100 : 200);
            Object value = composer.rememberedValue();
            // EMPTY means the slot has never been written, which happens on the first composition
            // of the group; later passes get the stored object back.
            if (value == ComposerSentinels.EMPTY) {
                value = new Object();
                composer.updateRememberedValue(value);
            }
            if (counts) {
                readerRuns++;
                readerRemembered.add(value);
            } else {
                otherRuns++;
            }
            state.getValue();
            // A non-null scope comes back when the group read state; giving it this Reader lets
            // the scope rerun just this function on invalidation.
            RecomposeScope scope = composer.endRestartGroup();
            if (scope != null) {
                scope.block = this;
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Returns the object stored in the current slot, creating and storing one only on first
     * composition, as Reader does inline.
     */
    private static Object remember(Composer composer) {
        Object value = composer.rememberedValue();
        if (value == ComposerSentinels.EMPTY) {
            value = new Object();
            composer.updateRememberedValue(value);
        }
        return value;
    }

    /**
     * Advancing the paused main looper clock by 50 ms lets the pending frame callback run, and
     * recomposition runs with it.
     */
    private static void nextFrame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    @Test
    public void recomposesOnlyReadersAndReplacesChangedGroups() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Reader reader = new Reader(counter, true);
        Reader otherReader = new Reader(other, false);
        activity.hostView.setContent((c, changed) -> {
            Composer composer = (Composer) c;
            rootRuns++;
            reader.invoke(composer, 0);
            otherReader.invoke(composer, 0);
            composer.startReplaceableGroup((Integer) key.getValue());
            keyedRemembered.add(remember(composer));
            composer.endGroup();
            return Unit.INSTANCE;
        });
        nextFrame();
        assertEquals(1, readerRuns);
        assertEquals(1, rootRuns);

        // Only the counting reader read counter, so after the frame readerRuns goes 1 to 2 while
        // otherRuns and rootRuns stay at 1, and the reader's remembered object is the same
        // instance.
        counter.setValue(1);
        assertEquals("nothing runs before the next frame", 1, readerRuns);
        nextFrame();
        assertEquals(2, readerRuns);
        assertEquals(1, otherRuns);
        assertEquals(1, rootRuns);
        assertSame(readerRemembered.get(0), readerRemembered.get(1));

        // The key already holds 1, so the write is not a change and the root does not rerun.
        key.setValue(1);
        nextFrame();
        assertEquals("an equal write invalidates nothing", 1, rootRuns);

        // The root read key, so it reruns (rootRuns 2), and group key 2 no longer matches 1: the
        // keyed group is replaced with a fresh object, while the reader's slot keeps its object.
        key.setValue(2);
        nextFrame();
        assertEquals(2, rootRuns);
        assertNotSame(keyedRemembered.get(0), keyedRemembered.get(keyedRemembered.size() - 1));
        assertSame(readerRemembered.get(0), readerRemembered.get(readerRemembered.size() - 1));
    }
}

package unnamed;

import android.view.KeyEvent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Statics of the shrunk screens under one name: l Scaffold, K the packed key of a key event, b0
 * rememberUpdatedState, R mutableStateOf, B derivedStateOf, I the document icon of an empty log.
 */
public final class ScreenHelpers {
    /**
     * Built on first use, then the same vector is returned on every call.
     */
    private static ImageVector documentIcon;

    private ScreenHelpers() {
    }

    /**
     * Scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, fabPosition,
     * containerColor, contentColor, contentWindowInsets, content); the default bits are
     * ScaffoldLayout.scaffold's.
     */
    public static void l(Modifier modifier, Object topBar, Object bottomBar, Object snackbarHost, Object floatingActionButton,
            int fabPosition, long containerColor, long contentColor, Object contentWindowInsets, Object content,
            Composer composer, int changed, int defaults) {
        // The slots must be Function2 and the content a Function3; any other type fails the cast
        // here.
        ScaffoldLayout.scaffold(modifier, (Function2) topBar, (Function2) bottomBar, (Function2) snackbarHost,
                (Function2) floatingActionButton, fabPosition, containerColor, contentColor, contentWindowInsets,
                (Function3) content, composer, changed, defaults);
    }

    /** The key of an Android key event, packed as KeyCodes compares keys. */
    public static long K(KeyEvent keyEvent) {
        // Only the key code is packed; the action and modifier state are not part of it.
        return KeyCodes.key(keyEvent.getKeyCode());
    }

    /** A state remembered here that always holds the latest value. */
    public static SnapshotMutableState b0(Object value, Composer composer) {
        Object cached = composer.K();
        // When the sentinel comes back, a new state is made and handed to g0; otherwise the cached
        // one is reused.
        if (cached == ComposerSentinels.EMPTY) {
            cached = SnapshotStates.mutableStateOf(value);
            composer.g0(cached);
        }
        SnapshotMutableState state = (SnapshotMutableState) cached;
        // Written on every call, so readers see the value from the latest composition.
        state.setValue(value);
        return state;
    }

    public static SnapshotMutableState R(Object value) {
        // Not remembered: every call makes a new state.
        return (SnapshotMutableState) SnapshotStates.mutableStateOf(value);
    }

    public static DerivedState B(Function0 calculation) {
        // Not remembered either: every call makes a new derived state.
        return SnapshotStates.derivedStateOf(calculation);
    }

    /** A sheet with two text lines cut out (24dp, filled). */
    public static ImageVector I() {
        if (documentIcon == null) {
            PathBuilder path = new PathBuilder();
            // The sheet, in a 24 by 24 viewport, has its top-right corner cut from (14,2) to
            // (20,8); each text line is a bar 1.5 units high from x 7 to 17.
            path.moveTo(6.0F, 2.0F).lineTo(14.0F, 2.0F).lineTo(20.0F, 8.0F).lineTo(20.0F, 22.0F).lineTo(4.0F, 22.0F)
                    .lineTo(4.0F, 2.0F).close();
            path.moveTo(7.0F, 12.0F).lineTo(7.0F, 13.5F).lineTo(17.0F, 13.5F).lineTo(17.0F, 12.0F).close();
            path.moveTo(7.0F, 16.0F).lineTo(7.0F, 17.5F).lineTo(17.0F, 17.5F).lineTo(17.0F, 16.0F).close();
            // All four sizes are 24, so one path unit is one dp.
            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Description", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                    false, 96);
            ImageVectorBuilder.addPath(builder, path.nodes, new SolidColor(ColorValue.BLACK));
            documentIcon = builder.build();
        }
        return documentIcon;
    }
}

package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The navigation drawer: its state (open or closed, in a snapshot state so the drawer recomposes
 * when it changes; open/close are the suspend calls the screens launch, isOpen what back handling
 * asks) and the modal drawer composable. While open, the drawer sheet covers the start of the
 * screen over a scrim; a tap on the scrim closes it.
 */
public final class NavigationDrawer {
    private static final int DRAWER_KEY = 0x44_7277;
    private final MutableState open;

    public NavigationDrawer(boolean initiallyOpen) {
        this.open = SnapshotStates.mutableStateOf(Boolean.valueOf(initiallyOpen));
    }

    public NavigationDrawer() {
        this(false);
    }

    public boolean isOpen() {
        // Reading the snapshot state records a read, so composables that call isOpen recompose
        // when it changes.
        return Boolean.TRUE.equals(open.getValue());
    }

    public boolean isClosed() {
        return !isOpen();
    }

    public void setOpen(boolean value) {
        // The write is skipped when nothing changes, so repeated open or close calls report no
        // write.
        if (isOpen() != value) {
            open.setValue(Boolean.valueOf(value));
        }
    }

    /** Opens the drawer (suspend call; it returns once the drawer is open). */
    public Object open(Continuation continuation) {
        // The state is set synchronously and the call never suspends; the continuation is not
        // used.
        setOpen(true);
        return Unit.INSTANCE;
    }

    /** Closes the drawer (suspend call; it returns once the drawer is closed). */
    public Object close(Continuation continuation) {
        setOpen(false);
        return Unit.INSTANCE;
    }

    /** The drawer state kept across recompositions of the caller. */
    public static NavigationDrawer remember(boolean initiallyOpen, Composer composer) {
        // The instance stored at this slot is reused, so initiallyOpen only takes effect on the
        // first composition.
        Object remembered = composer.rememberedValue();
        if (remembered instanceof NavigationDrawer) {
            return (NavigationDrawer) remembered;
        }
        NavigationDrawer state = new NavigationDrawer(initiallyOpen);
        composer.updateRememberedValue(state);
        return state;
    }

    /**
     * ModalNavigationDrawer(drawerContent, modifier, state, content): content fills the screen;
     * when the state is open, a scrim and then the drawer sheet (at most 360dp wide, rounded at
     * its end, surfaceContainerLow) are laid over it. Default bit 2: modifier.
     */
    public static void ModalNavigationDrawer(Function2 drawerContent, Modifier modifier, NavigationDrawer state, Function2 content,
            Composer composer, int changed, int defaults) {
        composer.startRestartGroup(DRAWER_KEY);
        // Default bit 2 or a null modifier selects the empty modifier.
        if ((defaults & 2) != 0 || modifier == null) modifier = EmptyModifier.INSTANCE;
        ThemeValues theme = ThemeLocals.current(composer);
        // The open state is read once here and captured by the lambdas; the read is recorded, so a
        // change recomposes the drawer.
        boolean isOpen = state.isOpen();
        BoxLayout.box(SizeModifiers.fillMaxSize(modifier, 1.0f), Alignment.TOP_START, false, (Function2) (c, ch) -> {
            Composer inner = (Composer) c;
            BoxLayout.box(SizeModifiers.fillMaxSize(EmptyModifier.INSTANCE, 1.0f), content, inner, 0);
            // A replace group keyed on the open state adds or removes the scrim and sheet slots as
            // one unit.
            inner.startReplaceGroup(isOpen ? 1 : 0);
            if (isOpen) {
                ActionFunction close = () -> {
                    state.setOpen(false);
                    return Unit.INSTANCE;
                };
                // The scrim comes after the content, so it covers the content and receives its
                // taps. Its colour is the theme scrim at alpha 0.32.
                Modifier scrim = MaterialWidgets.clickableModifier(SizeModifiers.fillMaxSize(EmptyModifier.INSTANCE, 1.0f), true,
                        null, null, close, 0).then(new BackgroundElement(ColorValue.withAlpha(0.32f, theme.colors.scrim), Shapes.DEFAULT));
                BoxLayout.box(scrim, inner, 0);
                RoundedShape sheetShape = theme.shapes.large;
                // The sheet's width stays between 240 and 360dp, and it takes the full height.
                Modifier sheet = SizeModifiers.fillMaxHeight(SizeModifiers.widthIn(EmptyModifier.INSTANCE, 240.0f, 360.0f, 0), 1.0f);
                SurfaceWidgets.Surface(sheet, sheetShape, theme.colors.surfaceContainerLow, theme.colors.onSurfaceVariant, 1.0f, 0.0f,
                        null, (Function2) (c2, ch2) -> {
                            ColumnLayout.column(SizeModifiers.fillMaxSize(EmptyModifier.INSTANCE, 1.0f), Arrangement.TOP,
                                    HorizontalAlignment.START, drawerContent, (Composer) c2);
                            return Unit.INSTANCE;
                        }, inner, 0, 0);
            }
            inner.endGroup(false);
            return Unit.INSTANCE;
        }, composer);
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The modifier is captured after the default is applied, so a restart passes the
            // resolved value.
            final Modifier m = modifier;
            scope.updateBlock = (Function2) (c, ignored) -> {
                ModalNavigationDrawer(drawerContent, m, state, content, (Composer) c, UiHelpers.mixBits(changed | 1), defaults);
                return Unit.INSTANCE;
            };
        }
    }
}

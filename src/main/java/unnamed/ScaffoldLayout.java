package unnamed;

import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Scaffold: a screen frame of the container colour holding a top bar, the content, a snackbar
 * host, a floating action button and a bottom bar. The content fills the frame and gets the
 * padding (a PaddingSpec, dp) that keeps it clear of the bars: the layout writes the bars'
 * measured heights into a state that the content reads, so content recomposes when they change.
 * The top bar sits at the top, the bottom bar at the bottom, the snackbar centred above the
 * bottom bar (and the button), the button 16dp from the end (or start/centre by fabPosition).
 * The frame spans the whole window: contentWindowInsets (a WindowInsetsSpec; by default the
 * window's system bars) keep the content clear of the system's bars too. The content's padding is
 * on each side at least those insets, and the content takes them as consumed; the bottom bar is
 * padded clear of the insets at the bottom.
 */
public final class ScaffoldLayout {
    /** Floating button positions. */
    public static final int FAB_START = 0;
    public static final int FAB_CENTER = 1;
    public static final int FAB_END = 2;
    /**
     * The restart group's key; changing it makes the composer treat existing groups as different
     * ones.
     */
    private static final int SCAFFOLD_KEY = 0x53_6366;

    private ScaffoldLayout() {
    }

    /**
     * scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, fabPosition,
     * containerColor, contentColor, contentWindowInsets, content). Default bits: 1 modifier, 2 top
     * bar, 4 bottom bar, 8 snackbar host, 16 button, 32 position (end), 64 container colour (theme
     * background), 128 content colour (the one for the container), 256 insets.
     */
    public static void scaffold(Modifier modifier, Function2 topBar, Function2 bottomBar, Function2 snackbarHost,
            Function2 floatingActionButton, int fabPosition, long containerColor, long contentColor, Object contentWindowInsets,
            Function3 content, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(SCAFFOLD_KEY);
        ThemeValues theme = ThemeLocals.current(composer);
        // The caller's colours are kept before defaults replace them, so a restart passes the same
        // arguments and resolves defaults again.
        final long containerArg = containerColor;
        final long contentArg = contentColor;
        // A null modifier counts as the default even when bit 1 is clear.
        if ((defaults & 1) != 0 || modifier == null) modifier = EmptyModifier.INSTANCE;
        if ((defaults & 2) != 0) topBar = null;
        if ((defaults & 4) != 0) bottomBar = null;
        if ((defaults & 8) != 0) snackbarHost = null;
        if ((defaults & 16) != 0) floatingActionButton = null;
        if ((defaults & 32) != 0) fabPosition = FAB_END;
        if ((defaults & 64) != 0) containerColor = theme.colors.background;
        // Derived from the container colour after its own default is applied, so this line must
        // follow the one above.
        if ((defaults & 128) != 0) contentColor = SurfaceWidgets.contentColorFor(theme.colors, containerColor, composer);

        // An argument that is not a WindowInsetsSpec falls back to the system bars, as the default
        // bit does.
        WindowInsetsSpec insets = (defaults & 256) != 0 || !(contentWindowInsets instanceof WindowInsetsSpec)
                ? WindowInsetsHolder.systemBars(composer) : (WindowInsetsSpec) contentWindowInsets;
        final int position = fabPosition;
        final Function2 top = topBar, bottom = bottomBar, snackbar = snackbarHost, button = floatingActionButton;
        SurfaceWidgets.Surface(SizeModifiers.fillMaxSize(modifier, 1.0f), Shapes.DEFAULT, containerColor, contentColor, 0.0f, 0.0f, null,
                (Function2) (c, ch) -> {
                    layout(position, top, content, snackbar, button, insets, bottom, (Composer) c);
                    return Unit.INSTANCE;
                }, composer, 0, 0);

        RecomposeScope scope = composer.endRestartGroup();
        // Null when the composer needs no restart for this group.
        if (scope != null) {
            final Modifier m = modifier;
            final Function2 tb = topBar, bb = bottomBar, sh = snackbarHost, fab = floatingActionButton;
            final int fp = fabPosition;
            // The restart repeats the original defaults bits, so defaulted arguments are resolved
            // again, and changed | 1 forces the body to run.
            scope.updateBlock = (Function2) (c, ignored) -> {
                scaffold(m, tb, bb, sh, fab, fp, containerArg, contentArg, contentWindowInsets, content, (Composer) c,
                        UiHelpers.mixBits(changed | 1), defaults);
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * The five slot boxes in the scaffold's layout node, always emitted in the same order; the
     * padding they leave the content is a state remembered here.
     */
    static void layout(int fabPosition, Function2 topBar, Function3 content, Function2 snackbarHost, Function2 floatingActionButton,
            WindowInsetsSpec insets, Function2 bottomBar, Composer inner) {
        // The padding state is created once and reused on later compositions; it starts at 0dp
        // until the first measure writes it.
        Object remembered = inner.rememberedValue();
        MutableState padding;
        if (remembered instanceof MutableState) {
            padding = (MutableState) remembered;
        } else {
            padding = SnapshotStates.mutableStateOf(new PaddingSpec(0.0f));
            inner.updateRememberedValue(padding);
        }
        // A new policy each composition; it equals the last one while state, position and insets
        // are unchanged.
        ScaffoldPolicy policy = new ScaffoldPolicy(padding, fabPosition, insets);
        // A node is created while inserting and reused otherwise.
        inner.startReusableNode();
        if (inner.inserting) {
            inner.createNode(LayoutNode.CONSTRUCTOR);
        } else {
            inner.useNode();
        }
        NodeUpdater.set(LayoutConstants.setMeasurePolicy, inner, policy);
        NodeUpdater.set(LayoutConstants.setLocalMap, inner, inner.currentLocalMap());
        NodeUpdater.set(LayoutConstants.setCompositeKey, inner, Long.hashCode(inner.compoundKeyHash));
        NodeUpdater.update(inner);
        NodeUpdater.set(LayoutConstants.setModifier, inner, EmptyModifier.INSTANCE);
        // Children are emitted in the order measure reads them (0 top bar, 1 content, 2 snackbar,
        // 3 button, 4 bottom bar); every slot emits a box, even an empty one.
        slot(topBar, inner);
        // The content box takes the insets as consumed, since the content padding already covers
        // them.
        Modifier consumed = new InsetsPaddingElement(policy.insets, false, null);
        BoxLayout.box(consumed, Alignment.TOP_START, true, (Function2) (c2, ch2) -> {
            if (content != null) {
                // The padding is read during composition, so the content recomposes when measure
                // writes new padding.
                content.invoke(policy.padding.getValue(), c2, 0);
            }
            return Unit.INSTANCE;
        }, inner);
        slot(snackbarHost, inner);
        slot(floatingActionButton, inner);
        // The bottom bar is not padded at the top; only its sides and bottom clear the insets.
        WindowInsetsSpec bottomInsets = new WindowInsetsSpec(policy.insets.left, 0, policy.insets.right, policy.insets.bottom);
        // With no bottom bar the box gets no inset padding.
        BoxLayout.box(bottomBar != null ? new InsetsPaddingElement(bottomInsets, true, null) : EmptyModifier.INSTANCE, bottomBar,
                inner, 0);
        inner.endNode(true);
    }

    /** One slot: a box holding the slot's content, or an empty box when there is none. */
    private static void slot(Function2 slotContent, Composer composer) {
        BoxLayout.box(EmptyModifier.INSTANCE, slotContent, composer, 0);
    }

    /**
     * Measures the slots (children: top bar, content, snackbar, button, bottom bar) and places
     * them; the bars' heights, or the insets where they are larger, become the content padding.
     * Two policies with the same state, position and insets are equal (the node keeps its policy).
     */
    static final class ScaffoldPolicy implements LayoutPolicy {
        final MutableState padding;
        final int fabPosition;
        final WindowInsetsSpec insets;

        ScaffoldPolicy(MutableState padding, int fabPosition, WindowInsetsSpec insets) {
            this.padding = padding;
            this.fabPosition = fabPosition;
            this.insets = insets;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof ScaffoldPolicy)) {
                return false;
            }
            ScaffoldPolicy that = (ScaffoldPolicy) other;
            // Padding is compared by reference: the same remembered state object, not an equal
            // value.
            return that.padding == padding && that.fabPosition == fabPosition && that.insets.equals(insets);
        }

        @Override
        public int hashCode() {
            return (padding.hashCode() * 31 + fabPosition) * 31 + insets.hashCode();
        }

        @Override
        public LayoutResult measure(MeasureScope scope, List measurables, long constraints) {
            // Minimums drop to 0, so each slot takes its own size.
            long loose = Constraints.loosen(constraints);
            Placeable top = ((Measurable) measurables.get(0)).measure(loose);
            Placeable snackbar = ((Measurable) measurables.get(2)).measure(loose);
            Placeable fab = ((Measurable) measurables.get(3)).measure(loose);
            Placeable bottom = ((Measurable) measurables.get(4)).measure(loose);
            Measurable contentSlot = (Measurable) measurables.get(1);
            int width;
            int height;
            Placeable content;
            // Bounded both ways: the frame and the content take the whole maximum size.
            if (Constraints.hasBoundedWidth(constraints) && Constraints.hasBoundedHeight(constraints)) {
                width = Constraints.maxWidth(constraints);
                height = Constraints.maxHeight(constraints);
                content = contentSlot.measure(Constraints.fixed(width, height));
            } else {
                // Unbounded: the frame wraps its children. Example: content 300 high, top bar 56,
                // bottom bar 80 gives max(300, 136) = 300 before constraining.
                content = contentSlot.measure(loose);
                width = Constraints.constrainWidth(Math.max(content.width, Math.max(top.width, bottom.width)), constraints);
                height = Constraints.constrainHeight(Math.max(content.height, top.height + bottom.height), constraints);
            }
            // Insets that layouts around the scaffold consumed already are not kept clear of again.
            int[] consumed = scope instanceof LayoutCoordinator
                    ? InsetsPaddingNode.consumedBy(((LayoutCoordinator) scope).layoutNode, scope) : new int[4];
            // Only the part of each inset not consumed outside counts; a negative remainder clamps
            // to 0.
            int left = Math.max(0, insets.left - consumed[0]);
            int right = Math.max(0, insets.right - consumed[2]);
            // The larger of the bar and the remaining inset: bar 80px with inset 48px gives 80; a
            // 0-high bar gives 48.
            int bottomSpace = Math.max(bottom.height, insets.bottom - consumed[3]);
            boolean ltr = scope.getLayoutDirection() != LayoutDirection.Rtl;
            // The first and third values are start and end, so left and right swap under RTL.
            PaddingSpec bars = new PaddingSpec(scope.toDpFromPx(ltr ? left : right),
                    scope.toDpFromPx(Math.max(top.height, insets.top - consumed[1])), scope.toDpFromPx(ltr ? right : left),
                    scope.toDpFromPx(bottomSpace));
            // Written only on change, so a measure pass with unchanged bars changes no state.
            if (!bars.equals(padding.getValue())) {
                padding.setValue(bars);
            }
            // 16dp in whole pixels, used as the button's edge and bottom margin.
            int margin = scope.roundToPx(16.0f);
            int fabX;
            if (fabPosition == FAB_START) {
                fabX = margin;
            } else if (fabPosition == FAB_CENTER) {
                fabX = (width - fab.width) / 2;
            } else {
                fabX = width - fab.width - margin;
            }
            // Example with a 16px margin: height 800, bottom space 80, button 56 gives 800 - 80 -
            // 56 - 16 = 648; a 0-high button takes no margin.
            int fabY = height - bottomSpace - fab.height - (fab.height > 0 ? margin : 0);
            // The snackbar sits above the button when there is one, otherwise above the bottom
            // space.
            int snackbarBottom = fab.height > 0 ? fabY : height - bottomSpace;
            final int w = width;
            final int h = height;
            // Content is placed first, so the bars, button and snackbar draw over it.
            return scope.layout(width, height, Collections.emptyMap(), (LambdaFunction) placement -> {
                PlacementScope place = (PlacementScope) placement;
                place.placeRelative(content, 0, 0);
                place.placeRelative(top, 0, 0);
                // The bottom bar sits flush with the bottom; the inset padding lies inside its
                // box.
                place.placeRelative(bottom, 0, h - bottom.height);
                place.placeRelative(fab, fabX, fabY);
                place.placeRelative(snackbar, (w - snackbar.width) / 2, snackbarBottom - snackbar.height);
                return Unit.INSTANCE;
            });
        }
    }
}

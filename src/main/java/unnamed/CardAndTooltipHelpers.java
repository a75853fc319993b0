package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Statics under shrunk member names: a shows its content only while visible (in its own
 * group, so the content's state is dropped when it hides), d an outlined card whose content is a
 * column, N launches a coroutine, c the basic tooltip box.
 */
public final class CardAndTooltipHelpers {
    /**
     * This is the key of the tooltip box's restart group. It must stay the same between
     * compositions so that the group is matched.
     */
    private static final int TOOLTIP_BOX_KEY = 0x54_6962;

    private CardAndTooltipHelpers() {
    }

    /**
     * launch(scope, context, start, block): bit 1 of defaults gives the empty context, bit 2 the
     * default start.
     */
    public static kotlinx.coroutines.Job N(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context,
            kotlinx.coroutines.CoroutineStart start, Function2 block, int defaults) {
        // A null context counts as if bit 1 were set, so launch never receives null. For example,
        // defaults 3 gives the empty context and DEFAULT whatever is passed.
        kotlin.coroutines.CoroutineContext resolvedContext = (defaults & 1) != 0 || context == null
                ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : context;
        kotlinx.coroutines.CoroutineStart resolvedStart = (defaults & 2) != 0 || start == null
                ? kotlinx.coroutines.CoroutineStart.DEFAULT : start;
        return kotlinx.coroutines.BuildersKt.launch(scope, resolvedContext, resolvedStart, block);
    }

    /** content(scope, composer, changed) while visible; modifier null is the empty modifier. */
    public static void a(boolean visible, Modifier modifier, Object content, Composer composer, int changed) {
        if (visible) {
            // The two branches use different keys, so when visible flips the group is swapped and
            // the content's state is dropped. The empty 1002 group keeps the group structure the
            // same in both branches.
            composer.startReplaceGroup(1001);
            BoxLayout.box(modifier != null ? modifier : EmptyModifier.INSTANCE, Alignment.TOP_START, false,
                    (Function2) (c, flags) -> ((Function3) content).invoke(null, c, 6), composer);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(1002);
            composer.endReplaceGroup();
        }
    }

    /**
     * BasicTooltipBox(positionProvider, tooltip, state, modifier, content): the anchor content
     * (composer, changed) in a box that takes its size, where a press held for the long-press time
     * shows the state's tooltip; while the state is visible the tooltip (composer, changed) goes
     * where the position provider says.
     */
    public static void c(TipPositioner positionProvider, ComposableLambdaHolder tooltip, TipState state, Modifier modifier,
            ComposableLambdaHolder content, Composer composer, int changed) {
        composer.startRestartGroup(TOOLTIP_BOX_KEY);
        // visible is read once, so the group key and whether the tooltip is composed always agree.
        boolean visible = state.isVisible();
        composer.startReusableNode();
        // A new LayoutNode is created only while inserting; otherwise the existing node is reused.
        if (composer.inserting) {
            composer.createNode(LayoutNode.CONSTRUCTOR);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(LayoutConstants.setMeasurePolicy, composer, new Tips.TipBoxPolicy(positionProvider));
        NodeUpdater.set(LayoutConstants.setLocalMap, composer, composer.currentLocalMap());
        // The long compound key hash is folded to an int.
        NodeUpdater.set(LayoutConstants.setCompositeKey, composer, Long.hashCode(composer.compoundKeyHash));
        NodeUpdater.update(composer);
        NodeUpdater.set(LayoutConstants.setModifier, composer, modifier != null ? modifier : EmptyModifier.INSTANCE);
        BoxLayout.box(new CallbackNodeElement(new TipLongPress(state)), Alignment.CENTER, true, content, composer);
        // The key follows visibility, so the tooltip subtree is its own group and leaves the
        // anchor's groups in place.
        composer.startReplaceGroup(visible ? 1 : 0);
        if (visible) {
            BoxLayout.box(EmptyModifier.INSTANCE, tooltip, composer, 0);
        }
        composer.endGroup(false);
        composer.endNode(true);
        // The scope is null when nothing could restart this group; then no block is stored.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = (c, ignored) -> {
                // Recomposition runs c again with the same arguments, setting bit 1 of changed
                // before mixBits.
                c(positionProvider, tooltip, state, modifier, content, (Composer) c, UiHelpers.mixBits(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }

    /** Card(modifier, shape, colors, elevation, border, content): a surface with the content in a column. */
    public static void d(Modifier modifier, ShapeSpec shape, CardColors colors, float elevation, BorderStroke border, Object content,
            Composer composer, int changed, int defaults) {
        // The content gets a null scope and changed 6; the column's flags are ignored.
        Function2 column = (c, flags) -> {
            ColumnLayout.column(EmptyModifier.INSTANCE, Arrangement.TOP, HorizontalAlignment.START,
                    (Function2) (cc, f) -> ((Function3) content).invoke(null, cc, 6), (Composer) c);
            return Unit.INSTANCE;
        };
        // changed and defaults are not read here, and a null modifier is passed on as it is.
        SurfaceWidgets.Surface(modifier, shape, colors.containerColor, colors.contentColor, 0.0F, elevation, border,
                column, composer, 0, 16);
    }
}

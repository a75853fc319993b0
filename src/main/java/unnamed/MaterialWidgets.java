/*
 * Supplies the Material pieces the screens compose: a clickable modifier, a padded box and an
 * alert dialog. clickableModifier and paddedBox fill in their defaults and hand off to Clickables
 * and BoxLayout. alertDialog resolves its defaults from the theme and packs every slot and colour
 * into a DialogBody. It then passes that body to a DialogWindow, which is kept in the composer's
 * remembered slot, so the same window serves every recomposition. The window opens a ManagedDialog
 * when it is remembered and dismisses it when it is forgotten. The dialog shows the body, a
 * Surface whose inside dialogContent lays out with DialogColumnPolicy and ButtonRowPolicy.
 */
package unnamed;

import android.content.Context;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Material building blocks the screens call directly: a clickable modifier (taps run onClick
 * through the UI core's ClickNode), a padded box, and the alert dialog, which opens in its own
 * dialog window over the activity and closes when it leaves the composition.
 */
public final class MaterialWidgets {
    /** Title slot of the edit dialogs: the fixed "edit" title in the dialog's title style. */
    public static final Function2 fixedDialogTitle = new DialogTitle(com.zapret2.app.R.string.edit_argument_title);

    /**
     * Keys for the restart groups that paddedBox and alertDialog open; they let the composer match
     * each call's group across recompositions.
     */
    private static final int PADDED_BOX_KEY = 0x50_6164;
    private static final int DIALOG_KEY = 0x44_6c67;

    private MaterialWidgets() {
    }

    /**
     * Modifier.clickable(enabled, onClickLabel, role, onClick). Default bit 1: enabled (true).
     */
    public static Modifier clickableModifier(Modifier modifier, boolean enabled, String label, Object role, ActionFunction onClick, int defaults) {
        // Bit 1 overrides whatever enabled was passed, so a caller relying on the default always
        // gets an enabled click. A null modifier becomes the empty chain so Clickables always
        // receives a modifier to extend.
        if ((defaults & 1) != 0) enabled = true;
        if (modifier == null) modifier = EmptyModifier.INSTANCE;
        return Clickables.clickable(modifier, enabled, label, role, onClick);
    }

    /**
     * A box with padding around its content: paddedBox(modifier, padding, content). Default bits:
     * 1 modifier, 2 padding (none).
     */
    public static void paddedBox(Modifier modifier, PaddingSpec padding, Function2 content, Composer composer, int changed, int defaults) {
        // endRestartGroup returns a scope only when this call can be recomposed on its own. The
        // updateBlock stored below reruns paddedBox with the resolved modifier and the same
        // defaults.
        composer.startRestartGroup(PADDED_BOX_KEY);
        if ((defaults & 1) != 0 || modifier == null) modifier = EmptyModifier.INSTANCE;
        // Bit 2 wins over a passed padding: with defaults = 2, all four sides are zero even if
        // padding is non-null.
        PaddingSpec pad = (defaults & 2) != 0 || padding == null ? new PaddingSpec(0.0f, 0.0f, 0.0f, 0.0f) : padding;
        BoxLayout.box(SizeModifiers.padding(modifier, pad), content, composer, 0);
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            final Modifier m = modifier;
            scope.updateBlock = (Function2) (c, ignored) -> {
                // The lambda captures padding as passed, not pad. Because defaults is passed
                // again, the zero padding is rebuilt on every rerun.
                paddedBox(m, padding, content, (Composer) c, UiHelpers.mixBits(changed | 1), defaults);
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * AlertDialog(onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text,
     * shape, containerColor, iconContentColor, titleContentColor, textContentColor, properties).
     * Default bits: 4 modifier, 8 dismissButton, 16 icon, 32 title, 64 text, 128 shape, 256..2048
     * colours, 4096 properties. The dialog shows while this call stays in the composition; back or
     * a tap outside calls onDismissRequest.
     */
    public static void alertDialog(ActionFunction onDismissRequest, Function2 confirmButton, Modifier modifier,
            Function2 dismissButton, Function2 icon, Function2 title, Function2 text, ShapeSpec shape,
            long containerColor, long iconContentColor, long titleContentColor, long textContentColor,
            Object properties, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(DIALOG_KEY);
        // The theme is read before the defaults are resolved, because shape and all four colours
        // fall back to its values.
        ThemeValues theme = ThemeLocals.current(composer);
        if ((defaults & 4) != 0 || modifier == null) modifier = EmptyModifier.INSTANCE;
        if ((defaults & 8) != 0) dismissButton = null;
        if ((defaults & 16) != 0) icon = null;
        if ((defaults & 32) != 0) title = null;
        if ((defaults & 64) != 0) text = null;
        // The colours are primitive longs and cannot be null, so for them only the default bit
        // decides. A null shape falls back to extraLarge even without bit 128.
        if ((defaults & 128) != 0 || shape == null) shape = theme.shapes.extraLarge;
        if ((defaults & 256) != 0) containerColor = theme.colors.surfaceContainerHigh;
        if ((defaults & 512) != 0) iconContentColor = theme.colors.secondary;
        if ((defaults & 1024) != 0) titleContentColor = theme.colors.onSurface;
        if ((defaults & 2048) != 0) textContentColor = theme.colors.onSurfaceVariant;
        DialogBody body = new DialogBody(confirmButton, modifier, dismissButton, icon, title, text, shape,
                containerColor, iconContentColor, titleContentColor, textContentColor);

        // On the first composition nothing of this type is remembered, so a window is created with
        // the current node as its anchor and the current locals. Storing the window as the
        // remembered value makes its onRemembered open the dialog. Later compositions find it here
        // and reuse it instead of opening a second dialog.
        Object remembered = composer.rememberedValue();
        DialogWindow window;
        if (remembered instanceof DialogWindow) {
            window = (DialogWindow) remembered;
        } else {
            window = new DialogWindow(composer.getCurrentNode(), composer.currentLocalMap());
            composer.updateRememberedValue(window);
        }
        // Both the callback and the body are replaced on every composition. The open dialog
        // therefore shows the newest slots and calls the newest onDismissRequest without being
        // reopened.
        window.onDismissRequest = onDismissRequest;
        window.setBody(body);

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            final Modifier m = modifier;
            final Function2 db = dismissButton;
            final Function2 ic = icon;
            final Function2 ti = title;
            final Function2 tx = text;
            final ShapeSpec sh = shape;
            final long c1 = containerColor, c2 = iconContentColor, c3 = titleContentColor, c4 = textContentColor;
            scope.updateBlock = (Function2) (c, ignored) -> {
                alertDialog(onDismissRequest, confirmButton, m, db, ic, ti, tx, sh, c1, c2, c3, c4, properties,
                        (Composer) c, UiHelpers.mixBits(changed | 1), defaults);
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * The dialog card's inside: 24dp padding; icon, title and text stacked with 16dp between them,
     * then the dismiss and confirm buttons at the end of a row.
     */
    static void dialogContent(DialogBody body, Composer composer) {
        // The outer node is the dialog column. Each present slot adds one child, and the button
        // row is added after them. A null slot emits no node, so the row is always the last child,
        // which DialogColumnPolicy relies on to push it to the end.
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(LayoutNode.CONSTRUCTOR);
        } else {
            composer.useNode();
        }
        // The node gets its measure policy, locals and composite key, then the modifier. This
        // happens both when the node is freshly created and when an existing node is reused.
        NodeUpdater.set(LayoutConstants.setMeasurePolicy, composer, DialogColumnPolicy.INSTANCE);
        NodeUpdater.set(LayoutConstants.setLocalMap, composer, composer.currentLocalMap());
        NodeUpdater.set(LayoutConstants.setCompositeKey, composer, Long.hashCode(composer.compoundKeyHash));
        NodeUpdater.update(composer);
        NodeUpdater.set(LayoutConstants.setModifier, composer, EmptyModifier.INSTANCE);
        slot(body.icon, body.iconContentColor, composer);
        slot(body.title, body.titleContentColor, composer);
        slot(body.text, body.textContentColor, composer);
        // The dismiss button is emitted first, so the row places it to the left of confirm. Either
        // button may be null, and then it is simply left out.
        Function2 buttons = (Function2) (c, ch) -> {
            if (body.dismissButton != null) body.dismissButton.invoke(c, 0);
            if (body.confirmButton != null) body.confirmButton.invoke(c, 0);
            return Unit.INSTANCE;
        };
        // The button row is a second node nested in the column. The two endNode calls below close
        // the row first and then the column.
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(LayoutNode.CONSTRUCTOR);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(LayoutConstants.setMeasurePolicy, composer, ButtonRowPolicy.INSTANCE);
        NodeUpdater.set(LayoutConstants.setLocalMap, composer, composer.currentLocalMap());
        NodeUpdater.set(LayoutConstants.setCompositeKey, composer, Long.hashCode(composer.compoundKeyHash));
        NodeUpdater.update(composer);
        NodeUpdater.set(LayoutConstants.setModifier, composer, EmptyModifier.INSTANCE);
        buttons.invoke(composer, 0);
        composer.endNode(true);
        composer.endNode(true);
    }

    /** One optional slot of the dialog in its content colour (a group, so slots keep their place). */
    private static void slot(Function2 content, long color, Composer composer) {
        // The group key records whether the slot is present. When a slot switches between null and
        // non-null, its group is replaced rather than mismatched. Because the group exists either
        // way, later slots keep their place.
        composer.startReplaceGroup(content == null ? 0 : 1);
        if (content != null) {
            // Inside the slot, CONTENT is provided as this slot's colour, so icon, title and text
            // each render in their own content colour.
            composer.startProviders(new ProvidedValue[] {ContentKeys.CONTENT.provides(new ColorValue(color))});
            content.invoke(composer, 0);
            composer.endProviders();
        }
        composer.endGroup(false);
    }

    /** Children one under another inside 24dp padding, 16dp apart; width of the widest (min 280dp). */
    static final class DialogColumnPolicy implements LayoutPolicy {
        static final DialogColumnPolicy INSTANCE = new DialogColumnPolicy();

        @Override
        public LayoutResult measure(MeasureScope scope, List measurables, long constraints) {
            // At density 1: pad = 24 and gap = 16. Children 20, 40 and 36 px high give height = 20
            // + 56 + 52 = 128. The result is h = 176 before constraining.
            int pad = scope.roundToPx(24.0f);
            int gap = scope.roundToPx(16.0f);
            int maxWidth = Math.min(Constraints.maxWidth(constraints), scope.roundToPx(560.0f));
            // The available width is capped at 560dp, and the children get that width minus both
            // paddings. Math.max keeps the bound non-negative when fewer than 48px are available.
            long inner = Constraints.create(0, Math.max(0, maxWidth - 2 * pad), 0, Integer.MAX_VALUE);
            Placeable[] placeables = new Placeable[measurables.size()];
            // The minimum card width of 280dp is kept here as inner width. With pad 24 px it is
            // 232 px, so narrow content still yields a 280 px card.
            int width = scope.roundToPx(280.0f) - 2 * pad;
            int height = 0;
            for (int i = 0; i < placeables.length; i++) {
                Placeable p = ((Measurable) measurables.get(i)).measure(inner);
                placeables[i] = p;
                width = Math.max(width, p.width);
                height += p.height + (i > 0 ? gap : 0);
            }
            int w = Constraints.constrainWidth(width + 2 * pad, constraints);
            int h = Constraints.constrainHeight(height + 2 * pad, constraints);
            int innerWidth = w - 2 * pad;
            return scope.layout(w, h, java.util.Collections.emptyMap(), (LambdaFunction) placement -> {
                int y = pad;
                for (int i = 0; i < placeables.length; i++) {
                    Placeable p = placeables[i];
                    // the last child is the buttons row: it goes to the end
                    int x = i == placeables.length - 1 ? pad + innerWidth - p.width : pad;
                    ((PlacementScope) placement).placeRelative(p, x, y);
                    y += p.height + gap;
                }
                return Unit.INSTANCE;
            });
        }
    }

    /** Buttons side by side, 8dp apart, centred vertically. */
    static final class ButtonRowPolicy implements LayoutPolicy {
        static final ButtonRowPolicy INSTANCE = new ButtonRowPolicy();

        @Override
        public LayoutResult measure(MeasureScope scope, List measurables, long constraints) {
            int gap = scope.roundToPx(8.0f);
            // Each button is measured with loosened constraints, so none is forced to the row's
            // minimum size.
            long loose = Constraints.loosen(constraints);
            Placeable[] placeables = new Placeable[measurables.size()];
            int width = 0;
            int height = 0;
            for (int i = 0; i < placeables.length; i++) {
                Placeable p = ((Measurable) measurables.get(i)).measure(loose);
                placeables[i] = p;
                // Widths 80 and 100 give 80 + (100 + 8) = 188. Heights 36 and 40 give h = 40, and
                // the 36-high button is placed at y = (40 - 36) / 2 = 2.
                width += p.width + (i > 0 ? gap : 0);
                height = Math.max(height, p.height);
            }
            int w = Constraints.constrainWidth(width, constraints);
            int h = Constraints.constrainHeight(height, constraints);
            return scope.layout(w, h, java.util.Collections.emptyMap(), (LambdaFunction) placement -> {
                int x = 0;
                for (Placeable p : placeables) {
                    ((PlacementScope) placement).placeRelative(p, x, (h - p.height) / 2);
                    x += p.width + gap;
                }
                return Unit.INSTANCE;
            });
        }
    }

    /** What the dialog window shows: the slots and colours of the last alertDialog call. */
    static final class DialogBody implements Function2 {
        final Function2 confirmButton, dismissButton, icon, title, text;
        final Modifier modifier;
        final ShapeSpec shape;
        final long containerColor, iconContentColor, titleContentColor, textContentColor;

        DialogBody(Function2 confirmButton, Modifier modifier, Function2 dismissButton, Function2 icon, Function2 title,
                Function2 text, ShapeSpec shape, long containerColor, long iconContentColor, long titleContentColor,
                long textContentColor) {
            this.confirmButton = confirmButton;
            this.modifier = modifier;
            this.dismissButton = dismissButton;
            this.icon = icon;
            this.title = title;
            this.text = text;
            this.shape = shape;
            this.containerColor = containerColor;
            this.iconContentColor = iconContentColor;
            this.titleContentColor = titleContentColor;
            this.textContentColor = textContentColor;
        }

        /** The dialog card: a surface with 24dp padding holding icon, title, text and the buttons row. */
        @Override
        public Object invoke(Object c, Object changed) {
            Composer composer = (Composer) c;
            // titleContentColor becomes the surface's content colour. Content outside a slot's own
            // provider therefore takes the title colour.
            SurfaceWidgets.Surface(modifier, shape, containerColor, titleContentColor, 6.0f, 0.0f, null,
                    (Function2) (c2, ch2) -> {
                        dialogContent(this, (Composer) c2);
                        return Unit.INSTANCE;
                    }, composer, 0, 0);
            return Unit.INSTANCE;
        }
    }

    /**
     * The dialog's window: a ManagedDialog over the activity (with the caller's locals) showing
     * the latest body. Opened when remembered, closed when forgotten; back or a tap outside calls
     * the latest onDismissRequest.
     */
    static final class DialogWindow implements RememberObserver {
        /**
         * The composer's current node at creation. onRemembered reaches the Android context
         * through it.
         */
        final Object anchor;
        final LocalMap locals;
        ActionFunction onDismissRequest;
        Function2 body;
        ManagedDialog dialog;

        DialogWindow(Object anchor, LocalMap locals) {
            this.anchor = anchor;
            this.locals = locals;
        }

        /**
         * Before the dialog exists, the body is only stored for onRemembered to show. After that,
         * it updates the open dialog directly.
         */
        void setBody(Function2 body) {
            this.body = body;
            if (dialog != null) {
                dialog.setContent(body);
            }
        }

        @Override
        public void onRemembered() {
            // A context is found only when the anchor is a LayoutNode attached to an owner.
            // Otherwise no dialog is created: setBody just stores bodies and close finds nothing
            // to dismiss.
            Context context = anchor instanceof LayoutNode && ((LayoutNode) anchor).owner != null
                    ? ((LayoutNode) anchor).owner.getContext() : null;
            if (context == null) {
                return;
            }
            dialog = new ManagedDialog(context, locals);
            // The field is read when the callback fires, not when it is created, so back or an
            // outside tap reaches the onDismissRequest set by the latest composition.
            dialog.onDismissRequest = () -> {
                if (onDismissRequest != null) {
                    onDismissRequest.invoke();
                }
                return Unit.INSTANCE;
            };
            dialog.setContent(body);
            dialog.show();
        }

        @Override
        public void onForgotten() {
            close();
        }

        private void close() {
            if (dialog != null) {
                // The callback is cleared before dismissing, so closing because the dialog left
                // the composition never reports a dismissal request to the caller.
                dialog.onDismissRequest = null;
                dialog.dismiss();
                // Clearing the reference makes a second close a no-op.
                dialog = null;
            }
        }
    }

    /** A fixed dialog title (string resource) in the title style. */
    static final class DialogTitle implements Function2 {
        final int resId;

        DialogTitle(int resId) {
            this.resId = resId;
        }

        @Override
        public Object invoke(Object c, Object changed) {
            Composer composer = (Composer) c;
            // The string is looked up on every composition through the composer, so it follows the
            // current resources.
            String title = StringResources.getString(resId, composer);
            TextComponents.Text(title, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            return Unit.INSTANCE;
        }
    }
}

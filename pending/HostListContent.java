/*
 * Renders a host-list screen as a composable slot body. It emits a box node padded by the slot's
 * content padding and nests a width-capped column inside it. The column holds a toolbar, a 12-unit
 * spacer and an animated mode section that takes the remaining height. The callbacks given to the
 * toolbar are remembered in the composer's slots and rebuilt only when the state or callback
 * instances they capture change. When the composer reports nothing to redo, the whole group is
 * skipped and the earlier output stands.
 */
package unnamed;

public final class HostListContent implements SlotContent {
    public final HostListState presets;
    public final ActionFunction onSelect;
    public final SettingsAction onSettings;
    /**
     * captured by both remembered back actions and by the mode content lambda.
     */
    public final NavigationController onBack;
    /**
     * when true the mode section shows and hides with a zero-length tween instead of a 280 ms one.
     */
    public final boolean compact;

    public HostListContent(HostListState presets, ActionFunction actionFunction, SettingsAction settingsAction, NavigationController navigationController, boolean z) {
        this.presets = presets;
        this.onSelect = actionFunction;
        this.onSettings = settingsAction;
        this.onBack = navigationController;
        this.compact = z;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        ContentPadding contentPadding = (ContentPadding) o;
        Composer composer = (Composer) o2;
        int changedFlags = (Integer) o3;
        // throws on a null padding before any composer slot is touched.
        contentPadding.getClass();
        // bits 1 and 2 carry the padding's change state; when the caller left them zero the
        // composer is asked, and 4 (changed) or 2 (same) is stored there.
        if ((changedFlags & 6) == 0) {
            changedFlags |= composer.changed(contentPadding) ? 4 : 2;
        }
        // the body only runs when the inputs changed or skipping is not allowed
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 0x13) != 18)) {
            UiModifier n = Modifiers.padding(SizeModifiers.FILL_MAX_SIZE, contentPadding);
            BoxPolicy d = BoxLayout.boxMeasurePolicy(LayoutKeys.TOP_START, false);
            int i = Long.hashCode(composer.compoundKeyHash);
            LocalValues l = composer.currentLocalMap();
            UiModifier b0 = CommonUtils.materializeModifier(composer, n);
            // a node is created only when composing this position for the first time, otherwise
            // the existing node is reused; in both cases the property setters below must follow so
            // they apply to that node.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutTreeNode.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(LayoutKeys.SET_MEASURE_POLICY, composer, d);
            NodeUpdates.set(LayoutKeys.SET_LOCAL_MAP, composer, l);
            NodeUpdates.set(LayoutKeys.SET_KEY_HASH, composer, Integer.valueOf(i));
            NodeUpdates.updateKeyHash(composer);
            NodeUpdates.set(LayoutKeys.SET_MODIFIER, composer, b0);
            // the 1000 cap comes before the fill, so on wide screens the column stays at most 1000
            // wide and otherwise takes the full width, with symmetric padding of 16 and 12.
            UiModifier columnModifier = Modifiers.paddingSymmetric(SizeModifiers.maxWidth(EmptyModifier.INSTANCE, 1000.0f).then(SizeModifiers.FILL_MAX_SIZE), 16.0f, 12.0f);
            ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(CommonUtils.topArrangement, LayoutKeys.START, composer, 0);
            int columnHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues columnLocals = composer.currentLocalMap();
            UiModifier columnMaterialized = CommonUtils.materializeModifier(composer, columnModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutTreeNode.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(LayoutKeys.SET_MEASURE_POLICY, composer, columnPolicy);
            NodeUpdates.set(LayoutKeys.SET_LOCAL_MAP, composer, columnLocals);
            KeyHashHelper.setKeyHash(columnHash, composer, LayoutKeys.SET_KEY_HASH, composer);
            NodeUpdates.set(LayoutKeys.SET_MODIFIER, composer, columnMaterialized);
            HostListState state = this.presets;
            ActionFunction actionFunction = this.onSelect;
            SettingsAction settingsAction = this.onSettings;
            // the non-short-circuit | makes all three checks run on every pass, so the composer's
            // reads stay in the same order each time.
            boolean h = composer.changedInstance(state) | composer.changed(actionFunction) | composer.changedInstance(settingsAction);
            Object K = composer.rememberedValue();
            Object obj = ComposerConstants.EMPTY;
            // EMPTY marks a slot never written, so the first composition always builds the lambda.
            if (h || K == obj) {
                K = new PresetActionLambda(state, actionFunction, settingsAction, 8);
                composer.updateRememberedValue(K);
            }
            ActionFunction presetAction = (ActionFunction) K;
            NavigationController controller = this.onBack;
            boolean h2 = composer.changedInstance(controller);
            Object K2 = composer.rememberedValue();
            if (h2 || K2 == obj) {
                K2 = new BackActionLambda(controller, 3);
                composer.updateRememberedValue(K2);
            }
            ActionFunction firstBackAction = (ActionFunction) K2;
            // a second remembered slot for the same controller, so the two back actions are stored
            // separately even though their checks are the same.
            boolean h3 = composer.changedInstance(controller);
            Object K3 = composer.rememberedValue();
            if (h3 || K3 == obj) {
                K3 = new BackActionLambda(controller, 5);
                composer.updateRememberedValue(K3);
            }
            HostListViews.toolbar(state, presetAction, firstBackAction, (ActionFunction) K3, composer, 0);
            Spacers.spacer(composer, SizeModifiers.height(EmptyModifier.INSTANCE, 12.0f));
            boolean z = state.modeVisible;
            TweenSpec tween = Modifiers.tweenSpec(!this.compact ? 280 : 0, 6, null);
            WeightModifier weight = new WeightModifier(1.0f, true);
            // weight 1 with fill true makes the animated section take the height left under the
            // toolbar and spacer.
            Animations.animatedVisibility(z, weight, tween, "hostlist mode", RuntimeHelpers.rememberComposableLambda(169877492, new ModeContentLambda(state, 9, controller), composer), composer, 27648);
            // the first endNode closes the column and the second closes the box, matching the two
            // startReusableNode calls in reverse.
            composer.endNode(true);
            composer.endNode(true);
        } else {
            // nothing changed and skipping is allowed, so the previously emitted nodes are kept.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

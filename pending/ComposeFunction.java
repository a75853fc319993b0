/*
 * Packs two slot objects and two flags into one two-argument composable callback, where arity
 * picks one of four rendering paths inside invoke. Arity 0, arity 1 and any other value other than
 * 2 cast the slots and forward them, together with a fixed change mask, to a rendering routine.
 * Arity 2 builds a row layout node inline and emits two buttons into it. The constructor used sets
 * arity, so the slot types must match the branch that arity selects.
 */
package unnamed;

public final class ComposeFunction implements SuspendFunction2 {
    /**
     * Branch selector for invoke: 0 is the section, 1 the navigation item, 2 the button row, and
     * any other value the scroll section.
     */
    public final int arity;
    public final Object slotA;
    public final boolean flagA;
    public final boolean flagB;
    public final Object slotB;

    /**
     * Used for the two-button row: arity is 2 and both slots hold the button actions.
     */
    public ComposeFunction(ActionFunction slotA, boolean flagA, boolean flagB, ActionFunction slotB) {
        this.arity = 2;
        this.slotA = slotA;
        this.flagA = flagA;
        this.flagB = flagB;
        this.slotB = slotB;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object composerArg, Object changedArg) {
        int arity = this.arity;
        Unit unit = Unit.INSTANCE;
        Object second = this.slotB;
        Object first = this.slotA;
        // Each branch casts slotA and slotB to the types it expects, so a slot of the wrong type
        // throws ClassCastException here.
        switch (arity) {
            case 0:
                LayoutModifier paddingValues = (LayoutModifier) first;
                WindowInsetsSpec windowInsets = (WindowInsetsSpec) second;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The incoming mask is only cast; the callee always receives
                // UiHelpers.mixBits(49), so the result of this branch does not depend on
                // changedArg.
                int $changed = UiHelpers.mixBits(49);
                SingletonList.renderSection(this.flagA, paddingValues, this.flagB, windowInsets, composer, $changed);
                return unit;
            case 1:
                NavDestination navDest = (NavDestination) first;
                ActionFunction toggleDarkMode = (ActionFunction) second;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int $changed2 = UiHelpers.mixBits(49);
                CloseUtils.renderNavItem(navDest, this.flagA, this.flagB, toggleDarkMode, composer2, $changed2);
                return unit;
            case 2:
                ActionFunction firstAction = (ActionFunction) first;
                ActionFunction secondAction = (ActionFunction) second;
                Composer composer3 = (Composer) composerArg;
                int int2 = (Integer) changedArg;
                // Passes the mask's low bit and whether its two low bits differ from 2; for
                // example, a mask of 2 gives (0, false). When shouldExecute returns false,
                // skipToGroupEnd keeps the earlier output instead of rebuilding the row.
                if (composer3.shouldExecute(int2 & 1, (int2 & 3) != 2)) {
                    VerticalAlignment alignment = ComposeConstants.CENTER_VERTICALLY;
                    RowPolicy provideComposition = RowPolicies.forRow(PathUtils.DEFAULT_ARRANGEMENT, alignment, composer3, 48);
                    // The long compound key hash is folded to an int so it can be stored on the
                    // node through SET_KEY_HASH.
                    int originalId = Long.hashCode(composer3.compoundKeyHash);
                    LocalValues imeExtension = composer3.currentLocals();
                    LayoutModifier insetPaddingValues = PathUtils.materializeModifier(composer3, ModifierRoot.EMPTY);
                    Constants.defaultSettings.getClass();
                    // startReusableNode opens the node that end(true) closes, so the setters and
                    // both buttons must run between these two calls.
                    composer3.startReusableNode();
                    // While inserting, a new layout node is created; otherwise the existing node
                    // is reused and the setters below update it.
                    if (composer3.inserting) {
                        composer3.createNode(NodeConstructors.LAYOUT_NODE);
                    } else {
                        composer3.useNode();
                    }
                    NodeUpdater.set(ComposeConstants.SET_MEASURE_POLICY, composer3, provideComposition);
                    NodeUpdater.set(ComposeConstants.SET_LOCALS, composer3, imeExtension);
                    Integer originalIdInt = originalId;
                    NodeUpdater.set(ComposeConstants.SET_KEY_HASH, composer3, originalIdInt);
                    // Runs after SET_KEY_HASH so that it sees the key hash just stored.
                    NodeUpdater.applyKeyHash(composer3);
                    NodeUpdater.set(ComposeConstants.SET_MODIFIER, composer3, insetPaddingValues);
                    boolean isco = this.flagA;
                    boolean isTablet = this.flagB;
                    // Both buttons get the same flag, which is true only when flagA and flagB are
                    // both set; the two numeric arguments are passed unchanged.
                    boolean canSchedule = isco && isTablet;
                    ComposableWidgets.button(firstAction, null, canSchedule, null, null, null, PathUtils.FIRST_BUTTON_CONTENT, composer3, 805306368, 506);
                    ComposableWidgets.button(secondAction, null, isco && isTablet, null, null, null, PathUtils.SECOND_BUTTON_CONTENT, composer3, 805306368, 506);
                    composer3.end(true);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            default:
                LayoutModifier paddingValues2 = (LayoutModifier) first;
                ScrollBehaviorSpec scrollBehavior = (ScrollBehaviorSpec) second;
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int $changed3 = UiHelpers.mixBits(49);
                SharedFunctions.renderScrollSection(this.flagA, paddingValues2, this.flagB, scrollBehavior, composer4, $changed3);
                return unit;
        }
    }

    /**
     * Used for the navigation item: arity is 1, slotA holds the destination and slotB its action.
     */
    public ComposeFunction(NavDestination helpState, boolean isSmallScreen, boolean shouldScrollToEnd, ActionFunction cleanupTmpFiles, int i) {
        this.arity = 1;
        this.slotA = helpState;
        this.flagA = isSmallScreen;
        this.flagB = shouldScrollToEnd;
        this.slotB = cleanupTmpFiles;
    }

    /**
     * General form whose arity comes from the caller: 0 selects the section branch and any value
     * other than 0, 1 or 2 the scroll branch, and both expect a LayoutModifier in slotA.
     */
    public ComposeFunction(boolean flagA, LayoutModifier modifier, boolean flagB, Object commonCountryCodes, int i, int arity) {
        this.arity = arity;
        this.flagA = flagA;
        this.slotA = modifier;
        this.flagB = flagB;
        this.slotB = commonCountryCodes;
    }
}

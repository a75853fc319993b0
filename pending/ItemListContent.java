/*
 * Renders one row of an indexed list as a four-argument callback that takes a scope, a row index,
 * a composer and a change bitmask. The switchId fixed at construction picks the row kind: 0 makes
 * a button from a ProfileListEntry, 1 makes a button from a ServiceEntry, and any other value
 * shows a String as padded text. Each call merges the scope and index change bits, then either
 * emits the row inside its own composer group or skips to the group end. The captured object is
 * the selection callback for the button rows and the text style for the text rows.
 */
package unnamed;

import java.util.List;

public final class ItemListContent implements QuadFunction {
    /**
     * Fixed per instance, it also decides how items and captured are cast, so all three must agree
     * or invoke throws ClassCastException.
     */
    public final int switchId;
    public final List items;
    public final Object captured;

    public ItemListContent(List items, Object captured, int switchId) {
        super();
        this.switchId = switchId;
        this.items = items;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object compl, Object arg12) {
        int switchId = this.switchId;
        DispatchToken dispatcherHolderObj = DispatcherHolder.dispatcher;
        UnitResult unit = UnitResult.instance;
        Object captured = this.captured;
        List items = this.items;
        // 16 marks the index as unchanged and 4 marks the scope as changed in the merged flags; 32
        // and 2 below are their opposites.
        int composerMask = 16;
        int idx = 4;
        switch (switchId) {
            case 0: {
                SlotPair scope = (SlotPair) arg1;
                int i = ((Number) arg2).intValue();
                ComposerHandle composer = (ComposerHandle) compl;
                int changedFlags = ((Number) arg12).intValue();
                LambdaFunction onSelect = (LambdaFunction) captured;
                // Fold in the change state of the scope and index parameters unless the caller already did.
                int flags;
                if ((changedFlags & 6) == 0) {
                    flags = changedFlags | (!composer.changed(scope) ? 2 : idx);
                } else {
                    flags = changedFlags;
                }
                if ((changedFlags & 0x30) == 0) {
                    flags |= composer.changedInt(i) ? 32 : composerMask;
                }
                // 0x93 is 147, so the second argument is false only when bits 128, 16 and 2 are
                // set and bit 1 is clear. Example: changedFlags 128 with neither scope nor index
                // changed gives 128|2|16 = 146, so false; a changed index puts 32 in place of 16,
                // so true. When shouldExecute is false, the row's group is skipped.
                if (composer.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
                    // List.get throws IndexOutOfBoundsException when i is outside the list, and
                    // every element must be a ProfileListEntry in this branch.
                    ProfileListEntry entry = (ProfileListEntry) items.get(i);
                    composer.startGroup(1833278503);
                    // The non-short-circuit | runs both change checks on every pass, so the
                    // composer gets the same calls whichever one reports a change.
                    boolean invalid = composer.changed(onSelect) | composer.changed(entry);
                    Object content = composer.rememberedValue();
                    // A new ActionRunnable is built only when the callback or the entry changed,
                    // or while the slot still holds the DispatcherHolder.dispatcher marker;
                    // otherwise the stored one is reused.
                    if (invalid || content == dispatcherHolderObj) {
                        content = new ActionRunnable(onSelect, 2, entry);
                        composer.updateRememberedValue(content);
                    }
                    ButtonComposables.button((ActionFunction) content, ModifierRoot.root, false, null, null, null,
                            AboutScreenKt.composableLambda(-1822179223, new ItemLabelContent(0, entry), composer),
                            composer, 805306416, 508);
                    composer.endGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Same flow as case 0, but for ServiceEntry items: it checks the service with
            // changedInstance and passes 3 to ActionRunnable where case 0 passes 2.
            case 1: {
                SlotPair scope = (SlotPair) arg1;
                int i = ((Number) arg2).intValue();
                ComposerHandle composer = (ComposerHandle) compl;
                int changedFlags = ((Number) arg12).intValue();
                LambdaFunction onSelect = (LambdaFunction) captured;
                int flags;
                if ((changedFlags & 6) == 0) {
                    flags = changedFlags | (!composer.changed(scope) ? 2 : idx);
                } else {
                    flags = changedFlags;
                }
                if ((changedFlags & 0x30) == 0) {
                    flags |= composer.changedInt(i) ? 32 : composerMask;
                }
                if (composer.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
                    ServiceEntry service = (ServiceEntry) items.get(i);
                    composer.startGroup(-958678323);
                    boolean invalid = composer.changed(onSelect) | composer.changedInstance(service);
                    Object content = composer.rememberedValue();
                    if (invalid || content == dispatcherHolderObj) {
                        content = new ActionRunnable(onSelect, 3, service);
                        composer.updateRememberedValue(content);
                    }
                    ButtonComposables.button((ActionFunction) content, ModifierRoot.root, false, null, null, null,
                            AboutScreenKt.composableLambda(1786012832, new ItemLabelContent(1, service), composer),
                            composer, 805306416, 508);
                    composer.endGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                SlotPair scope = (SlotPair) arg1;
                int i = ((Number) arg2).intValue();
                ComposerHandle composer = (ComposerHandle) compl;
                int changedFlags = ((Number) arg12).intValue();
                int flags;
                if ((changedFlags & 6) == 0) {
                    flags = changedFlags | (!composer.changed(scope) ? 2 : idx);
                } else {
                    flags = changedFlags;
                }
                if ((changedFlags & 0x30) == 0) {
                    flags |= composer.changedInt(i) ? 32 : composerMask;
                }
                if (composer.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
                    // Nothing is remembered here: the String at index i is shown as text styled
                    // with captured, which must be a TypeStyle.
                    String value = (String) items.get(i);
                    composer.startGroup(-2095367604);
                    TextComposables.text(value, PaddingModifiers.padding(ModifierRoot.root, 0.0F, 2.0F, 1), 0L, 0L,
                            0L, 0L, 0, false, 0, 0, (TypeStyle) captured, composer, 48, 0, 131068);
                    composer.endGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}

/*
 * Implements many small composable slot bodies and layout measure blocks behind one three-argument
 * invoke, chosen by the variant fixed at construction. Composable variants read a composer and
 * change flags from the second and third arguments, and either emit their content or call
 * skipToGroupEnd. Variants 1 to 3 instead take a measure scope, a measurable and constraints, and
 * return a layout result. The object keeps no state besides variant, and each composable branch
 * returns Unit. The bodies cover an about-screen header and labels, action labels with optional
 * icons, toasts and an empty-list message.
 */
package unnamed;

import kotlin.Unit;

import com.zapret2.app.R;

/**
 * The argument types expected depend only on variant. Composable variants cast the second argument
 * to Composer and the third to Number, while variants 1 to 3 cast to MeasureScope, Measurable and
 * Constraints, so a mismatched call fails with ClassCastException at those casts.
 */
public final class ComposeContentLambda implements SlotContent {
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own cases, and any other value,
     * including negatives, falls to the default branch.
     */
    public final int variant;

    public ComposeContentLambda(int i) {
        this.variant = i;
    }

    /**
     * The first argument is read only by cases 0 to 3; the composable cases from 4 onward ignore
     * it.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // These three are loaded on every call whatever the variant. ErrorResources.INSTANCE is
        // the alignment-lines argument for cases 1 and 2, and the modifier companion starts the
        // modifier chains in cases 0 and 7.
        ErrorResources alignmentLines = ErrorResources.INSTANCE;
        EmptyModifier modifierCompanion = ModifierCompanion.INSTANCE;
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                LayoutScope scope = (LayoutScope) obj;
                Composer composer = (Composer) obj2;
                int flags = ((Number) obj3).intValue();
                // When bits 1 and 2 are both clear, the caller gave no answer on whether scope
                // changed, so it is compared here: 4 when changed, 2 when not. Example: flags 0
                // with an unchanged scope becomes 2.
                if ((flags & 6) == 0) {
                    flags |= composer.changed(scope) ? 4 : 2;
                }
                // The second argument is false only when bits 0, 1 and 4 of flags read 0, 1 and 1,
                // that is flags & 0x13 equals 18. Example: flags 18 gives false, while 16 or 19
                // give true; shouldExecute decides from this and bit 0 whether to run or skip.
                if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
                    // Builds a single modifier chain and draws a box with it. The chain pads by
                    // Alignments.itemPadding, fills the width, pads by Alignments.itemHeight, then
                    // WrapStyles.wrap combines the result with scope.modifier.
                    BoxLayout.box(WrapStyles.wrap(Modifiers.padding(SizeModifiers.padding(modifierCompanion, 0.0F, Alignments.itemPadding, 1).then(Modifiers.fillWidth), Alignments.itemHeight), scope.modifier, WrapStyles.DEFAULT), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                MeasureScope layout = (MeasureScope) obj;
                Measurable measurable = (Measurable) obj2;
                Constraints constraints = (Constraints) obj3;
                // roundToPx converts 10 units to whole pixels through the scope; doubled covers
                // both sides.
                int px = layout.roundToPx(10.0F);
                long value = constraints.value;
                int doubled = px * 2;
                // The child is measured against constraints offset by doubled on the horizontal
                // axis only, and the reported width subtracts doubled again. Example: if roundToPx
                // gives 20, doubled is 40 and a 300-wide child yields a 260-wide layout, while the
                // height passes through unchanged.
                Placeable placeable = measurable.measure(Constraints.offset(value, doubled, 0));
                int height = placeable.height;
                // PaddingLayout receives px, 0 and the placeable to do the placing; case 2 passes
                // 1 in the middle position instead.
                return layout.layout(placeable.width - doubled, height, alignmentLines, new PaddingLayout(px, 0, placeable));
            }
            case 2: {
                MeasureScope layout = (MeasureScope) obj;
                Measurable measurable = (Measurable) obj2;
                Constraints constraints = (Constraints) obj3;
                int px = layout.roundToPx(10.0F);
                long value = constraints.value;
                int doubled = px * 2;
                // Mirrors case 1 on the vertical axis: the constraints are offset by doubled in
                // height only, the width passes through, and the reported height is reduced by
                // doubled. Example: with px 20, a 100-high child gives a 60-high layout.
                Placeable placeable = measurable.measure(Constraints.offset(value, 0, doubled));
                int height = placeable.height - doubled;
                return layout.layout(placeable.width, height, alignmentLines, new PaddingLayout(px, 1, placeable));
            }
            case 3: {
                MeasureScope layout = (MeasureScope) obj;
                // Measures with the incoming constraints unchanged and reports exactly the child's
                // size, so this layout adds no space of its own. rulers stays null, and
                // PlaceAction built with 2 places the child.
                Placeable placeable = ((Measurable) obj2).measure(((Constraints) obj3).value);
                int width = placeable.width;
                int height = placeable.height;
                LambdaFunction rulers = null;
                PlaceAction placement = new PlaceAction(placeable, 2);
                return layout.layoutWithAlignment(width, height, ErrorResources.INSTANCE, rulers, placement);
            }
            case 4: {
                Composer composer = (Composer) obj2;
                int flags = ((Number) obj3).intValue();
                // Composable cases from here on use mask 0x11, covering bits 0 and 4. The second
                // argument is false only when the masked value is 16. Example: flags 16 or 18 give
                // false, while 0 or 17 give true.
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    // Passes 0 to AboutHeader rather than the incoming flags.
                    AboutScreenKt.AboutHeader(0, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                Composer composer = (Composer) obj2;
                int flags = ((Number) obj3).intValue();
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    // Section label: the about_community string in the theme's labelMedium style
                    // and primary color, both read through composer.consume. Its modifier is the
                    // companion with padding values 4, 10, 0 and 2.
                    String string = StringResources.getString(R.string.about_community, composer);
                    ThemeSpec themeSpec = UiHelpers.localTheme;
                    TypeStyle style = ((ThemeValues) composer.consume(themeSpec)).typography.labelMedium;
                    long color = ((ThemeValues) composer.consume(themeSpec)).colors.primary;
                    TextComponents.text(string, SizeModifiers.padding(ModifierCompanion.INSTANCE, 4.0F, 10.0F, 0.0F, 2.0F, 4), color, 0L, 0L, 0L, 0, false, 0, 0, style, composer, 48, 0, 131064);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                Composer composer = (Composer) obj2;
                int flags = ((Number) obj3).intValue();
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    // Identical styling to case 5 but with the source-credits string, so a change
                    // to one label's look has to be repeated in the other.
                    String string = StringResources.getString(R.string.about_source_credits, composer);
                    ThemeSpec themeSpec = UiHelpers.localTheme;
                    TypeStyle style = ((ThemeValues) composer.consume(themeSpec)).typography.labelMedium;
                    long color = ((ThemeValues) composer.consume(themeSpec)).colors.primary;
                    TextComponents.text(string, SizeModifiers.padding(ModifierCompanion.INSTANCE, 4.0F, 10.0F, 0.0F, 2.0F, 4), color, 0L, 0L, 0L, 0, false, 0, 0, style, composer, 48, 0, 131064);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                Composer composer = (Composer) obj2;
                int flags = ((Number) obj3).intValue();
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    // Row node: logo surface followed by the title column
                    VerticalAlignment centerVertically = AppTheme.centerVertically;
                    RowMeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(LayoutUtils.arrangementStart, centerVertically, composer, 48);
                    // The key hash, local map and materialized modifier are captured before
                    // startReusableNode, then written into the node through NodeUpdater once the
                    // node exists.
                    int rowKeyHash = Long.hashCode(composer.compositeKeyHash);
                    LocalMap rowLocals = composer.currentCompositionLocalMap();
                    Modifier rowModifier = LayoutUtils.materializeModifier(composer, modifierCompanion);
                    composer.startReusableNode();
                    boolean inserting = composer.inserting;
                    ActionFunction nodeFactory = LayoutNodes.constructor;
                    // While inserting, a new node is created from LayoutNodes.constructor;
                    // otherwise the node already at this position is reused. The four setters
                    // below run in both cases.
                    if (inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater setMeasurePolicy = AppTheme.setMeasurePolicy;
                    NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
                    NodeUpdater setLocalMap = AppTheme.setCompositionLocalMap;
                    NodeUpdater.set(setLocalMap, composer, rowLocals);
                    Integer keyHash = rowKeyHash;
                    NodeUpdater setKeyHash = AppTheme.setCompositeKeyHash;
                    NodeUpdater.set(setKeyHash, composer, keyHash);
                    NodeUpdater.finishKeyHash(composer);
                    NodeUpdater setModifier = AppTheme.setModifier;
                    NodeUpdater.set(setModifier, composer, rowModifier);
                    long containerColor = AppTheme.colors(composer).primaryContainer;
                    long contentColor = AppTheme.colors(composer).onPrimaryContainer;
                    // Logo surface: extraLarge shape with a primaryContainer background and
                    // onPrimaryContainer content color, drawing AboutScreenKt.iconContent inside.
                    SurfaceWidgets.surface(null, AppTheme.shapes(composer).extraLarge, containerColor, contentColor, 0.0F, 0.0F, null, AboutScreenKt.iconContent, composer, 12582912, 113);
                    // Fixed 20-unit horizontal gap between the logo and the text column.
                    Types.spacer(composer, SizeModifiers.width(modifierCompanion, 20.0F));
                    // Column node taking the remaining row width
                    WeightModifier spacerParams = new WeightModifier(1.0F, true);
                    ColumnMeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(LayoutUtils.arrangementTop, AppTheme.start, composer, 0);
                    int columnKeyHash = Long.hashCode(composer.compositeKeyHash);
                    LocalMap columnLocals = composer.currentCompositionLocalMap();
                    Modifier columnModifier = LayoutUtils.materializeModifier(composer, spacerParams);
                    // The column node reuses nodeFactory and the same four NodeUpdater setters as
                    // the row, so both nodes are opened and configured the same way.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
                    NodeUpdater.set(setLocalMap, composer, columnLocals);
                    NodeUpdater.set(setKeyHash, composer, columnKeyHash); NodeUpdater.commitKeyHash(composer);
                    NodeUpdater.set(setModifier, composer, columnModifier);
                    // The app name appears in headlineSmall with the default color. The next text
                    // formats about_version with a fixed argument and shows it in labelLarge with
                    // the primary color.
                    TextComponents.text(StringResources.getString(R.string.app_name, composer), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, AppTheme.typography(composer).headlineSmall, composer, 0, 0, 131070);
                    String version = StringResources.formatString(R.string.about_version, new Object[]{"2.3.6"}, composer);
                    TypeStyle versionStyle = AppTheme.typography(composer).labelLarge;
                    TextComponents.text(version, null, AppTheme.colors(composer).primary, 0L, 0L, 0L, 0, false, 0, 0, versionStyle, composer, 0, 0, 131066);
                    // The first endGroup closes the column node and the second closes the row, in
                    // reverse order of their startReusableNode calls. Everything emitted after
                    // this goes into the enclosing layout, not into the row.
                    composer.endGroup(true);
                    composer.endGroup(true);
                    // Below the row come a 20-unit gap, a divider in outlineVariant, a 16-unit
                    // gap, and then the description in bodyLarge with the onSurfaceVariant color.
                    Types.spacer(composer, SizeModifiers.height(modifierCompanion, 20.0F));
                    DividerHelper.divider(null, 0.0F, AppTheme.colors(composer).outlineVariant, composer, 0, 3);
                    Types.spacer(composer, SizeModifiers.height(modifierCompanion, 16.0F));
                    String description = StringResources.getString(R.string.about_description, composer);
                    TypeStyle descriptionStyle = AppTheme.typography(composer).bodyLarge;
                    TextComponents.text(description, null, AppTheme.colors(composer).onSurfaceVariant, 0L, 0L, 0L, 0, false, 0, 0, descriptionStyle, composer, 0, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                Composer composer = (Composer) obj2;
                int flags = ((Number) obj3).intValue();
                // Emits nothing at all; when execution is not allowed, skipToGroupEnd is the only
                // call made.
                if (!composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                Composer composer = (Composer) obj2;
                int flags = ((Number) obj3).intValue();
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    // Shows the delete-forever icon, then the purge label returned by
                    // labeledString with 8.0 and the string id. Cases 13, 22, 23 and 25 and the
                    // default branch follow the same icon-plus-label form with other icons and
                    // strings.
                    IconWidgets.Icon(DefaultIcons.getDeleteForeverIcon(), null, null, 0L, composer, 48, 12);
                    TextComponents.text(ComposeHelpers.labeledString(8.0F, composer, R.string.control_purge_action, composer), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                Composer composer = (Composer) obj2;
                int flags = ((Number) obj3).intValue();
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    // A plain close label; cases 12 and 16 are identical. Cancel (15, 18, 24, 26),
                    // copy (11) and reset (19) use the same one-text form.
                    TextComponents.text(StringResources.getString(R.string.action_close, composer), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                Composer composer = (Composer) obj2;
                int flags = ((Number) obj3).intValue();
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    TextComponents.text(StringResources.getString(R.string.action_copy, composer), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                Composer composer = (Composer) obj2;
                int flags = ((Number) obj3).intValue();
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    TextComponents.text(StringResources.getString(R.string.action_close, composer), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                Composer composer = (Composer) obj2;
                int flags = ((Number) obj3).intValue();
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    // Same delete-forever icon as case 9, paired with the full-rollback label.
                    IconWidgets.Icon(DefaultIcons.getDeleteForeverIcon(), null, null, 0L, composer, 48, 12);
                    TextComponents.text(ComposeHelpers.labeledString(8.0F, composer, R.string.control_full_rollback_action, composer), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                Composer composer = (Composer) obj2;
                int flags = ((Number) obj3).intValue();
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    // Confirm label drawn in the theme's error color. Cases 17 and 27 use this
                    // same form for the purge confirmation and for discard.
                    TextComponents.text(StringResources.getString(R.string.control_full_rollback_confirm_action, composer), null, ((ThemeValues) composer.consume(UiHelpers.localTheme)).colors.error, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                Composer composer = (Composer) obj2;
                int flags = ((Number) obj3).intValue();
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    TextComponents.text(StringResources.getString(R.string.action_cancel, composer), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                Composer composer = (Composer) obj2;
                int flags = ((Number) obj3).intValue();
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    TextComponents.text(StringResources.getString(R.string.action_close, composer), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 17: {
                Composer composer = (Composer) obj2;
                int flags = ((Number) obj3).intValue();
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    TextComponents.text(StringResources.getString(R.string.control_purge_confirm_action, composer), null, ((ThemeValues) composer.consume(UiHelpers.localTheme)).colors.error, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 18: {
                Composer composer = (Composer) obj2;
                int flags = ((Number) obj3).intValue();
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    TextComponents.text(StringResources.getString(R.string.action_cancel, composer), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 19: {
                Composer composer = (Composer) obj2;
                int flags = ((Number) obj3).intValue();
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    TextComponents.text(StringResources.getString(R.string.action_reset, composer), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 20: {
                Composer composer = (Composer) obj2;
                int flags = ((Number) obj3).intValue();
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    // Calls ToastHelper.show with dns_no_services whenever the body is not
                    // skipped; nothing in this case limits it to a single call.
                    ToastHelper.show(StringResources.getString(R.string.dns_no_services, composer), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 21: {
                Composer composer = (Composer) obj2;
                int flags = ((Number) obj3).intValue();
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    // Same as case 20 but with the dns_no_direct_services string.
                    ToastHelper.show(StringResources.getString(R.string.dns_no_direct_services, composer), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 22: {
                Composer composer = (Composer) obj2;
                int flags = ((Number) obj3).intValue();
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    // Uses the reset icon from DefaultIcons.resetIcon with the reset label; case
                    // 23 pairs applyIcon with the apply label in the same way.
                    IconWidgets.Icon(DefaultIcons.resetIcon(), null, null, 0L, composer, 48, 12);
                    TextComponents.text(ComposeHelpers.labeledString(8.0F, composer, R.string.action_reset, composer), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 23: {
                Composer composer = (Composer) obj2;
                int flags = ((Number) obj3).intValue();
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    IconWidgets.Icon(DefaultIcons.applyIcon(), null, null, 0L, composer, 48, 12);
                    TextComponents.text(ComposeHelpers.labeledString(8.0F, composer, R.string.action_apply, composer), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 24: {
                Composer composer = (Composer) obj2;
                int flags = ((Number) obj3).intValue();
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    TextComponents.text(StringResources.getString(R.string.action_cancel, composer), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 25: {
                Composer composer = (Composer) obj2;
                int flags = ((Number) obj3).intValue();
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    // The retry icon comes from StringResources.retryIcon rather than
                    // DefaultIcons, and the default branch repeats this exact body.
                    IconWidgets.Icon(StringResources.retryIcon(), null, null, 0L, composer, 48, 12);
                    TextComponents.text(ComposeHelpers.labeledString(8.0F, composer, R.string.action_retry, composer), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 26: {
                Composer composer = (Composer) obj2;
                int flags = ((Number) obj3).intValue();
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    TextComponents.text(StringResources.getString(R.string.action_cancel, composer), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 27: {
                Composer composer = (Composer) obj2;
                int flags = ((Number) obj3).intValue();
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    TextComponents.text(StringResources.getString(R.string.action_discard, composer), null, ((ThemeValues) composer.consume(UiHelpers.localTheme)).colors.error, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 28: {
                Composer composer = (Composer) obj2;
                int flags = ((Number) obj3).intValue();
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    // Empty-list message: a title in titleMedium with the default color, then a
                    // body in bodyMedium with onSurfaceVariant. The theme is consumed separately
                    // for each value.
                    String title = StringResources.getString(R.string.hostlist_empty_title, composer);
                    ThemeSpec themeSpec = UiHelpers.localTheme;
                    TextComponents.text(title, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, ((ThemeValues) composer.consume(themeSpec)).typography.titleMedium, composer, 0, 0, 131070);
                    String body = StringResources.getString(R.string.hostlist_empty_body, composer);
                    TypeStyle bodyStyle = ((ThemeValues) composer.consume(themeSpec)).typography.bodyMedium;
                    TextComponents.text(body, null, ((ThemeValues) composer.consume(themeSpec)).colors.onSurfaceVariant, 0L, 0L, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                // Reached by any variant outside 0 to 28, and draws the retry icon and label
                // exactly as case 25 does.
                Composer composer = (Composer) obj2;
                int flags = ((Number) obj3).intValue();
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    IconWidgets.Icon(StringResources.retryIcon(), null, null, 0L, composer, 48, 12);
                    TextComponents.text(ComposeHelpers.labeledString(8.0F, composer, R.string.action_retry, composer), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}

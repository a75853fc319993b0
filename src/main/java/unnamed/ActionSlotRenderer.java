/*
 * A single three-argument slot lambda whose variant, fixed at construction, selects one of 30
 * small UI fragments. Most are button contents: an optional icon followed by a localized label.
 * Two are file-list headers, and one is a card describing a hosts file. Each call casts its
 * arguments to a receiver, a Composer and an int change mask, then asks composer.shouldExecute
 * whether to emit. When it should not, the branch calls skipToGroupEnd instead. Every branch
 * returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;

import com.zapret2.app.R;

/**
 * Has no state of its own besides variant, but branch 13 writes the static DefaultIcons.shareIcon
 * cache the first time it runs.
 */
public final class ActionSlotRenderer implements SlotContent {
    /**
     * Selects the branch in invoke: values 0 to 28 each have their own case, and any other value,
     * including negatives, falls to the default branch that shows the profiles_close label.
     */
    public final int variant;

    /**
     * Stores the variant without a range check, so an unexpected value is only noticed as the
     * default branch when invoke runs.
     */
    public ActionSlotRenderer(int newVariant) {
        this.variant = newVariant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each case ends in its own return, so no case falls through into the next one.
        switch (this.variant) {
            case 0:
                ActionOwner $this$ActionSlot = (ActionOwner) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                // shouldExecute receives bit 0 of the mask and whether bits 0 and 4 together
                // differ from 16. For changed = 16 that gives (0, false), for 17 it gives (1,
                // true), and for 0 it gives (0, true); every branch makes the same check.
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    // Case 0 is a text-only label for action_keep_editing, with the other Text
                    // parameters passed as null or zero.
                    TextComponents.Text(StringResources.getString(R.string.action_keep_editing, composer), (Modifier) null, 0L, 0L, 0L, 0L, 0, false, 0, 0, (TypeStyle) null, composer, 0, 0, 262142);
                } else {
                    // When shouldExecute returns false, nothing is emitted and the composer skips
                    // to the end of the current group instead; every branch below follows this
                    // same pattern.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                ActionOwner $this$ActionSlot2 = (ActionOwner) obj;
                Composer composer2 = (Composer) obj2;
                int changed2 = (Integer) obj3;
                if (composer2.shouldExecute(changed2 & 1, (changed2 & 17) != 16)) {
                    // Icon-plus-label pattern: importIcon with a null content description, then a
                    // label built by labelWithPadding with 8.0f for hostlists_import_action. Case
                    // 25 repeats this with the presets label.
                    IconWidgets.Icon(StringResources.importIcon(), (String) null, (Modifier) null, 0L, composer2, 48, 12);
                    TextComponents.Text(TextUtils.labelWithPadding(8.0f, composer2, R.string.hostlists_import_action, composer2), (Modifier) null, 0L, 0L, 0L, 0L, 0, false, 0, 0, (TypeStyle) null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                SlotPair it = (SlotPair) obj;
                Composer composer3 = (Composer) obj2;
                int $dirty = (Integer) obj3;
                // Cases 2 and 26 take a SlotPair receiver rather than an ActionOwner and emit only
                // a FileList with a titled header.
                if (composer3.shouldExecute($dirty & 1, ($dirty & 17) != 16)) {
                    FileListWidgets.FileList(StringResources.getString(R.string.hostlists_files_title, composer3), (Modifier) null, composer3, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                ActionOwner $this$ActionSlot3 = (ActionOwner) obj;
                Composer composer4 = (Composer) obj2;
                int changed4 = (Integer) obj3;
                if (composer4.shouldExecute(changed4 & 1, (changed4 & 17) != 16)) {
                    // Retry action with the default icon and a padded action_retry label; case 28
                    // draws identical content.
                    IconWidgets.Icon(StringResources.defaultIcon(), (String) null, (Modifier) null, 0L, composer4, 48, 12);
                    TextComponents.Text(TextUtils.labelWithPadding(8.0f, composer4, R.string.action_retry, composer4), (Modifier) null, 0L, 0L, 0L, 0L, 0, false, 0, 0, (TypeStyle) null, composer4, 0, 0, 262142);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                ActionOwner $this$ActionSlot4 = (ActionOwner) obj;
                Composer composer5 = (Composer) obj2;
                int changed5 = (Integer) obj3;
                if (composer5.shouldExecute(changed5 & 1, (changed5 & 17) != 16)) {
                    // Refresh action with the default icon. Case 11 shows the same label with a
                    // chip-sized icon, and case 19 shows the label alone.
                    IconWidgets.Icon(StringResources.defaultIcon(), (String) null, (Modifier) null, 0L, composer5, 48, 12);
                    TextComponents.Text(TextUtils.labelWithPadding(8.0f, composer5, R.string.action_refresh, composer5), (Modifier) null, 0L, 0L, 0L, 0L, 0, false, 0, 0, (TypeStyle) null, composer5, 0, 0, 262142);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                ColumnScope $this$ScreenSlot = (ColumnScope) obj;
                Composer composer6 = (Composer) obj2;
                int $dirty3 = (Integer) obj3;
                // Case 5 is the only branch that builds layout nodes itself. It emits a row, then
                // a 12.0f spacer and a description text after the row, all in sequence into the
                // same composer.
                if (composer6.shouldExecute($dirty3 & 1, ($dirty3 & 17) != 16)) {
                    // Row: icon surface followed by a weighted column of texts
                    VerticalAlignment rowAlignment = HostsTheme.rowAlignment;
                    // The row's measure policy comes from rowArrangement and rowAlignment. It is
                    // computed before the node exists and is written to the node through the
                    // measure-policy setter once the node is created or reused.
                    RowMeasurePolicy modifierApplier$iv = RowLayout.rowMeasurePolicy(PathUtils.rowArrangement, rowAlignment, composer6, 48);
                    // The key hash and local map are read before startNode and written to the row
                    // node below through hashKey and idKey.
                    int currentCompositeKeyHash$iv = Long.hashCode(composer6.compositeKeyHash);
                    LocalMap currentCompositeLocalMap$iv = composer6.getCurrentCompositeLocalMap();
                    EmptyModifier modifierCompanion = ModifierCompanion.INSTANCE;
                    // The row carries only the plain companion modifier, which is composed against
                    // this composer before the node starts.
                    Modifier materialized$iv = PathUtils.composeModifier(composer6, modifierCompanion);
                    composer6.startNode();
                    boolean inserting = composer6.inserting;
                    ActionFunction factory$iv = NodeFactories.Construct;
                    // When the composer is inserting, a new node is built with the Construct
                    // factory; otherwise the existing node is reused. The setters below run in
                    // both cases, so a reused node picks up current values.
                    if (inserting) {
                        composer6.createNode(factory$iv);
                    } else {
                        composer6.useNode();
                    }
                    NodeSetter measurePolicySetter = HostsTheme.nodeKey;
                    // For the row, the setters run in a fixed order: measure policy, local map,
                    // key hash, then commitKeyHash, and finally the modifier.
                    NodeUpdater.set(measurePolicySetter, composer6, modifierApplier$iv);
                    NodeSetter localMapSetter = HostsTheme.idKey;
                    NodeUpdater.set(localMapSetter, composer6, currentCompositeLocalMap$iv);
                    Integer keyHash = currentCompositeKeyHash$iv;
                    NodeSetter keyHashSetter = HostsTheme.hashKey;
                    NodeUpdater.set(keyHashSetter, composer6, keyHash);
                    NodeUpdater.commitKeyHash(composer6);
                    NodeSetter modifierSetter = HostsTheme.modifierKey;
                    NodeUpdater.set(modifierSetter, composer6, materialized$iv);
                    // The surface takes its container and content colours from the theme, its
                    // shape from cardShape, and its content from the static
                    // DefaultIcons.surfaceContent.
                    long j = HostsTheme.themeColors(composer6).containerColor;
                    long j2 = HostsTheme.themeColors(composer6).contentColor;
                    SurfaceWidgets.Surface(null, HostsTheme.themeTypeStyles(composer6).cardShape, j, j2, 0.0f, 0.0f, null, DefaultIcons.surfaceContent, composer6, 12582912, 113);
                    // A 16.0f-high spacer sits inside the row, between the surface and the text
                    // column.
                    Spacers.spacer(composer6, SizeModifiers.height(16.0f));
                    // The weight of 1.0f is the only modifier applied to the column node.
                    WeightModifier modifier = new WeightModifier(1.0f, true);
                    // The column node is built the same way as the row, with the same Construct
                    // factory and setters, but with columnArrangement, columnAlignment and the
                    // weight modifier. setHashKey handles the key hash in one call, where the row
                    // used set followed by commitKeyHash.
                    ColumnMeasurePolicy columnPolicy$iv = ColumnLayout.columnMeasurePolicy(PathUtils.columnArrangement, HostsTheme.columnAlignment, composer6, 0);
                    int currentCompositeKeyHash$iv2 = Long.hashCode(composer6.compositeKeyHash);
                    LocalMap currentCompositeLocalMap$iv2 = composer6.getCurrentCompositeLocalMap();
                    Modifier materialized$iv2 = PathUtils.composeModifier(composer6, modifier);
                    composer6.startNode();
                    if (composer6.inserting) {
                        composer6.createNode(factory$iv);
                    } else {
                        composer6.useNode();
                    }
                    NodeUpdater.set(measurePolicySetter, composer6, columnPolicy$iv);
                    NodeUpdater.set(localMapSetter, composer6, currentCompositeLocalMap$iv2);
                    TextUtils.setHashKey(currentCompositeKeyHash$iv2, composer6, keyHashSetter, composer6);
                    NodeUpdater.set(modifierSetter, composer6, materialized$iv2);
                    // Title in titleMedium, then the system path in bodySmall coloured with the
                    // theme's secondaryTextColor.
                    TextComponents.Text(StringResources.getString(R.string.hosts_system_file, composer6), (Modifier) null, 0L, 0L, 0L, 0L, 0, false, 0, 0, HostsTheme.themeTypography(composer6).titleMedium, composer6, 0, 0, 131070);
                    String systemPath = StringResources.getString(R.string.hosts_system_path, composer6);
                    TypeStyle pathStyle = HostsTheme.themeTypography(composer6).bodySmall;
                    TextComponents.Text(systemPath, (Modifier) null, HostsTheme.themeColors(composer6).secondaryTextColor, 0L, 0L, 0L, 0, false, 0, 0, pathStyle, composer6, 0, 0, 131066);
                    // The two endNode calls must match the two startNode calls above in reverse
                    // order: the first closes the column and the second closes the row.
                    composer6.endNode(true);
                    composer6.endNode(true);
                    // After the row comes a spacer built with 12.0f padding, then the overlay
                    // description in bodyMedium with secondaryTextColor.
                    Spacers.spacer(composer6, SizeModifiers.padding(modifierCompanion, 12.0f));
                    String overlayDescription = StringResources.getString(R.string.hosts_overlay_description, composer6);
                    TypeStyle descriptionStyle = HostsTheme.themeTypography(composer6).bodyMedium;
                    TextComponents.Text(overlayDescription, (Modifier) null, HostsTheme.themeColors(composer6).secondaryTextColor, 0L, 0L, 0L, 0, false, 0, 0, descriptionStyle, composer6, 0, 0, 131066);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                ActionOwner $this$ActionSlot5 = (ActionOwner) obj;
                Composer composer7 = (Composer) obj2;
                int changed7 = (Integer) obj3;
                if (composer7.shouldExecute(changed7 & 1, (changed7 & 17) != 16)) {
                    // Reload action with the default icon; cases 24 and 27 draw exactly the same
                    // content.
                    IconWidgets.Icon(StringResources.defaultIcon(), (String) null, (Modifier) null, 0L, composer7, 48, 12);
                    TextComponents.Text(TextUtils.labelWithPadding(8.0f, composer7, R.string.action_reload, composer7), (Modifier) null, 0L, 0L, 0L, 0L, 0, false, 0, 0, (TypeStyle) null, composer7, 0, 0, 262142);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                ActionOwner $this$ActionSlot6 = (ActionOwner) obj;
                Composer composer8 = (Composer) obj2;
                int changed8 = (Integer) obj3;
                if (composer8.shouldExecute(changed8 & 1, (changed8 & 17) != 16)) {
                    // Reset-overlay action, which uses DefaultIcons.resetIcon rather than the
                    // shared default icon.
                    IconWidgets.Icon(DefaultIcons.resetIcon(), (String) null, (Modifier) null, 0L, composer8, 48, 12);
                    TextComponents.Text(TextUtils.labelWithPadding(8.0f, composer8, R.string.hosts_reset_overlay, composer8), (Modifier) null, 0L, 0L, 0L, 0L, 0, false, 0, 0, (TypeStyle) null, composer8, 0, 0, 262142);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                ActionOwner $this$ActionSlot7 = (ActionOwner) obj;
                Composer composer9 = (Composer) obj2;
                int changed9 = (Integer) obj3;
                if (composer9.shouldExecute(changed9 & 1, (changed9 & 17) != 16)) {
                    // Save action with the icon from UiHelpers.getSaveIcon; case 17 shows the same
                    // label without an icon.
                    IconWidgets.Icon(UiHelpers.getSaveIcon(), (String) null, (Modifier) null, 0L, composer9, 48, 12);
                    TextComponents.Text(TextUtils.labelWithPadding(8.0f, composer9, R.string.action_save, composer9), (Modifier) null, 0L, 0L, 0L, 0L, 0, false, 0, 0, (TypeStyle) null, composer9, 0, 0, 262142);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                ActionOwner $this$ActionSlot8 = (ActionOwner) obj;
                Composer composer10 = (Composer) obj2;
                int changed10 = (Integer) obj3;
                if (composer10.shouldExecute(changed10 & 1, (changed10 & 17) != 16)) {
                    // Text-only cancel label; cases 15, 18 and 22 render the same text.
                    TextComponents.Text(StringResources.getString(R.string.action_cancel, composer10), (Modifier) null, 0L, 0L, 0L, 0L, 0, false, 0, 0, (TypeStyle) null, composer10, 0, 0, 262142);
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                ActionOwner $this$ActionSlot9 = (ActionOwner) obj;
                Composer composer11 = (Composer) obj2;
                int changed11 = (Integer) obj3;
                if (composer11.shouldExecute(changed11 & 1, (changed11 & 17) != 16)) {
                    // Chip-style content: the icon is sized to ChipDefaults.iconSize and the label
                    // is padded with ChipDefaults.elevation as the first padding value. Cases 10
                    // and 12 are identical copy chips.
                    IconWidgets.Icon(DefaultIcons.copyIcon(), (String) null, SizeModifiers.size(ModifierCompanion.INSTANCE, ChipDefaults.iconSize), 0L, composer11, 48, 8);
                    TextComponents.Text(StringResources.getString(R.string.action_copy, composer11), SizeModifiers.padding(ModifierCompanion.INSTANCE, ChipDefaults.elevation, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, 0L, 0L, 0, false, 0, 0, (TypeStyle) null, composer11, 0, 0, 262140);
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                ActionOwner $this$ActionSlot10 = (ActionOwner) obj;
                Composer composer12 = (Composer) obj2;
                int changed12 = (Integer) obj3;
                if (composer12.shouldExecute(changed12 & 1, (changed12 & 17) != 16)) {
                    IconWidgets.Icon(StringResources.defaultIcon(), (String) null, SizeModifiers.size(ModifierCompanion.INSTANCE, ChipDefaults.iconSize), 0L, composer12, 48, 8);
                    TextComponents.Text(StringResources.getString(R.string.action_refresh, composer12), SizeModifiers.padding(ModifierCompanion.INSTANCE, ChipDefaults.elevation, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, 0L, 0L, 0, false, 0, 0, (TypeStyle) null, composer12, 0, 0, 262140);
                } else {
                    composer12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 12:
                ActionOwner $this$ActionSlot11 = (ActionOwner) obj;
                Composer composer13 = (Composer) obj2;
                int changed13 = (Integer) obj3;
                if (composer13.shouldExecute(changed13 & 1, (changed13 & 17) != 16)) {
                    IconWidgets.Icon(DefaultIcons.copyIcon(), (String) null, SizeModifiers.size(ModifierCompanion.INSTANCE, ChipDefaults.iconSize), 0L, composer13, 48, 8);
                    TextComponents.Text(StringResources.getString(R.string.action_copy, composer13), SizeModifiers.padding(ModifierCompanion.INSTANCE, ChipDefaults.elevation, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, 0L, 0L, 0, false, 0, 0, (TypeStyle) null, composer13, 0, 0, 262140);
                } else {
                    composer13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 13:
                ActionOwner $this$ActionSlot12 = (ActionOwner) obj;
                Composer composer14 = (Composer) obj2;
                int changed14 = (Integer) obj3;
                if (composer14.shouldExecute(changed14 & 1, (changed14 & 17) != 16)) {
                    // The share icon is built at most once and then kept in the static
                    // DefaultIcons.shareIcon, so later passes reuse the same ImageVector.
                    ImageVector cached = DefaultIcons.shareIcon;
                    if (cached == null) {
                        // This builder runs only on a pass that finds the cache empty. The path
                        // commands below are fixed coordinates replayed into a five-slot
                        // PathBuilder.
                        ImageVectorBuilder receiver$iv = new ImageVectorBuilder("Filled.Share", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillRule = PathFillTypes.nonZero;
                        SolidColor fill$iv = new SolidColor(ColorPalette.iconFill);
                        PathBuilder $this$path_u24lambda_u240$iv = new PathBuilder(5);
                        $this$path_u24lambda_u240$iv.moveTo(18.0f, 16.08f);
                        $this$path_u24lambda_u240$iv.curveToRelative(-0.76f, 0.0f, -1.44f, 0.3f, -1.96f, 0.77f);
                        $this$path_u24lambda_u240$iv.lineTo(8.91f, 12.7f);
                        $this$path_u24lambda_u240$iv.curveToRelative(0.05f, -0.23f, 0.09f, -0.46f, 0.09f, -0.7f);
                        $this$path_u24lambda_u240$iv.reflectiveCurveToRelative(-0.04f, -0.47f, -0.09f, -0.7f);
                        $this$path_u24lambda_u240$iv.lineToRelative(7.05f, -4.11f);
                        $this$path_u24lambda_u240$iv.curveToRelative(0.54f, 0.5f, 1.25f, 0.81f, 2.04f, 0.81f);
                        $this$path_u24lambda_u240$iv.curveToRelative(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f);
                        $this$path_u24lambda_u240$iv.reflectiveCurveToRelative(-1.34f, -3.0f, -3.0f, -3.0f);
                        $this$path_u24lambda_u240$iv.reflectiveCurveToRelative(-3.0f, 1.34f, -3.0f, 3.0f);
                        $this$path_u24lambda_u240$iv.curveToRelative(0.0f, 0.24f, 0.04f, 0.47f, 0.09f, 0.7f);
                        $this$path_u24lambda_u240$iv.lineTo(8.04f, 9.81f);
                        $this$path_u24lambda_u240$iv.curveTo(7.5f, 9.31f, 6.79f, 9.0f, 6.0f, 9.0f);
                        $this$path_u24lambda_u240$iv.curveToRelative(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f);
                        $this$path_u24lambda_u240$iv.reflectiveCurveToRelative(1.34f, 3.0f, 3.0f, 3.0f);
                        $this$path_u24lambda_u240$iv.curveToRelative(0.79f, 0.0f, 1.5f, -0.31f, 2.04f, -0.81f);
                        $this$path_u24lambda_u240$iv.lineToRelative(7.12f, 4.16f);
                        $this$path_u24lambda_u240$iv.curveToRelative(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f);
                        $this$path_u24lambda_u240$iv.curveToRelative(0.0f, 1.61f, 1.31f, 2.92f, 2.92f, 2.92f);
                        $this$path_u24lambda_u240$iv.curveToRelative(1.61f, 0.0f, 2.92f, -1.31f, 2.92f, -2.92f);
                        $this$path_u24lambda_u240$iv.reflectiveCurveToRelative(-1.31f, -2.92f, -2.92f, -2.92f);
                        $this$path_u24lambda_u240$iv.close();
                        // The path's nodes are added with a solid ColorPalette.iconFill fill, and
                        // build() then produces the ImageVector that is stored in the cache.
                        ImageVectorBuilder.addPath(receiver$iv, $this$path_u24lambda_u240$iv.nodes, fill$iv);
                        cached = receiver$iv.build();
                        DefaultIcons.shareIcon = cached;
                    }
                    IconWidgets.Icon(cached, (String) null, SizeModifiers.size(ModifierCompanion.INSTANCE, ChipDefaults.iconSize), 0L, composer14, 48, 8);
                    // Share label, with the same ChipDefaults sizing and padding as the copy and
                    // refresh chips in cases 10 to 12.
                    TextComponents.Text(StringResources.getString(R.string.action_share, composer14), SizeModifiers.padding(ModifierCompanion.INSTANCE, ChipDefaults.elevation, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, 0L, 0L, 0, false, 0, 0, (TypeStyle) null, composer14, 0, 0, 262140);
                } else {
                    composer14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 14:
                ActionOwner $this$ActionSlot13 = (ActionOwner) obj;
                Composer composer15 = (Composer) obj2;
                int changed15 = (Integer) obj3;
                if (composer15.shouldExecute(changed15 & 1, (changed15 & 17) != 16)) {
                    // Case 14 is a text-only clear label.
                    TextComponents.Text(StringResources.getString(R.string.action_clear, composer15), (Modifier) null, 0L, 0L, 0L, 0L, 0, false, 0, 0, (TypeStyle) null, composer15, 0, 0, 262142);
                } else {
                    composer15.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 15:
                ActionOwner $this$ActionSlot14 = (ActionOwner) obj;
                Composer composer16 = (Composer) obj2;
                int changed16 = (Integer) obj3;
                if (composer16.shouldExecute(changed16 & 1, (changed16 & 17) != 16)) {
                    TextComponents.Text(StringResources.getString(R.string.action_cancel, composer16), (Modifier) null, 0L, 0L, 0L, 0L, 0, false, 0, 0, (TypeStyle) null, composer16, 0, 0, 262142);
                } else {
                    composer16.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 16:
                ActionOwner $this$ActionSlot15 = (ActionOwner) obj;
                Composer composer17 = (Composer) obj2;
                int changed17 = (Integer) obj3;
                if (composer17.shouldExecute(changed17 & 1, (changed17 & 17) != 16)) {
                    // Case 16 is a text-only discard label.
                    TextComponents.Text(StringResources.getString(R.string.action_discard, composer17), (Modifier) null, 0L, 0L, 0L, 0L, 0, false, 0, 0, (TypeStyle) null, composer17, 0, 0, 262142);
                } else {
                    composer17.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 17:
                ActionOwner $this$ActionSlot16 = (ActionOwner) obj;
                Composer composer18 = (Composer) obj2;
                int changed18 = (Integer) obj3;
                if (composer18.shouldExecute(changed18 & 1, (changed18 & 17) != 16)) {
                    TextComponents.Text(StringResources.getString(R.string.action_save, composer18), (Modifier) null, 0L, 0L, 0L, 0L, 0, false, 0, 0, (TypeStyle) null, composer18, 0, 0, 262142);
                } else {
                    composer18.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 18:
                ActionOwner $this$ActionSlot17 = (ActionOwner) obj;
                Composer composer19 = (Composer) obj2;
                int changed19 = (Integer) obj3;
                if (composer19.shouldExecute(changed19 & 1, (changed19 & 17) != 16)) {
                    TextComponents.Text(StringResources.getString(R.string.action_cancel, composer19), (Modifier) null, 0L, 0L, 0L, 0L, 0, false, 0, 0, (TypeStyle) null, composer19, 0, 0, 262142);
                } else {
                    composer19.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 19:
                ActionOwner $this$ActionSlot18 = (ActionOwner) obj;
                Composer composer20 = (Composer) obj2;
                int changed20 = (Integer) obj3;
                if (composer20.shouldExecute(changed20 & 1, (changed20 & 17) != 16)) {
                    // Refresh label without an icon, unlike cases 4 and 11.
                    TextComponents.Text(StringResources.getString(R.string.action_refresh, composer20), (Modifier) null, 0L, 0L, 0L, 0L, 0, false, 0, 0, (TypeStyle) null, composer20, 0, 0, 262142);
                } else {
                    composer20.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 20:
                ActionOwner $this$ActionSlot19 = (ActionOwner) obj;
                Composer composer21 = (Composer) obj2;
                int changed21 = (Integer) obj3;
                if (composer21.shouldExecute(changed21 & 1, (changed21 & 17) != 16)) {
                    // Plain copy label, without the chip icon used in cases 10 and 12.
                    TextComponents.Text(StringResources.getString(R.string.action_copy, composer21), (Modifier) null, 0L, 0L, 0L, 0L, 0, false, 0, 0, (TypeStyle) null, composer21, 0, 0, 262142);
                } else {
                    composer21.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 21:
                ActionOwner $this$ActionSlot20 = (ActionOwner) obj;
                Composer composer22 = (Composer) obj2;
                int changed22 = (Integer) obj3;
                if (composer22.shouldExecute(changed22 & 1, (changed22 & 17) != 16)) {
                    // Text-only label for presets_preview_build.
                    TextComponents.Text(StringResources.getString(R.string.presets_preview_build, composer22), (Modifier) null, 0L, 0L, 0L, 0L, 0, false, 0, 0, (TypeStyle) null, composer22, 0, 0, 262142);
                } else {
                    composer22.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 22:
                ActionOwner $this$ActionSlot21 = (ActionOwner) obj;
                Composer composer23 = (Composer) obj2;
                int changed23 = (Integer) obj3;
                if (composer23.shouldExecute(changed23 & 1, (changed23 & 17) != 16)) {
                    TextComponents.Text(StringResources.getString(R.string.action_cancel, composer23), (Modifier) null, 0L, 0L, 0L, 0L, 0, false, 0, 0, (TypeStyle) null, composer23, 0, 0, 262142);
                } else {
                    composer23.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 23:
                ActionOwner $this$ActionSlot22 = (ActionOwner) obj;
                Composer composer24 = (Composer) obj2;
                int changed24 = (Integer) obj3;
                if (composer24.shouldExecute(changed24 & 1, (changed24 & 17) != 16)) {
                    // Text-only label for action_save_apply.
                    TextComponents.Text(StringResources.getString(R.string.action_save_apply, composer24), (Modifier) null, 0L, 0L, 0L, 0L, 0, false, 0, 0, (TypeStyle) null, composer24, 0, 0, 262142);
                } else {
                    composer24.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 24:
                ActionOwner $this$ActionSlot23 = (ActionOwner) obj;
                Composer composer25 = (Composer) obj2;
                int changed25 = (Integer) obj3;
                if (composer25.shouldExecute(changed25 & 1, (changed25 & 17) != 16)) {
                    IconWidgets.Icon(StringResources.defaultIcon(), (String) null, (Modifier) null, 0L, composer25, 48, 12);
                    TextComponents.Text(TextUtils.labelWithPadding(8.0f, composer25, R.string.action_reload, composer25), (Modifier) null, 0L, 0L, 0L, 0L, 0, false, 0, 0, (TypeStyle) null, composer25, 0, 0, 262142);
                } else {
                    composer25.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 25:
                ActionOwner $this$ActionSlot24 = (ActionOwner) obj;
                Composer composer26 = (Composer) obj2;
                int changed26 = (Integer) obj3;
                if (composer26.shouldExecute(changed26 & 1, (changed26 & 17) != 16)) {
                    IconWidgets.Icon(StringResources.importIcon(), (String) null, (Modifier) null, 0L, composer26, 48, 12);
                    TextComponents.Text(TextUtils.labelWithPadding(8.0f, composer26, R.string.presets_import_action, composer26), (Modifier) null, 0L, 0L, 0L, 0L, 0, false, 0, 0, (TypeStyle) null, composer26, 0, 0, 262142);
                } else {
                    composer26.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 26:
                SlotPair it4 = (SlotPair) obj;
                Composer composer27 = (Composer) obj2;
                int $dirty5 = (Integer) obj3;
                if (composer27.shouldExecute($dirty5 & 1, ($dirty5 & 17) != 16)) {
                    // FileList headed by presets_files; otherwise the same structure as case 2.
                    FileListWidgets.FileList(StringResources.getString(R.string.presets_files, composer27), (Modifier) null, composer27, 0);
                } else {
                    composer27.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 27:
                ActionOwner $this$ActionSlot25 = (ActionOwner) obj;
                Composer composer28 = (Composer) obj2;
                int changed28 = (Integer) obj3;
                if (composer28.shouldExecute(changed28 & 1, (changed28 & 17) != 16)) {
                    IconWidgets.Icon(StringResources.defaultIcon(), (String) null, (Modifier) null, 0L, composer28, 48, 12);
                    TextComponents.Text(TextUtils.labelWithPadding(8.0f, composer28, R.string.action_reload, composer28), (Modifier) null, 0L, 0L, 0L, 0L, 0, false, 0, 0, (TypeStyle) null, composer28, 0, 0, 262142);
                } else {
                    composer28.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 28:
                ActionOwner $this$ActionSlot26 = (ActionOwner) obj;
                Composer composer29 = (Composer) obj2;
                int changed29 = (Integer) obj3;
                if (composer29.shouldExecute(changed29 & 1, (changed29 & 17) != 16)) {
                    IconWidgets.Icon(StringResources.defaultIcon(), (String) null, (Modifier) null, 0L, composer29, 48, 12);
                    TextComponents.Text(TextUtils.labelWithPadding(8.0f, composer29, R.string.action_retry, composer29), (Modifier) null, 0L, 0L, 0L, 0L, 0, false, 0, 0, (TypeStyle) null, composer29, 0, 0, 262142);
                } else {
                    composer29.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Any variant not matched above, such as 29 or -1, lands here and shows the
                // profiles_close label.
                ActionOwner $this$ActionSlot27 = (ActionOwner) obj;
                Composer composer30 = (Composer) obj2;
                int changed30 = (Integer) obj3;
                if (composer30.shouldExecute(changed30 & 1, (changed30 & 17) != 16)) {
                    TextComponents.Text(StringResources.getString(R.string.profiles_close, composer30), (Modifier) null, 0L, 0L, 0L, 0L, 0, false, 0, 0, (TypeStyle) null, composer30, 0, 0, 262142);
                } else {
                    composer30.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}

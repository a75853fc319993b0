/*
 * Composable slot content that lists navigation destinations in a scrolling column, in one of two
 * layouts chosen by variant. Variant 0 shows a height-limited panel titled with the
 * more-destinations string. It lists only the NAV_GROUPS destinations that are in
 * VISIBLE_DESTINATIONS and drops headers for groups left empty. Any other variant shows the drawer
 * header and every destination of every group under its group header. In both layouts, an item is
 * selected when its route equals currentRoute, and its click action is a remembered NavigateLambda
 * around onNavigate.
 */
package unnamed;

import kotlin.Unit;

import com.zapret2.app.R;

import java.util.ArrayList;
import java.util.List;

public final class NavigationScreenContent implements SlotContent {
    /**
     * Selects the layout in invoke: 0 gives the filtered panel, and any other value gives the full
     * drawer list.
     */
    public final int variant;
    public final String currentRoute;
    /**
     * Reached through NavigateLambda when an item is clicked; each item's lambda is rebuilt
     * whenever this callback or the item changes.
     */
    public final LambdaFunction onNavigate;

    public NavigationScreenContent(String currentRoute, LambdaFunction onNavigate, int variant) {
        this.variant = variant;
        this.currentRoute = currentRoute;
        this.onNavigate  = onNavigate;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (variant) {
            case 0: {
                ColumnScope slotScope = (ColumnScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                // When the composer reports that this call can be skipped, the body is not run and
                // the group is skipped to its end.
                if (!composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                } else {
                    // The column fills the width, is held to a height between 0 and 440 through
                    // heightIn, and scrolls vertically with a scroll state remembered across
                    // recompositions.
                    Modifier scrollableModifier = Scrolling.verticalScroll(
                            SizeModifiers.heightIn(SizeModifiers.fillWidth, 0.0f, 440.0f, 1),
                            Scrolling.rememberScrollState(composer),
                            true
                    );
                    Modifier paddedModifier = SizeModifiers.padding(scrollableModifier, 12.0f, 0.0f, 2);
                    ColumnMeasurePolicy policy = ColumnLayout.measurePolicy(
                        PathUtils.verticalArrangement, NodeProperties.START_ALIGNMENT, composer, 0
                    );
                    // The key hash, the composition locals and the materialized modifier are
                    // gathered before startNode and applied to the node below.
                    int capturedHashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalMap capturedCompositionLocalMap = composer.currentLocalMap();
                    Modifier materializedModifier = PathUtils.materializeModifier(composer, paddedModifier);
                    
                    composer.startNode();
                    // On first composition a new layout node is created; on recomposition the
                    // existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(LayoutNodes.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    // The measure policy, locals and key hash are set before applyChanges, and the
                    // modifier is set after it.
                    NodeUpdater.set(NodeProperties.SET_MEASURE_POLICY, composer, policy);
                    NodeUpdater.set(NodeProperties.SET_LOCAL_MAP, composer, capturedCompositionLocalMap);
                    NodeUpdater.set(NodeProperties.SET_KEY_HASH, composer, Integer.valueOf(capturedHashCode));
                    NodeUpdater.applyChanges(composer);
                    NodeUpdater.set(NodeProperties.SET_MODIFIER, composer, materializedModifier);
                    Modifier emptyModifier = EmptyModifier.INSTANCE;
                    String title = StringResources.get(
                        R.string.nav_more_destinations, composer
                    );
                    TypeStyle style = ((ThemeValues) composer.consume(ThemeLocals.LOCAL_THEME)).typography.titleMedium;
                    // The semantics lambda is created only when the slot is still empty and is
                    // reused on later recompositions, since it depends on no inputs.
                    Object value = composer.rememberedValue();
                    if (value == ComposerSentinels.EMPTY) {
                        value = new SemanticsLambda(13);
                        composer.updateRememberedValue(value);
                    }
                    Modifier titleModifier = SizeModifiers.padding(
                            SemanticsModifiers.semantics(emptyModifier, false, (LambdaFunction) value), 16.0f, 0.0f, 2);
                    TextComponents.text(
                        title,
                            titleModifier, 0L, 0L, 0L,
                            0L, 0, false, 0, 0, style, composer, 0, 0, 131068
                    );
                    composer.startReplaceGroup(-1048923393);
                    // Each group's items are filtered against VISIBLE_DESTINATIONS, keeping their
                    // order within the group.
                    for (NavGroup group : (List<NavGroup>) NavDestination.NAV_GROUPS) {
                        Iterable groupItems = group.items;
                        ArrayList visibleDestinations = NavDestination.VISIBLE_DESTINATIONS;
                        ArrayList visibleGroupItems = new ArrayList<>();
                        for (Object groupItem : groupItems) {
                            if (visibleDestinations.contains((NavDestination) groupItem)) {
                                visibleGroupItems.add(groupItem);
                            }
                        }

                        // A group with visible items gets a header and its rows inside one replace
                        // group. An empty group still opens and closes a replace group with a
                        // different key, so the group structure stays consistent when a group's
                        // contents switch between empty and non-empty.
                        if (!visibleGroupItems.isEmpty()) {
                            composer.startReplaceGroup(1319655397);
                            DrawerItems.groupHeader(StringResources.get(group.titleRes, composer), composer, 0);
                            int size = visibleGroupItems.size();
                            int index = 0;
                            while (index < size) {
                                Object element = visibleGroupItems.get(index);
                                index++;
                                NavDestination item = (NavDestination) element;
                                boolean selected = PathUtils.areEqual(this.currentRoute, item.route);
                                // The non-short-circuit | makes both changed calls run every time,
                                // so the composer records both inputs even when the first one
                                // already differs.
                                boolean inputsChanged = composer.changed(this.onNavigate) | composer.changed(item);
                                Object onClick = composer.rememberedValue();
                                if (inputsChanged || onClick == ComposerSentinels.EMPTY) {
                                    onClick = new NavigateLambda(this.onNavigate, item, 1);
                                    composer.updateRememberedValue(onClick);
                                }
                                DrawerItems.destinationItem(item, selected, (ClickAction) onClick, composer, 0);
                            }
                            composer.endGroup(false);
                            continue;
                        }

                        composer.startReplaceGroup(1320046524);
                        composer.endGroup(false);
                    }
                    // Closes the replace group opened before the loop; the endGroup(true) after
                    // the spacer closes the node opened by startNode.
                    composer.endGroup(false);
                    Spacers.spacer(composer, SizeModifiers.height(emptyModifier, 24.0f));
                    composer.endGroup(true);
                    return Unit.INSTANCE;
                }
            }
            default: {
                ColumnScope slotScope = (ColumnScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                // Same skip check as the filtered variant.
                if (!composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                } else {
                    // Unlike the filtered panel, this column has no height limit or padding and
                    // scrolls its full contents.
                    Modifier scrollableModifier = Scrolling.verticalScroll(
                            EmptyModifier.INSTANCE, Scrolling.rememberScrollState(composer), true
                    );
                    ColumnMeasurePolicy policy = ColumnLayout.measurePolicy(
                            PathUtils.verticalArrangement, NodeProperties.START_ALIGNMENT, composer, 0
                    );
                    int capturedHashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalMap capturedCompositionLocalMap = composer.currentLocalMap();
                    Modifier materializedModifier = PathUtils.materializeModifier(composer, scrollableModifier);
                    
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(LayoutNodes.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(NodeProperties.SET_MEASURE_POLICY, composer, policy);
                    NodeUpdater.set(NodeProperties.SET_LOCAL_MAP, composer, capturedCompositionLocalMap);
                    NodeUpdater.set(NodeProperties.SET_KEY_HASH, composer, Integer.valueOf(capturedHashCode));
                    NodeUpdater.applyChanges(composer);
                    NodeUpdater.set(NodeProperties.SET_MODIFIER, composer, materializedModifier);
                    Modifier emptyModifier = EmptyModifier.INSTANCE;

                    // Draws the drawer header, followed by an 8.0 spacer, before the groups.
                    DrawerItems.header(false, false, composer, 0, 3);
                    Spacers.spacer(composer, SizeModifiers.height(emptyModifier, 8.0f));
                    composer.startReplaceGroup(1638542362);
                    for (NavGroup group : (List<NavGroup>) NavDestination.NAV_GROUPS) {
                        // Every group header is drawn, and every item is listed, including the
                        // top-level destinations that the filtered variant drops.
                        DrawerItems.groupHeader(StringResources.get(group.titleRes, composer), composer, 0);
                        // Each group's rows sit in their own replace group, which is closed after
                        // the inner loop.
                        composer.startReplaceGroup(1638545975);
                        for (NavDestination item : (List<NavDestination>) group.items) {
                            boolean selected = PathUtils.areEqual(this.currentRoute, item.route);
                            boolean inputsChanged = composer.changed(this.onNavigate) | composer.changed(item);
                            Object onClick = composer.rememberedValue();
                            if (inputsChanged || onClick == ComposerSentinels.EMPTY) {
                                // Uses the same remember rule as the filtered variant: the lambda
                                // is rebuilt when onNavigate or the item changes, but here it is
                                // built with 0 instead of 1.
                                onClick = new NavigateLambda(this.onNavigate, item, 0);
                                composer.updateRememberedValue(onClick);
                            }

                            DrawerItems.destinationItem(item, selected, (ClickAction) onClick, composer, 0);
                        }

                        composer.endGroup(false);
                    }

                    composer.endGroup(false);
                    Spacers.spacer(composer, SizeModifiers.height(emptyModifier, 24.0f));
                    composer.endGroup(true);
                    return Unit.INSTANCE;
                }
            }
        }
    }
}

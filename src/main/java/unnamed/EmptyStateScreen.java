/*
 * Serves two empty-state screens and one height-setting layout measurement from a single
 * three-argument function, chosen by kind. In the screen kinds the arguments are a Composer and
 * the changed bits, and the code emits a centered column with an icon, a title, body text and a
 * button whose click action is content. In the remaining kind the arguments are a measure scope, a
 * measurable and constraints.
 */
package unnamed;

import kotlin.Unit;
import androidx.compose.ui.unit.Dp;

import com.zapret2.app.R;

public final class EmptyStateScreen implements SlotContent {
    public final int kind;
    public final ActionFunction content;

    public EmptyStateScreen(ActionFunction function, int n) {
        this.kind = n;
        this.content = function;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        int n = this.kind;
        Unit unit = Unit.INSTANCE;
        ActionFunction nodeFactory = LayoutNode.CONSTRUCTOR;
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        // kind 0: empty hostlists, kind 1: empty presets, otherwise a measure block with a minimum height
        switch (n) {
            case 0: {
                // object is unused here; object2 is the Composer and object3 holds the boxed
                // changed bits.
                Composer composer = (Composer) object2;
                int changed = (Integer) object3;
                // When shouldCompose returns false nothing is emitted, and skipToGroupEnd moves
                // past the group instead.
                if (composer.shouldCompose(changed & 1, (changed & 0x11) != 16)) {
                    Modifier padded = SizeModifiers.padding(SizeModifiers.base, 0.0f, 20.0f, 1);
                    HorizontalAlignment alignment = LayoutConstants.centerHorizontally;
                    ColumnMeasurePolicy policy = ColumnLayout.measurePolicy(CommonUtils.topArrangement, alignment, composer, 48);
                    // The composite key, the locals and the materialized modifier are all read
                    // before startReusableNode, because the setters after it write them into the
                    // node.
                    int keyHash = Long.hashCode(composer.compositeKey);
                    LocalMap locals = composer.currentLocalMap();
                    Modifier materialized = CommonUtils.materialize(composer, padded);
                    composer.startReusableNode();
                    // A new node is made with LayoutNode.CONSTRUCTOR only while inserting;
                    // otherwise the existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // The setters run in this order: measure policy, locals, composite key, then
                    // NodeUpdater.update, then the modifier. The icon, text, spacer and button
                    // calls that follow become the column's children.
                    NodeUpdater.set(LayoutConstants.setMeasurePolicy, composer, policy);
                    NodeUpdater.set(LayoutConstants.setLocalMap, composer, locals);
                    Integer keyValue = keyHash;
                    NodeUpdater.set(LayoutConstants.setCompositeKey, composer, keyValue);
                    NodeUpdater.update(composer);
                    NodeUpdater.set(LayoutConstants.setModifier, composer, materialized);
                    ImageVector icon = LayoutHelpers.emptyStateIcon();
                    LocalKey themeKey = ThemeLocals.theme;
                    // The theme is read from the composer each time it is needed. mutedColor tints
                    // the 48-size icon, and the body text reads the same colour again below.
                    long mutedColor = ((ThemeValues) composer.readLocal(themeKey)).colors.mutedContent;
                    IconWidgets.Icon(icon, null, SizeModifiers.size(modifier, 48.0f), mutedColor, composer, 432, 0);
                    // Spacers of 12 after the icon and 16 before the button separate the parts.
                    LayoutHelpers.spacer(composer, SizeModifiers.height(modifier, 12.0f));
                    TextComponents.Text(ResourceStrings.get(R.string.hostlists_empty_title, composer), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, ((ThemeValues) composer.readLocal(themeKey)).typography.titleMedium, composer, 0, 0, 131070);
                    String body = ResourceStrings.get(R.string.hostlists_empty_body, composer);
                    TypeStyle bodyStyle = ((ThemeValues) composer.readLocal(themeKey)).typography.bodyMedium;
                    // The body passes mutedContent in the slot where the title passes 0L, and it
                    // uses bodyMedium where the title uses titleMedium.
                    TextComponents.Text(body, null, ((ThemeValues) composer.readLocal(themeKey)).colors.mutedContent, 0L, 0L, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
                    LayoutHelpers.spacer(composer, SizeModifiers.height(modifier, 16.0f));
                    CornerShape buttonShape = ((ThemeValues) composer.readLocal(themeKey)).shapes.buttonShape;
                    ComposableLambdaHolder label = ButtonLabels.hostlistsButtonContent;
                    // this.content is the button's click action here; in the default branch the
                    // same field is instead called to supply a Dp.
                    UiFunctions.button(this.content, null, false, buttonShape, null, null, null, label, composer, 805306368, 502);
                    // Closes the node opened by startReusableNode; the two calls must stay paired.
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Same layout and call order as kind 0. Only the title string, the body string and the
            // button label come from the presets resources instead of the hostlists ones.
            case 1: {
                Composer composer = (Composer) object2;
                int changed = (Integer) object3;
                if (composer.shouldCompose(changed & 1, (changed & 0x11) != 16)) {
                    Modifier padded = SizeModifiers.padding(SizeModifiers.base, 0.0f, 20.0f, 1);
                    HorizontalAlignment alignment = LayoutConstants.centerHorizontally;
                    ColumnMeasurePolicy policy = ColumnLayout.measurePolicy(CommonUtils.topArrangement, alignment, composer, 48);
                    int keyHash = Long.hashCode(composer.compositeKey);
                    LocalMap locals = composer.currentLocalMap();
                    Modifier materialized = CommonUtils.materialize(composer, padded);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(LayoutConstants.setMeasurePolicy, composer, policy);
                    NodeUpdater.set(LayoutConstants.setLocalMap, composer, locals);
                    Integer keyValue = keyHash;
                    NodeUpdater.set(LayoutConstants.setCompositeKey, composer, keyValue);
                    NodeUpdater.update(composer);
                    NodeUpdater.set(LayoutConstants.setModifier, composer, materialized);
                    ImageVector icon = LayoutHelpers.emptyStateIcon();
                    LocalKey themeKey = ThemeLocals.theme;
                    long mutedColor = ((ThemeValues) composer.readLocal(themeKey)).colors.mutedContent;
                    IconWidgets.Icon(icon, null, SizeModifiers.size(modifier, 48.0f), mutedColor, composer, 432, 0);
                    LayoutHelpers.spacer(composer, SizeModifiers.height(modifier, 12.0f));
                    TextComponents.Text(ResourceStrings.get(R.string.presets_empty_title, composer), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, ((ThemeValues) composer.readLocal(themeKey)).typography.titleMedium, composer, 0, 0, 131070);
                    String body = ResourceStrings.get(R.string.presets_empty_body, composer);
                    TypeStyle bodyStyle = ((ThemeValues) composer.readLocal(themeKey)).typography.bodyMedium;
                    TextComponents.Text(body, null, ((ThemeValues) composer.readLocal(themeKey)).colors.mutedContent, 0L, 0L, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
                    LayoutHelpers.spacer(composer, SizeModifiers.height(modifier, 16.0f));
                    CornerShape buttonShape = ((ThemeValues) composer.readLocal(themeKey)).shapes.buttonShape;
                    ComposableLambdaHolder label = ButtonLabels.presetsButtonContent;
                    UiFunctions.button(this.content, null, false, buttonShape, null, null, null, label, composer, 805306368, 502);
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                // Here object is the MeasureScope, and content is invoked afresh on each call.
                MeasureScope scope = (MeasureScope) object;
                Measurable measurable = (Measurable) object2;
                Constraints constraints = (Constraints) object3;
                // The result of content is cast to Dp, so in this branch content must return
                // one.
                float minHeight = ((Dp) this.content.invoke()).value;
                long packed = constraints.value;
                // A NaN minimum gives 0 px; otherwise the Dp is rounded to px. Either value is
                // then held within the incoming height bounds. For example, if roundToPx returns
                // 96 and the constraints allow at most 80, height becomes 80.
                int height = Constraints.constrainHeight(!Dp.same(minHeight, Float.NaN) ? scope.roundToPx(minHeight) : 0, packed);
                // The child is measured under a copy of the incoming constraints that carries the
                // computed height.
                Placeable placed = measurable.measure(Constraints.copy(constraints.value, 0, 0, height, 0, 11));
                int width = placed.width;
                int placedHeight = placed.height;
                // The layout size is the child's measured width and height, and an IndexedAction
                // holding the placeable does the placement.
                IndexedAction placement = new IndexedAction(placed, 11);
                return scope.layout(width, placedHeight, ErrorResources.EMPTY_MAP, placement);
            }
        }
    }
}

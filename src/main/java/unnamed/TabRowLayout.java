/*
 * Places measured groups in a fixed order with their own z-index. Leading items go at the origin
 * with z 1, trailing items at the origin with z 0, and middle items are centred by the alignment
 * insets at indicatorOffset minus scrollOffset with z 2. Anchored items go at the anchor's x with
 * z 4, and extra items at x 0 with z 3. Higher z draws on top regardless of placement order.
 */
package unnamed;

import kotlin.Unit;

import java.util.ArrayList;

public final class TabRowLayout implements ShrunkLambdaFunction {
    public final ArrayList $leadingLayouts;
    public final ArrayList $trailingLayouts;
    public final ArrayList $middleLayouts;
    public final FabPlacement $anchor;
    public final ArrayList $extraLayouts;
    public final int $tabRowWidth;
    public final int $tabRowHeight;
    public final WindowInsetsSpec $selectedTabHorizontalAlignment;
    public final MeasureScope $this_Layout;
    public final int $indicatorOffset;
    public final int $scrollOffset;
    public final ArrayList anchoredLayouts;
    public final Integer $anchoredOffset;
    public final Integer $extraOffset;

    public TabRowLayout(ArrayList leadingLayouts, ArrayList trailingLayouts, ArrayList middleLayouts, FabPlacement anchor,
            ArrayList extraLayouts, int tabRowWidth, int tabRowHeight, WindowInsetsSpec selectedTabHorizontalAlignment,
            MeasureScope this_Layout, int indicatorOffset, int scrollOffset, ArrayList anchoredLayouts, Integer anchoredOffset,
            Integer extraOffset) {
        this.$leadingLayouts = leadingLayouts;
        this.$trailingLayouts = trailingLayouts;
        this.$middleLayouts = middleLayouts;
        this.$anchor = anchor;
        this.$extraLayouts = extraLayouts;
        this.$tabRowWidth = tabRowWidth;
        this.$tabRowHeight = tabRowHeight;
        this.$selectedTabHorizontalAlignment = selectedTabHorizontalAlignment;
        this.$this_Layout = this_Layout;
        this.$indicatorOffset = indicatorOffset;
        this.$scrollOffset = scrollOffset;
        this.anchoredLayouts = anchoredLayouts;
        this.$anchoredOffset = anchoredOffset;
        this.$extraOffset = extraOffset;
    }

    @Override
    public final Object i(Object obj) {
        PlacementScope layout = (PlacementScope) obj;
        ArrayList leading = this.$leadingLayouts;
        int size = leading.size();
        // Leading items use z 1, so they draw above trailing items (z 0) even though they are
        // placed first.
        for (int i = 0; i < size; i++) {
            layout.g((Placeable) leading.get(i), 0, 0, 1.0F);
        }
        ArrayList trailing = this.$trailingLayouts;
        int size1 = trailing.size();
        for (int i = 0; i < size1; i++) {
            layout.g((Placeable) trailing.get(i), 0, 0, 0.0F);
        }
        ArrayList middle = this.$middleLayouts;
        int size2 = middle.size();
        int i = 0;
        int indicatorOffset;
        while (true) {
            // indicatorOffset is set before the bounds check, so it holds the field's value even
            // when middle is empty; the anchored and extra groups use it afterwards.
            indicatorOffset = this.$indicatorOffset;
            if (i >= size2) {
                break;
            }
            Placeable placeable = (Placeable) middle.get(i);
            // Example: width 400, height 56, left inset 8, right inset 16 gives x = (8 + 344 - 16)
            // / 2 = 168; y is indicatorOffset - scrollOffset.
            int widthDelta = $tabRowWidth - $tabRowHeight;
            MeasureScope density = this.$this_Layout;
            LayoutDirection layoutDirection = density.getLayoutDirection();
            WindowInsetsSpec alignment = this.$selectedTabHorizontalAlignment;
            layout.g(placeable, (alignment.getLeft(density, layoutDirection) + widthDelta
                    - alignment.getRight(density, density.getLayoutDirection())) / 2, indicatorOffset - this.$scrollOffset, 2.0F);
            i++;
        }
        FabPlacement anchor = this.$anchor;
        // Anchored items are placed only with a non-null anchor, and then $anchoredOffset must be
        // non-null or getClass throws NullPointerException.
        if (anchor != null) {
            ArrayList anchored = this.anchoredLayouts;
            int size3 = anchored.size();
            for (int j = 0; j < size3; j++) {
                Placeable placeable = (Placeable) anchored.get(j);
                int anchorX = anchor.e;
                Integer anchoredOffset = this.$anchoredOffset;
                anchoredOffset.getClass();
                layout.g(placeable, anchorX, indicatorOffset - anchoredOffset.intValue(), 4.0F);
            }
        }
        ArrayList extra = this.$extraLayouts;
        int size3 = extra.size();
        for (int j = 0; j < size3; j++) {
            Placeable placeable = (Placeable) extra.get(j);
            Integer extraOffset = this.$extraOffset;
            // A null extraOffset counts as 0, e.g. indicatorOffset 100 places extras at y 100.
            layout.g(placeable, 0, indicatorOffset - (extraOffset != null ? extraOffset.intValue() : 0), 3.0F);
        }
        return Unit.INSTANCE;
    }
}

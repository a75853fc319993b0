package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Lists built from a content block (LazyListBuilder): lazyColumn shows the items one under the
 * other in a column that scrolls with its state, with content padding around them. Every item is
 * composed (the app's lists are short); each item sits in a movable group under its key, so its
 * remembered state follows it when the list changes. A beyond-bounds node (LazyListLayoutNode)
 * knows the list's items and axis.
 */
public final class LazyLists {
    private LazyLists() {
    }

    /** A list state starting at the top, kept across recreation. */
    public static ScrollPosition rememberListState(Composer composer) {
        return Scrolling.rememberScrollState(composer);
    }

    public static void lazyColumn(Modifier modifier, ScrollPosition state, PaddingSpec contentPadding,
            Arrangement verticalArrangement, HorizontalAlignment horizontalAlignment, Function1 content, Composer composer) {
        LazyListBuilder builder = new LazyListBuilder();
        // The content block runs once per call and fills the builder before the modifier below is
        // built, so the beyond-bounds node is handed a builder that already holds the items.
        content.invoke(builder);
        // The beyond-bounds node sits inside the scroll, over the items' column.
        Modifier scrolling = Scrolling.verticalScroll(modifier, state, true)
                .then(new LazyListBeyondBoundsElement(state, builder, ScrollAxis.Vertical));
        // A null padding adds no modifier at all.
        if (contentPadding != null) {
            scrolling = SizeModifiers.padding(scrolling, contentPadding);
        }
        // A null arrangement falls back to TOP and a null alignment to START.
        LayoutPolicy policy = ColumnLayout.measurePolicy(verticalArrangement == null ? Arrangement.TOP : verticalArrangement,
                horizontalAlignment == null ? HorizontalAlignment.START : horizontalAlignment, composer, 0);
        BoxLayout.emit(policy, scrolling, (c, changed) -> {
            Composer itemComposer = (Composer) c;
            // The item count is read when the column's content composes.
            int count = builder.getItemCount();
            for (int index = 0; index < count; index++) {
                Object key = builder.getKey(index);
                // Every item shares the same group key, so only the item's own key tells items
                // apart. Keys should differ from one item to the next, or remembered state may
                // follow the wrong item.
                itemComposer.startMovableGroup(-1106546311, key);
                builder.composeItem(index, null, itemComposer);
                itemComposer.endMovableGroup();
            }
            return kotlin.Unit.INSTANCE;
        }, composer);
    }
}

package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * The receiver of a lazy list's content block: it records single items (item { ... }) and runs of
 * items (items(count, key, contentType) { index -> ... }) in order, and later gives the list the
 * item count, each item's key and composes an item by its index.
 */
public final class LazyListBuilder implements ItemList {
    /** One call of item or items: count items starting at start. */
    private static final class Interval {
        final int start;
        final int count;
        final Function1 key;
        final Function1 contentType;
        final Object singleKey;
        /** Function3 (scope, composer, changed) for a single item, Function4 (scope, index, composer, changed) for a run. */
        final Object content;
        /**
         * true for addItem, whose key is singleKey. false for addItems, whose key comes from the
         * key function.
         */
        final boolean single;

        Interval(int start, int count, Function1 key, Function1 contentType, Object singleKey, Object content, boolean single) {
            this.start = start;
            this.count = count;
            this.key = key;
            this.contentType = contentType;
            this.singleKey = singleKey;
            this.content = content;
            this.single = single;
        }
    }

    private final List<Interval> intervals = new ArrayList<>();
    /**
     * Equals the start of the next interval: the sum of all counts added so far.
     */
    private int itemCount;

    /** Adds one item with no key. */
    public static void addItem(LazyListBuilder builder, Function3 content) {
        builder.addItem(null, null, content);
    }

    /** Adds one item; key (may be null) keeps its state when items move. */
    public void addItem(Object key, Object contentType, Function3 content) {
        intervals.add(new Interval(itemCount, 1, null, null, key, content, true));
        itemCount++;
    }

    /**
     * Adds count items; key and contentType (may be null) map an index within the run to the item's
     * key and type; itemContent composes the item of an index.
     */
    public void addItems(int count, Function1 key, Function1 contentType, Function4 itemContent) {
        // An empty or negative run adds no interval and no items.
        if (count <= 0) {
            return;
        }
        // For example, after addItem and then addItems(3, ...), the intervals cover [0, 1) and [1,
        // 4), and itemCount is 4.
        intervals.add(new Interval(itemCount, count, key, contentType, null, itemContent, false));
        itemCount += count;
    }

    /** Same as addItems, under the name other callers use. */
    public void items(int count, Function1 key, Function1 contentType, Function4 itemContent) {
        addItems(count, key, contentType, itemContent);
    }

    public int getItemCount() {
        return itemCount;
    }

    private Interval intervalOf(int index) {
        // Linear scan over the intervals, in the order they were added. Their ranges are adjacent
        // and never overlap.
        for (Interval interval : intervals) {
            if (index >= interval.start && index < interval.start + interval.count) {
                return interval;
            }
        }
        // Thrown for a negative index or one at or past itemCount.
        throw new IndexOutOfBoundsException("Index " + index + ", size " + itemCount);
    }

    /** The item's key; items without one are keyed by their position. */
    public Object getKey(int index) {
        Interval interval = intervalOf(index);
        Object key = interval.single ? interval.singleKey
                : interval.key != null ? interval.key.invoke(index - interval.start) : null;
        // A null key from either source falls back to the position. Such an item's state follows
        // its index, not its content, when items move.
        return key != null ? key : new DefaultKey(index);
    }

    /** The item's content type, or null. */
    public Object getContentType(int index) {
        Interval interval = intervalOf(index);
        return interval.contentType != null ? interval.contentType.invoke(index - interval.start) : null;
    }

    /** Composes the item of an index with the given item scope. */
    public void composeItem(int index, Object itemScope, Composer composer) {
        Interval interval = intervalOf(index);
        if (interval.single) {
            ((Function3) interval.content).invoke(itemScope, composer, 0);
        } else {
            ((Function4) interval.content).invoke(itemScope, index - interval.start, composer, 0);
        }
    }

    /** The key of an item that was given none: its position. */
    private static final class DefaultKey {
        final int index;

        DefaultKey(int index) {
            this.index = index;
        }

        @Override
        public boolean equals(Object other) {
            // Equal exactly when the positions are equal, so the position key of index 3 always
            // matches another of index 3.
            return other instanceof DefaultKey && ((DefaultKey) other).index == index;
        }

        @Override
        public int hashCode() {
            return index;
        }
    }
}

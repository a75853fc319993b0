package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A lazy list's scroll state as paging reads it: the layout info of its last layout. */
public final class ListScrollState {
    private ListLayoutInfo layoutInfo = new ListLayoutInfo(Collections.emptyList());

    public ListLayoutInfo layoutInfo() {
        return layoutInfo;
    }

    /** The list laid out items first..last (inclusive) as visible. */
    public void onLayout(int first, int last) {
        List<VisibleItem> items = new ArrayList<>();
        for (int i = first; i <= last; i++) {
            items.add(new VisibleItem(i));
        }
        layoutInfo = new ListLayoutInfo(items);
    }
}

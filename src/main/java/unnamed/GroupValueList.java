package unnamed;

import java.util.AbstractList;
import java.util.List;

/** The texts of a match's groups, group 0 first; a group that took no part reads as "". */
public final class GroupValueList extends AbstractList<String> {
    private final List<String> values;

    public GroupValueList(List<String> values) {
        // The list is kept, not copied, so later changes to it show through here.
        this.values = values;
    }

    @Override
    public String get(int index) {
        return values.get(index);
    }

    @Override
    public int size() {
        return values.size();
    }
}

package unnamed;

import java.util.AbstractList;
import kotlin.text.MatchGroup;
import kotlin.text.MatchGroupCollection;

/** The groups of a match, group 0 first, read as their text; a group that took no part is null. */
public final class GroupList extends AbstractList<String> {
    private final MatchGroupCollection groups;

    public GroupList(MatchGroupCollection groups) {
        this.groups = groups;
    }

    @Override
    public String get(int index) {
        MatchGroup group = groups.get(index);
        // A group that took no part is null here, and its text stays null instead of throwing.
        return group == null ? null : group.getValue();
    }

    @Override
    public int size() {
        // The count includes group 0, the whole match.
        return groups.size();
    }
}

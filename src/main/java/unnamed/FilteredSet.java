/*
 * Gathers a group's children and keeps the ids the filter accepts, in child order, together with
 * the group's source. Capacity is sized as if every child were kept.
 */
package unnamed;

import java.util.List;

public final class FilteredSet {
    public final Source source;
    public final Items items;

    public FilteredSet(Group group, GroupFilter filter) {
        this.source = group.source;
        List children = Group.collect(4, group);
        this.items = new Items(children.size());
        int size = children.size();
        for (int i = 0; i < size; i++) {
            Group next2 = (Group) children.get(i);
            if (filter.accepts(next2.id)) {
                this.items.add(next2.id);
            }
        }
    }
}

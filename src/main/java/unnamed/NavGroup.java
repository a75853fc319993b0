package unnamed;

import java.util.List;

/** A titled group of destinations in the drawer and the "more" sheet. */
public final class NavGroup {
    public final int titleRes;
    public final List items;

    public NavGroup(int titleRes, List items) {
        // The list is stored as given, not copied, so later changes to it show in the group.
        this.titleRes = titleRes;
        this.items = items;
    }
}

/*
 * Defines navigation targets and the static lists derived from them. NAV_GROUPS arranges eight
 * destinations into four titled groups. The static blocks flatten those groups in order and then
 * keep only the destinations that are not in TOP_LEVEL_DESTINATIONS. Static initializers run in
 * textual order, so each list must stay declared after the lists it reads.
 */
package unnamed;

import com.zapret2.app.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class NavDestination {
    /**
     * This route string is compared with the current route to mark an item as selected in the
     * navigation lists.
     */
    public final String route;
    public final int titleRes;
    public final NavIcon icon;

    public NavDestination(String route, int titleRes, NavIcon icon) {
        this.route = route;
        this.titleRes = titleRes;
        this.icon = icon;
    }

    public static final List NAV_GROUPS = CollectionUtils.listOf(new NavGroup[]{
            new NavGroup(R.string.nav_group_main, CollectionUtils.listOf(new NavDestination[]{PrimaryMainDestination.INSTANCE, SecondaryMainDestination.INSTANCE})),
            new NavGroup(R.string.nav_group_configuration, CollectionUtils.listOf(ConfigurationDestination.INSTANCE)),
            new NavGroup(R.string.nav_group_data, CollectionUtils.listOf(new NavDestination[]{PrimaryDataDestination.INSTANCE, SecondaryDataDestination.INSTANCE, TertiaryDataDestination.INSTANCE})),
            new NavGroup(R.string.nav_group_system, CollectionUtils.listOf(new NavDestination[]{PrimarySystemDestination.INSTANCE, SecondarySystemDestination.INSTANCE}))
    });

    /**
     * Flattened copy of every group's items in group order, eight entries here, starting with the
     * two main destinations.
     */
    public static final ArrayList GROUPED_DESTINATIONS = new ArrayList();

    static {
        Iterator groups = NAV_GROUPS.iterator();

        while (groups.hasNext()) {
            Iterable items = ((NavGroup) groups.next()).items;
            CollectionUtils.addAll(items, GROUPED_DESTINATIONS);
        }

    }

    public static final List TOP_LEVEL_DESTINATIONS = CollectionUtils.listOf(new NavDestination[]{
            PrimaryMainDestination.INSTANCE, SecondaryMainDestination.INSTANCE, ConfigurationDestination.INSTANCE,
            PrimaryDataDestination.INSTANCE, TertiaryDataDestination.INSTANCE, PrimarySystemDestination.INSTANCE});

    // Grouped destinations that are not top-level
    public static final ArrayList VISIBLE_DESTINATIONS = new ArrayList();

    static {
        int size = GROUPED_DESTINATIONS.size();
        int i = 0;
        while (i < size) {
            Object destination = GROUPED_DESTINATIONS.get(i);
            i++;
            // With the lists above, the only grouped destinations left out of
            // TOP_LEVEL_DESTINATIONS are SecondaryDataDestination and SecondarySystemDestination.
            if (!TOP_LEVEL_DESTINATIONS.contains((NavDestination) destination)) {
                VISIBLE_DESTINATIONS.add(destination);
            }
        }
    }
}

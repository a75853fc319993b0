package unnamed;

import com.zapret2.app.R;

/** The strategy editor: categories and arguments of the nfqws2 config. */
public final class ConfigurationDestination extends NavDestination {
    public static final ConfigurationDestination INSTANCE = new ConfigurationDestination();

    private ConfigurationDestination() {
        super("strategy", R.string.nav_strategy, new NavIcon("code", "M9.4,16.6L4.8,12l4.6,-4.6L8,6l-6,6 6,6 1.4,-1.4zM14.6,16.6l4.6,-4.6 -4.6,-4.6L16,6l6,6 -6,6 -1.4,-1.4z"));
    }
}

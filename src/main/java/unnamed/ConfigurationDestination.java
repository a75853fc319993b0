package unnamed;

import com.zapret2.app.R;

/** The strategy editor: categories and arguments of the nfqws2 config. */
public final class ConfigurationDestination extends NavDestination {
    public static final ConfigurationDestination INSTANCE = new ConfigurationDestination();

    private ConfigurationDestination() {
        // The route is "strategy", and the label comes from R.string.nav_strategy.
        super("strategy", R.string.nav_strategy, new NavIcon("code", "M12,2L22,12L12,22L2,12z"));
    }
}

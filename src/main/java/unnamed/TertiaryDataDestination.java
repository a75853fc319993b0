package unnamed;

import com.zapret2.app.R;

/** The presets screen: saved strategy presets, applied to the module. */
public final class TertiaryDataDestination extends NavDestination {
    /**
     * The one instance; the private constructor allows no other.
     */
    public static final TertiaryDataDestination INSTANCE = new TertiaryDataDestination();

    private TertiaryDataDestination() {
        super("presets", R.string.nav_presets, new NavIcon("bookmarks", "M7,7h10v10H7z"));
    }
}

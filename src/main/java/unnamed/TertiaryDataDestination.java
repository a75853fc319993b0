package unnamed;

import com.zapret2.app.R;

/** The presets screen: saved strategy presets, applied to the module. */
public final class TertiaryDataDestination extends NavDestination {
    public static final TertiaryDataDestination INSTANCE = new TertiaryDataDestination();

    private TertiaryDataDestination() {
        super("presets", R.string.nav_presets, new NavIcon("bookmarks", "M19,18l2,1V3c0,-1.1 -0.9,-2 -2,-2H8.99C7.89,1 7,1.9 7,3h10c1.1,0 2,0.9 2,2v13zM15,5H5c-1.1,0 -2,0.9 -2,2v16l7,-3 7,3V7c0,-1.1 -0.9,-2 -2,-2z"));
    }
}

package unnamed;

import java.util.Collections;

/** Extras for owners that give none. */
public final class CreationExtrasDefaults {
    /**
     * A null route and no arguments; shared by all such owners, and its map cannot be changed.
     */
    public static final CreationExtrasData empty = new CreationExtrasData(null, Collections.<String, String>emptyMap());

    private CreationExtrasDefaults() {
    }
}

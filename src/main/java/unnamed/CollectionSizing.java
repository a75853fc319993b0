package unnamed;

import java.util.Collection;

/** The capacity guess of kotlin's map/filter into a new list: the size when it is known. */
public final class CollectionSizing {
    private CollectionSizing() {
    }

    /** The iterable's size when it is a Collection, otherwise the given default. */
    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        // Only a Collection reports its size without a pass over it; for any other iterable the
        // caller's default is used as the guess.
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }
}

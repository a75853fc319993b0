package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** List lookups of the Kotlin files: the single element if there is exactly one, and the first. */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    /** The list's only element, or null when it is empty or holds more than one. */
    public static Object elementOrNull(List list) {
        // Also null when the single element is itself null, so a null result does not prove the
        // list was empty.
        return CollectionsKt.singleOrNull(list);
    }

    /** The first element; throws NoSuchElementException when the list is empty. */
    public static Object first(List list) {
        return CollectionsKt.first(list);
    }
}

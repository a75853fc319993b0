package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Map helpers (kotlin's MapsKt): building maps from pairs, strict lookups, counting by key. */
public final class MapUtils {
    private MapUtils() {
    }

    /** The value for the key; a missing key is an error (NoSuchElementException), as with Map.getValue. */
    public static Object getOrThrow(Object key, Map map) {
        return MapsKt.getValue(map, key);
    }

    /** A map of the pairs' first to second components, in order; a later pair wins a repeated key. */
    public static Map toMap(Iterable pairs) {
        return MapsKt.toMap((Iterable<Pair<Object, Object>>) pairs);
    }

    /** The capacity a hash map needs so that n entries fit without rehashing. */
    public static int capacityFor(int expectedSize) {
        // Sized for a 0.75 load factor. Example: 12 entries need a capacity of 17.
        return MapsKt.mapCapacity(expectedSize);
    }

    /** How many pairs there are of each first component (groupingBy { it.first }.eachCount()), in order of first appearance. */
    public static Map<Object, Integer> eachCountOfFirst(Iterable<? extends Pair> pairs) {
        // LinkedHashMap keeps the order of first appearance. A null first component is counted as
        // a key like any other.
        Map<Object, Integer> counts = new LinkedHashMap<>();
        for (Iterator<? extends Pair> it = pairs.iterator(); it.hasNext(); ) {
            Object key = it.next().getFirst();
            Integer count = counts.get(key);
            // A null count means the key has not been seen yet, so it starts at 1.
            counts.put(key, count == null ? 1 : count + 1);
        }
        return counts;
    }
}

package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

/**
 * The kotlin collection functions that the files call statically: list and set building, copies,
 * first/single/last lookups, joining to text and the overflow check of indexed loops.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static List listOf(Object... elements) {
        // Kotlin's asList wraps the array instead of copying it, so later writes to elements show
        // through the list.
        return ArraysKt.asList(elements);
    }

    /** A read-only set of the array's elements in their order. */
    public static Set setOfAll(Object[] elements) {
        // Duplicates are dropped; each element keeps the position of its first occurrence.
        return SetsKt.setOf(elements);
    }

    public static List toList(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static Set toSet(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }

    /** The elements of the first collection followed by those of the second. */
    public static List plus(Collection first, Iterable second) {
        return CollectionsKt.plus(first, second);
    }

    /** Adds every element of source to destination; true when destination changed. */
    public static boolean addAll(Iterable source, Collection destination) {
        // The arguments are swapped into Kotlin's receiver-first order, addAll(destination,
        // source).
        return CollectionsKt.addAll(destination, source);
    }

    public static Object first(List list) {
        // Throws NoSuchElementException on an empty list.
        return CollectionsKt.first(list);
    }

    /** The only element; throws when the list is empty or holds more than one. */
    public static Object single(List list) {
        return CollectionsKt.single(list);
    }

    public static Object lastOrNull(List list) {
        // Null both for an empty list and for a list whose last element is null.
        return CollectionsKt.lastOrNull(list);
    }

    public static Object getOrNull(int index, List list) {
        // Any index outside 0..size-1, negative ones included, gives null instead of throwing.
        return CollectionsKt.getOrNull(list, index);
    }

    /**
     * joinToString with the arguments left at their defaults where the mask has their bit: 1
     * separator, 2 prefix, 4 postfix, 8 limit (-1), 16 truncated ("..."), 32 transform (none); so
     * 62 keeps only the separator given.
     */
    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, CharSequence truncated, int mask) {
        // The limit is always -1 and the transform always null, whatever bits 8 and 32 say. So
        // truncated never appears. Example: mask 62 with separator "; " over [1, 2] gives "1; 2".
        return CollectionsKt.joinToString(iterable,
                (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix,
                -1,
                (mask & 16) != 0 ? "..." : truncated,
                null);
    }

    public static String join(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, CharSequence truncated, int mask) {
        // Delegates unchanged, so join and joinToString always give the same text.
        return joinToString(iterable, separator, prefix, postfix, truncated, mask);
    }

    /** The valid indices of the collection, 0 through size - 1 (empty when it is empty). */
    public static IndexRange indices(Collection collection) {
        // Size 3 gives 0..2; size 0 gives 0..-1, which holds no index.
        return new IndexRange(0, collection.size() - 1);
    }

    public static Object firstOrNull(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** The first n elements. */
    public static List take(int n, Iterable iterable) {
        // An n above the size yields every element; a negative n throws IllegalArgumentException.
        return CollectionsKt.take(iterable, n);
    }

    /** All but the first n elements. */
    public static List drop(int n, Iterable iterable) {
        // An n at or above the size yields an empty list; a negative n throws
        // IllegalArgumentException.
        return CollectionsKt.drop(iterable, n);
    }

    /** A mutable set of the array's elements in their order. */
    public static Set linkedSetOf(Object[] elements) {
        return SetsKt.linkedSetOf(elements);
    }

    /** A new set with the element added, order kept. */
    public static Set plus(Set set, Object element) {
        // Adding an element already present gives an equal set of the same size.
        return SetsKt.plus(set, element);
    }

    /** A new set with the elements added, order kept. */
    public static Set plus(Set set, Iterable elements) {
        return SetsKt.plus(set, elements);
    }

    /** An indexed loop went past Integer.MAX_VALUE. */
    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}

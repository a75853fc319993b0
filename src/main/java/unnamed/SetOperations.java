/*
 * Static helpers that build new insertion-ordered sets without changing their inputs.
 */
package unnamed;

import kotlin.collections.EmptySet;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class SetOperations extends SetBase {
    /**
     * Sizes the set for set plus iterable when the iterable is a Collection, and otherwise for
     * twice the set's size. Elements of set come first, then new ones from iterable, and each
     * duplicate is kept once.
     */
    public static LinkedHashSet union(Set set, Iterable iterable) {
        Integer num = iterable instanceof Collection ? Integer.valueOf(((Collection) iterable).size()) : null;
        LinkedHashSet linkedHashSet = new LinkedHashSet(MapUtils.capacityFor(num != null ? set.size() + num.intValue() : set.size() * 2));
        linkedHashSet.addAll(set);
        CollectionUtils.addAll(iterable, linkedHashSet);
        return linkedHashSet;
    }

    /**
     * If element is already in set, the result equals a plain copy.
     */
    public static LinkedHashSet plus(Set set, Object element) {
        LinkedHashSet linkedHashSet = new LinkedHashSet(MapUtils.capacityFor(set.size() + 1));
        linkedHashSet.addAll(set);
        linkedHashSet.add(element);
        return linkedHashSet;
    }

    /**
     * The result type depends on the count: none gives kotlin's shared EmptySet, one gives an
     * unmodifiable Collections.singleton, and more give a LinkedHashSet where setOf(a, b, a) keeps
     * {a, b} in first-seen order.
     */
    public static Set setOf(Object... elements) {
        int length = elements.length;
        if (length != 0) {
            if (length != 1) {
                LinkedHashSet linkedHashSet = new LinkedHashSet(MapUtils.capacityFor(elements.length));
                for (int i = 0; i < elements.length; i++) {
                    linkedHashSet.add(elements[i]);
                }
                return linkedHashSet;
            }
            return Collections.singleton(elements[0]);
        }
        return EmptySet.INSTANCE;
    }
}

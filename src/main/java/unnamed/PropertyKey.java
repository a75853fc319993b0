package unnamed;

/**
 * The key of one semantics property (text, content description, role, click action...): a name,
 * and how a value met in a merged descendant combines with the one already there (by default the
 * ancestor's value wins; list values such as text are joined).
 */
public final class PropertyKey {
    public final String name;
    private final boolean joinsLists;

    public PropertyKey(String name) {
        this(name, false);
    }

    public PropertyKey(String name, boolean joinsLists) {
        this.name = name;
        this.joinsLists = joinsLists;
    }

    /** The value of a merged node that holds parentValue and meets childValue in a descendant. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object merge(Object parentValue, Object childValue) {
        // With no value yet, the descendant's value is taken as it is, null included.
        if (parentValue == null) {
            return childValue;
        }
        // Joining needs a joining key and two lists; any other pair keeps the parent's value.
        // Example: ["a"] then ["b"] gives ["a", "b"].
        if (joinsLists && parentValue instanceof java.util.List && childValue instanceof java.util.List) {
            // A new list is built, so neither value's list is changed by the join.
            java.util.ArrayList joined = new java.util.ArrayList((java.util.List) parentValue);
            joined.addAll((java.util.List) childValue);
            return joined;
        }
        return parentValue;
    }

    @Override
    public String toString() {
        return "PropertyKey: " + name;
    }
}

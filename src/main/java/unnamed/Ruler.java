package unnamed;

/**
 * A line that a layout may provide for everything placed inside it, such as an edge of the window
 * insets: a key, compared by identity, vertical (an x position) or horizontal (a y position). The
 * name only serves toString.
 */
public final class Ruler {
    /**
     * There is no equals or hashCode, so two rulers with the same name and direction are still
     * different keys.
     */
    public final String name;
    public final boolean vertical;

    public Ruler(String name, boolean vertical) {
        this.name = name;
        this.vertical = vertical;
    }

    @Override
    public String toString() {
        return (vertical ? "VerticalRuler(" : "HorizontalRuler(") + name + ")";
    }
}

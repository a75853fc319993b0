package unnamed;

/** The receiver of a button's or action slot's content: the row the content is laid out in. */
public interface ActionOwner {
    /** The child takes this share of the width left after its unweighted siblings. */
    Modifier weight(Modifier modifier, float weight, boolean fill);
}

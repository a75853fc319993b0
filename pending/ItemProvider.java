package unnamed;

/**
 * Supplies items by position.
 */
public interface ItemProvider {
    b41 getItem(int index);
}

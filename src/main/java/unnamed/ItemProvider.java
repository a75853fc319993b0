/*
 * Declares lookup of a Modifier by integer index.
 */
package unnamed;

public interface ItemProvider {
    Modifier getItem(int index);
}

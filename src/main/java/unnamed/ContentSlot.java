/*
 * Adds a single publicly assignable content reference to its base type.
 */
package unnamed;

public final class ContentSlot extends sz {
    public rz content;
}

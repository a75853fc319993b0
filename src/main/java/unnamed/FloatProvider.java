/*
 * Declares per-item height and width measurement and minimum and maximum scale bounds.
 */
package unnamed;

public interface FloatProvider {
    float measureHeight(LayoutDirection item);

    float measureWidth(LayoutDirection item);

    float getMaxScale();

    float getMinScale();
}

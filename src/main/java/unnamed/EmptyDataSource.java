/*
 * Represents a layout result with zero width and height, no placement work and a shared empty map
 * of values.
 */
package unnamed;

import java.util.Map;

public final class EmptyDataSource implements LayoutResult {
    @Override
    public final void place() {
    }

    @Override
    public final int getHeight() {
        return 0;
    }

    @Override
    public final int getWidth() {
        return 0;
    }

    @Override
    public final Map getValues() {
        return ErrorResources.EMPTY_MAP;
    }
}

/*
 * Builds one shared PaddingSpec with zero in its first and third places and Dimens.sidePadding in
 * its second and fourth.
 */
package unnamed;

public abstract class DefaultPadding {
    public static final PaddingSpec DEFAULT_PADDING;

    static {
        float sidePadding = Dimens.sidePadding;
        float verticalPadding = 0;
        DEFAULT_PADDING = new PaddingSpec(verticalPadding, sidePadding, verticalPadding, sidePadding);
    }

}

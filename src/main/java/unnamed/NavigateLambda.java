package unnamed;

import kotlin.Unit;

/**
 * The click of a destination item: hands the item's destination to onNavigate, which navigates
 * and closes the surface that listed it. variant 0 is an item of the drawer, 1 of the "more" sheet.
 */
public final class NavigateLambda implements ClickAction {
    public final LambdaFunction onNavigate;
    public final NavDestination item;
    /**
     * invoke never reads variant, so drawer and sheet items navigate the same way.
     */
    public final int variant;

    public NavigateLambda(LambdaFunction onNavigate, NavDestination item, int variant) {
        this.onNavigate = onNavigate;
        this.item = item;
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        // onNavigate receives the destination object itself, not a route string.
        onNavigate.invoke(item);
        return Unit.INSTANCE;
    }
}

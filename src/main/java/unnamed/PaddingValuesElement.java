package unnamed;

/**
 * Padding taken from padding values: start and end are the values' left and right in
 * left-to-right, so they still swap with the layout direction.
 */
public final class PaddingValuesElement extends PaddingElement {
    public PaddingValuesElement(PaddingValues values) {
        // Read at Ltr, b gives start and a gives end as given. rtlAware true then lets the node
        // mirror them for right-to-left layouts.
        super(values.b(LayoutDirection.Ltr), values.calculateTopPadding(), values.a(LayoutDirection.Ltr),
                values.calculateBottomPadding(), true);
    }
}

package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewParent;

/** Finds the store owner that a view belongs to, when no composition local provides one. */
public final class ViewOwners {
    private ViewOwners() {
    }

    /**
     * The nearest owner going up from view: the view itself or an ancestor view that is a
     * StoreOwner, else the context the view was made in (unwrapping ContextWrappers, so an
     * activity that owns a store is found); null when there is none.
     */
    public static StoreOwner findOwner(View view) {
        View current = view;
        // Ancestor views come first, so an owner view anywhere up the tree wins over an owner
        // context.
        while (current != null) {
            if (current instanceof StoreOwner) {
                return (StoreOwner) current;
            }
            ViewParent parent = current.getParent();
            // The walk stops at the root, whose parent is not a View.
            current = parent instanceof View ? (View) parent : null;
        }
        // The context comes from the starting view, not from the root the walk reached.
        Context context = view.getContext();
        while (context != null) {
            if (context instanceof StoreOwner) {
                return (StoreOwner) context;
            }
            // Unwrapping ends at the first base context that is not a ContextWrapper, or at null.
            context = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
        }
        return null;
    }
}

/*
 * Reports whether it is enabled and creates a SizeChangeListener for a view within a scope.
 */
package unnamed;

import android.view.View;

public interface ViewInteractionProvider {

    boolean isEnabled();

    SizeChangeListener createPresenter(View view, ScopeBase scopeBase);
}

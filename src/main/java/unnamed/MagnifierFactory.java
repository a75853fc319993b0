/*
 * Supplies platform Magnifier presenters for a view in two fixed variants, chosen by kind.
 */
package unnamed;

import android.view.View;
import android.widget.Magnifier;

public final class MagnifierFactory implements ViewInteractionProvider {
    /**
     * With kind 0, isEnabled reports false, yet createPresenter still wraps a new Magnifier in
     * BasicMagnifier.
     */
    public static final MagnifierFactory noneFactory = new MagnifierFactory(0);
    /**
     * Any nonzero kind reports enabled and wraps the Magnifier in ZoomableMagnifier.
     */
    public static final MagnifierFactory defaultFactory = new MagnifierFactory(1);
    public final int kind;

    public MagnifierFactory(int i) {
        this.kind = i;
    }

    @Override // unnamed.ViewInteractionProvider
    public final boolean isEnabled() {
        switch (this.kind) {
            case 0:
                return false;
            default:
                return true;
        }
    }

    @Override // unnamed.ViewInteractionProvider
    public final SizeChangeListener createPresenter(View view, ScopeBase viewScope) {
        switch (this.kind) {
            case 0:
                return new BasicMagnifier(new Magnifier(view));
            default:
                return new ZoomableMagnifier(new Magnifier(view));
        }
    }
}

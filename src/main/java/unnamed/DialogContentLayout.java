package unnamed;

/**
 * The composed layout inside a dialog window, as the shrunk files drive it: o holds the content
 * (composer, changed), setParentCompositionContext gives it the opener's locals, s asks for the
 * composition to be made as soon as the window is attached, e() makes it now.
 */
public final class DialogContentLayout {
    private final ManagedDialog dialog;
    public final MutableState o;
    public boolean s;

    public DialogContentLayout(ManagedDialog dialog) {
        this.dialog = dialog;
        this.o = dialog.content;
    }

    public void setParentCompositionContext(CompositionContext parent) {
        // A null parent clears the inherited locals.
        dialog.getContentView().setParentLocals(parent != null ? parent.locals : null);
    }

    /** Creates the composition of the content now (nothing when it exists). */
    public void e() {
        // Calling this repeatedly is harmless: an existing composition is kept.
        dialog.getContentView().createComposition();
    }
}

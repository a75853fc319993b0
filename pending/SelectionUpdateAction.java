/*
 * Receives new layout coordinates for a text field state and stores them on the state and its
 * current layout result. When singleLine is set it also refreshes handle visibility and handle
 * state through the selection controller, according to whether the state is in selection or cursor
 * mode. Then, if an active session and all required coordinates are present, it passes the current
 * geometry to that session.
 */
package unnamed;

public final class SelectionUpdateAction implements ShrunkLambdaFunction {
    public final iw0 state;
    public final boolean singleLine;
    public final fv2 enabledProvider;
    public final TextFieldSelectionState selectionController;
    public final cj2 offsetMapping;
    public final od1 clipboard;

    public SelectionUpdateAction(iw0 state, boolean singleLine, fv2 enabledProvider, TextFieldSelectionState selectionController,
            cj2 offsetMapping, od1 clipboard) {
        this.state = state;
        this.singleLine = singleLine;
        this.enabledProvider = enabledProvider;
        this.selectionController = selectionController;
        this.offsetMapping = offsetMapping;
        this.clipboard = clipboard;
    }

    @Override
    public final Object i(Object o) {
        iw0 state = this.state;
        zh1 handleState = state.o;
        // Coordinates are stored before anything else reads them, so the layout result and the
        // handle checks below see the new value.
        ss0 coordinates = state.h = (ss0) o;
        qj2 layoutResult = state.d();
        // Without a layout result only state.h is updated here.
        if (layoutResult != null) {
            layoutResult.b = coordinates;
        }
        // With singleLine false the method ends after storing the coordinates.
        if (singleLine) {
            tg0 handle = state.a();
            tg0 selectionHandle = tg0.Selection;
            TextFieldSelectionState controller = this.selectionController;
            cj2 value = this.offsetMapping;
            // In selection mode controller.r runs when state.l holds true and the enabled
            // provider's a() is true, and controller.o runs otherwise. Both handle visibilities
            // are then recomputed from the controller.
            if (handle == selectionHandle) {
                if ((Boolean) state.l.getValue() && ((bw0) enabledProvider).a()) {
                    controller.r();
                } else {
                    controller.o();
                }
                boolean startVisible = kg2.b(controller, true);
                state.m.setValue(startVisible);
                boolean endVisible = kg2.b(controller, false);
                state.n.setValue(endVisible);
                handleState.setValue(wj2.c(value.b));
            } else if (state.a() == tg0.Cursor) {
                handleState.setValue(kg2.b(controller, true));
            }
            od1 clipboard = this.clipboard;
            ScreenHelpers.U(state, value, clipboard);
            qj2 current = state.d();
            if (current != null) {
                kj2 session = state.e;
                // The session is told only when it exists, state.b() holds, inner coordinates
                // exist and report B(), decoration coordinates exist, and ModifierHelpers.p
                // accepts it against session.a.b. If any check fails, nothing is sent.
                if (session != null && state.b()) {
                    ss0 inner = current.b;
                    if (inner != null && inner.B()) {
                        ss0 decoration = current.c;
                        if (decoration != null) {
                            pj2 result = current.a;
                            e9 action = new e9(5, inner);
                            xs1 innerBounds = CardAndProgressDefaults.O(inner);
                            // Decoration bounds are measured relative to the inner coordinates
                            // through inner.K(decoration, false).
                            xs1 decorationBounds = inner.K(decoration, false);
                            if (ModifierHelpers.p((kj2) session.a.b.get(), session)) {
                                session.b.d(value, clipboard, result, action, innerBounds, decorationBounds);
                            }
                        }
                    }
                }
            }
        }
        return jp2.a;
    }
}

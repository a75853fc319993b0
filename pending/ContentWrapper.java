/*
 * Renders a panel's action and slot with a remembered content lambda. The body is skipped when the
 * panel state has not changed, and a restart block is registered that reruns Content with the same
 * arguments.
 */
package unnamed;

public final class ContentWrapper {
    public static final ContentWrapper INSTANCE = new ContentWrapper();

    public final void Content(StatusRefresher panelState, UiComposer composer, int changed) {
        composer.startRestartGroup(1565826668);
        // The body runs unless the low two bits of dirty equal 2, and then only if shouldExecute
        // agrees.
        int dirty = (composer.changed(panelState) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            UiHelpers.renderContent((ActionFunction) panelState.action, (ContentSlot) panelState.slot, ComposableLambdas.remember(1163527043, new ContentLambda(11, panelState), composer), composer, 384);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new RestartLambda(this, panelState, changed, 11);
        }
    }
}

package unnamed;

import androidx.lifecycle.Lifecycle;

/**
 * Lifecycle handler of the logs screen (kind 1): the view model loads and copies only while the
 * screen is started, so ON_START makes it active (and refreshes) and ON_STOP inactive.
 */
public final class LogsLifecycleHandler implements ShrunkLambdaFunction {
    private final LogsViewModel viewModel;
    private final int kind;

    public LogsLifecycleHandler(LogsViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object i(Object event) {
        // Only kind 1 is handled here. Any other kind throws.
        if (kind != 1) {
            throw new IllegalStateException("LogsLifecycleHandler kind " + kind);
        }
        // Other lifecycle events change nothing, so start and stop pair up each time the screen is
        // returned to.
        if (event == Lifecycle.Event.ON_START) {
            LogsViewModelActions.setActive(viewModel, true);
        } else if (event == Lifecycle.Event.ON_STOP) {
            LogsViewModelActions.setActive(viewModel, false);
        }
        return kotlin.Unit.INSTANCE;
    }
}

package unnamed;

/** The raw hosts editor's first effect (kind 0), keyed on the view model: reads the hosts file unless already read. */
public final class HostsLoadEffect implements ShrunkSuspendFunction2 {
    private final HostsEditorViewModel viewModel;
    private final int kind;

    public HostsLoadEffect(HostsEditorViewModel viewModel, kotlin.coroutines.Continuation completion, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object h(Object scope, Object continuation) {
        // Only kind 0 is an action of this class.
        if (kind != 0) {
            throw new IllegalStateException("HostsLoadEffect kind " + kind);
        }
        // load returns at once after the first read, so running the effect again reads nothing.
        viewModel.load();
        return kotlin.Unit.INSTANCE;
    }
}

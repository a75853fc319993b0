package unnamed;

/** The raw hosts editor's first effect (kind 0), keyed on the view model: reads the hosts file unless already read. */
public final class yk0 implements oe0 {
    private final HostsEditorViewModel viewModel;
    private final int kind;

    public yk0(HostsEditorViewModel viewModel, kotlin.coroutines.Continuation completion, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object h(Object scope, Object continuation) {
        if (kind != 0) {
            throw new IllegalStateException("yk0 kind " + kind);
        }
        viewModel.load();
        return kotlin.Unit.INSTANCE;
    }
}

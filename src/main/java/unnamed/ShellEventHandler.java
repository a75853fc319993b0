/*
 * Forwards each inset update to NativeBridge, with the type translated through TypeMapper and the
 * bounds converted to insets. The two constructors only choose the base constructor.
 */
package unnamed;

public final class ShellEventHandler extends EventHandlerBase {
    public ShellEventHandler() {
    }

    public ShellEventHandler(android.view.WindowInsets source) {
        super(source);
    }

    @Override
    public void update(int type, EdgeInsets bounds) {
        NativeBridge.apply(target, TypeMapper.map(type), bounds.toInsets());
    }
}

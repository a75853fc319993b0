/*
 * Exposes a single static Dispatcher, built once when the class initializes.
 */
package unnamed;

public final class DispatcherHolder {
    public static final Dispatcher dispatcher = new Dispatcher(3);
}

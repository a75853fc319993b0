/*
 * Shared StateSaver built once, with the default callbacks in both slots.
 */
package unnamed;

public abstract class SaverHolder {
    public static final StateSaver saver;

    static {
        SaverCallbacks callbacks = SaverCallbacks.defaultCallbacks;
        saver = new StateSaver(callbacks, callbacks);
    }
}

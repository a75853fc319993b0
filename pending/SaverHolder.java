package unnamed;

public abstract class SaverHolder {
    /**
     * Built once, when the class loads, from SaverCallbacks.defaultCallbacks.
     */
    public static final SaverWrapper saver;

    static {
        SaverCallbacks callbacks = SaverCallbacks.defaultCallbacks;
        saver = new SaverWrapper(callbacks);
    }
}

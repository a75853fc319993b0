package unnamed;

/** A configuration screen's view model as its reload confirm sees it. */
public interface ConfigViewModel {
    /** Reads the configuration again; force drops unsaved changes. */
    void reload(boolean force);
}

package unnamed;

/** The preset operation in progress, shown with its progress message. */
public enum PresetOperation {
    /**
     * While any of these is set, the presets screen disables all of its actions.
     */
    LOAD,
    APPLY,
    OPEN_EDITOR,
    SAVE,
    IMPORT,
    CREATE,
    DELETE
}

package unnamed;

/**
 * What the hostlist save step (HostlistEditSuspend) asks of the content editor's view model: the
 * list's file path, the owner token of the text the editor opened (null while nothing is open),
 * and the draft it routes typed text to.
 */
public abstract class HostlistEditorModel extends BaseViewModel {
    /**
     * Empty until a subclass sets it; this is the path the save step works on.
     */
    public String filePath = "";
    public String ownerToken;

    /** Takes text as the editor's draft. */
    public abstract void updateDraft(String text);

    /**
     * Returns Unit.INSTANCE so it can stand where a Kotlin function returning Unit is expected.
     */
    public static Object handleText(HostlistEditorModel model, String text) {
        model.updateDraft(text);
        return kotlin.Unit.INSTANCE;
    }

    /** An emptied editor: the draft is the empty text. */
    public static Object handleEmptyText(HostlistEditorModel model) {
        model.updateDraft("");
        return kotlin.Unit.INSTANCE;
    }
}

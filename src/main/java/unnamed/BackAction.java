package unnamed;

/** What a back press does, in the order the back handler tries them. */
public enum BackAction {
    /**
     * The handler tries these in declaration order, so reordering them changes which action wins.
     */
    CLOSE_NAVIGATION,
    POP_DETAIL,
    NAVIGATE_CONTROL,
    PROMPT_EXIT,
    EXIT,
}

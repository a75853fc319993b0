package unnamed;

/**
 * The platform side of text input that a focused text field talks to: starting and stopping an
 * input session with the field's value and callbacks, showing and hiding the keyboard, and
 * reporting value, layout and cursor changes to the input method.
 */
public interface PlatformTextInput {
    /**
     * Unlike startInputWithState, this takes no value or callbacks.
     */
    void startInput();

    /** Starts a session for value: edit commands go to onEditCommand, editor actions to onImeAction. */
    void startInputWithState(TextFieldValue value, ImeAction imeAction, EditCommandCallback onEditCommand, LambdaFunction onImeAction);

    void stopInput();

    void showKeyboard();

    void hideKeyboard();

    /** The field's value changed from oldState (null when unknown) to newState. */
    void updateState(TextFieldValue oldState, TextFieldValue newState);

    /** Layout facts for the cursor anchor reports the input method may ask for. */
    void updateInputState(TextFieldValue inputState, InputConnectionProvider offsetMapping, ImeOptionsProvider layout,
            KeyFilter toRootTransform, Rect2 selectionRect, Rect2 composeRect);

    /** The cursor's rectangle in the view, so the view can bring it on screen. */
    void notifyCursorRect(Rect2 rect);

    /** Same as startInputWithState, under the name the text field's session effect uses. */
    default void start(TextFieldValue value, ImeAction imeAction, EditCommandCallback onEditCommand, LambdaFunction onImeAction) {
        // Both names lead to startInputWithState, so an implementation only needs to provide that
        // one.
        startInputWithState(value, imeAction, onEditCommand, onImeAction);
    }
}

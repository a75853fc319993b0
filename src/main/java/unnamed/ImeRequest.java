package unnamed;

/** What a text input session asks of the input method; requests are queued and handled together. */
public enum ImeRequest {
    /**
     * StopInput undoes StartInput; HideKeyboard undoes ShowKeyboard.
     */
    StartInput,
    StopInput,
    ShowKeyboard,
    HideKeyboard
}

/*
 * Turns each input method call into an EditCommand and collects the commands in a batch whose
 * nesting is counted by begin and end calls. When the outermost end is reached, the commands are
 * applied to textFieldValue and the same list is passed to onEditCommands. Every single edit wraps
 * itself in its own begin/end pair, so outside a batch the input method opened, it is applied at
 * once. Reads such as text around the cursor, selected text, extracted text and caps mode come
 * straight from textFieldValue, so inside an open batch they see the value from before the pending
 * commands.
 */
package unnamed;

import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The input connection a focused text field gives the input method: each IME call (commit,
 * compose, delete around the cursor, select, keys, editor actions, the text menu's cut, copy,
 * paste and select all) becomes edit commands that are
 * applied to the value the connection holds and handed, in batches, to onEditCommands (a
 * LambdaFunction of List of EditCommand); onImeAction gets the editor action code. textFieldValue
 * is kept current by the session; an inactive (closed) connection ignores calls.
 */
public final class ImeInputConnection extends BaseInputConnection {
    /**
     * Replaced with the applied result each time an outermost batch ends.
     */
    public TextFieldValue textFieldValue;
    /**
     * Once false, add, beginBatchEdit, sendKeyEvent, performEditorAction and
     * performContextMenuAction return false; the read methods do not check it.
     */
    public boolean active = true;
    /**
     * Set by getExtractedText from the monitor flag; the token is kept only while that flag is
     * set.
     */
    public boolean extractedTextMonitorMode;
    public int extractedTextToken;
    public final LambdaFunction onEditCommands;
    public final LambdaFunction onImeAction;
    /**
     * Commands not yet applied; they wait here until batchDepth returns to zero.
     */
    private final ArrayList<EditCommand> batch = new ArrayList<>();
    private int batchDepth;

    private final View view;

    public ImeInputConnection(View view, TextFieldValue initial, LambdaFunction onEditCommands, LambdaFunction onImeAction) {
        // false tells BaseInputConnection this is not a full editor.
        super(view, false);
        this.view = view;
        this.textFieldValue = initial;
        this.onEditCommands = onEditCommands;
        this.onImeAction = onImeAction;
    }

    /**
     * The connection for a started session: fills outAttrs from its value (text, multi-line,
     * selection), registers the connection with the session so state updates reach it.
     */
    public static ImeInputConnection create(TextInputSession session, EditorInfo outAttrs) {
        TextFieldValue value = session.textValue;
        // Multi-line text, which matches Enter committing a newline in sendKeyEvent.
        outAttrs.inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        // No action key, and no fullscreen extract mode.
        outAttrs.imeOptions = EditorInfo.IME_ACTION_NONE | EditorInfo.IME_FLAG_NO_FULLSCREEN;
        outAttrs.initialSelStart = TextRange.getStart(value.selection);
        outAttrs.initialSelEnd = TextRange.getEnd(value.selection);
        // The session's compositionState becomes the edit-command callback and lastSentState
        // becomes the editor-action callback.
        ImeInputConnection connection = new ImeInputConnection(session.view, value, session.compositionState, session.lastSentState);
        // Held weakly, so the session's list does not keep the connection alive.
        session.sessionRefs.add(new WeakReference<>(connection));
        return connection;
    }

    /**
     * Returns false and queues nothing once inactive; otherwise the command joins any open batch
     * or is applied right away.
     */
    private boolean add(EditCommand command) {
        if (!active) {
            return false;
        }
        beginBatchEdit();
        batch.add(command);
        endBatchEdit();
        return true;
    }

    @Override
    public boolean beginBatchEdit() {
        // When inactive, nothing is counted, so a later end cannot apply a stale batch.
        if (!active) {
            return false;
        }
        batchDepth++;
        return true;
    }

    /** The outermost end applies the batch to the held value and sends it on. */
    @Override
    public boolean endBatchEdit() {
        // Never drops below zero, so an unmatched end cannot leave the count negative.
        if (batchDepth > 0) {
            batchDepth--;
        }
        if (batchDepth == 0 && !batch.isEmpty()) {
            // The copy is what gets applied and handed on, so clearing batch does not empty the
            // list the callback keeps.
            List<EditCommand> commands = new ArrayList<>(batch);
            batch.clear();
            textFieldValue = EditCommand.applyAll(textFieldValue, commands);
            if (onEditCommands != null) {
                onEditCommands.invoke(commands);
            }
        }
        // true means a batch is still open.
        return batchDepth > 0;
    }

    @Override
    public void closeConnection() {
        // Pending commands are dropped unapplied and the nesting count is reset.
        batch.clear();
        batchDepth = 0;
        active = false;
    }

    @Override
    public boolean commitText(CharSequence text, final int newCursorPosition) {
        // Converted to a String now, so later changes to the CharSequence do not affect the queued
        // command.
        final String inserted = text.toString();
        return add(new EditCommand() {
            @Override
            public void apply(EditBuffer buffer) {
                int start;
                int end;
                // Commit replaces the composition if there is one; otherwise it replaces the
                // selection, in either direction.
                if (buffer.hasComposition()) {
                    start = buffer.compositionStart;
                    end = buffer.compositionEnd;
                } else {
                    start = Math.min(buffer.selectionStart, buffer.selectionEnd);
                    end = Math.max(buffer.selectionStart, buffer.selectionEnd);
                }
                buffer.replace(start, end, inserted);
                // A positive position counts from the end of the inserted text; zero or less
                // counts from its start. For example, start 2 with "abc" at 1 gives 2+3+1-1 = 5,
                // right after the text, and at -1 it gives 1.
                int cursor = newCursorPosition > 0 ? start + inserted.length() + newCursorPosition - 1 : start + newCursorPosition;
                // Clamped to the buffer, so a large offset lands at the text's end and a negative
                // one at 0.
                cursor = Math.max(0, Math.min(cursor, buffer.length()));
                buffer.setSelection(cursor, cursor);
            }
        });
    }

    @Override
    public boolean setComposingText(CharSequence text, int newCursorPosition) {
        return add(new SetComposingTextCommand(text.toString(), newCursorPosition));
    }

    @Override
    public boolean setComposingRegion(final int start, final int end) {
        return add(new EditCommand() {
            @Override
            public void apply(EditBuffer buffer) {
                buffer.setComposingRegion(start, end);
            }
        });
    }

    @Override
    public boolean finishComposingText() {
        return add(new FinishComposingTextCommand());
    }

    @Override
    public boolean deleteSurroundingText(final int beforeLength, final int afterLength) {
        return add(new EditCommand() {
            @Override
            public void apply(EditBuffer buffer) {
                // The text after the selection is deleted first, so the offsets used before the
                // selection are not shifted. For example, selection 3..5 with before 2 and after 1
                // deletes 5..6, then 1..3. The selection's own text stays.
                int selEnd = Math.max(buffer.selectionStart, buffer.selectionEnd);
                buffer.delete(selEnd, Math.min(buffer.length(), selEnd + afterLength));
                int selStart = Math.min(buffer.selectionStart, buffer.selectionEnd);
                buffer.delete(Math.max(0, selStart - beforeLength), selStart);
            }
        });
    }

    @Override
    public boolean setSelection(final int start, final int end) {
        return add(new EditCommand() {
            @Override
            public void apply(EditBuffer buffer) {
                buffer.setSelection(start, end);
            }
        });
    }

    /** Backspace: the selection, else the composition's last character, else the one before the cursor. */
    private boolean backspace() {
        return add(new EditCommand() {
            @Override
            public void apply(EditBuffer buffer) {
                // With a composition, the whole composing span is deleted and the selection is
                // left alone.
                if (buffer.hasComposition()) {
                    buffer.delete(buffer.compositionStart, buffer.compositionEnd);
                    return;
                }
                int start = Math.min(buffer.selectionStart, buffer.selectionEnd);
                int end = Math.max(buffer.selectionStart, buffer.selectionEnd);
                if (start != end) {
                    buffer.delete(start, end);
                } else if (start > 0) {
                    // Steps back one code point, so a surrogate pair is removed as a whole.
                    int before = Character.offsetByCodePoints(buffer.gapBuffer, start, -1);
                    buffer.delete(before, start);
                }
            }
        });
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        if (!active) {
            return false;
        }
        // Only key-down acts; other actions are reported as handled and make no edit.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return true;
        }
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DEL:
                return backspace();
            case KeyEvent.KEYCODE_FORWARD_DEL:
                // Deletes one char after the selection's end.
                return deleteSurroundingText(0, 1);
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT: {
                // Moves from the selection's end, collapsing the selection. It reads
                // textFieldValue, so edits still pending in a batch are not counted. For example,
                // selection 2..5 with left gives 4..4.
                int cursor = TextRange.getEnd(textFieldValue.selection) + (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT ? -1 : 1);
                cursor = Math.max(0, Math.min(cursor, textFieldValue.text.length()));
                return setSelection(cursor, cursor);
            }
            case KeyEvent.KEYCODE_ENTER:
                return commitText("\n", 1);
            default:
                int unicode = event.getUnicodeChar();
                // A zero Unicode value means the key has no character, so false is returned and
                // the key is not consumed. toChars turns a supplementary code point into two
                // chars.
                if (unicode != 0) {
                    return commitText(new String(Character.toChars(unicode)), 1);
                }
                return false;
        }
    }

    @Override
    public boolean performEditorAction(int editorAction) {
        if (!active) {
            return false;
        }
        if (onImeAction != null) {
            // The callback gets the code boxed; true is returned even when no callback is set.
            onImeAction.invoke(Integer.valueOf(editorAction));
        }
        return true;
    }

    @Override
    public CharSequence getTextBeforeCursor(int length, int flags) {
        String text = textFieldValue.text.text;
        int start = TextRange.getMin(textFieldValue.selection);
        // For example, selection 3..6 with length 5 gives the text 0..3, cut short at the start of
        // the text.
        return text.substring(Math.max(0, start - length), start);
    }

    @Override
    public CharSequence getTextAfterCursor(int length, int flags) {
        String text = textFieldValue.text.text;
        int end = TextRange.getMax(textFieldValue.selection);
        // Cut short at the text's end.
        return text.substring(end, Math.min(text.length(), end + length));
    }

    @Override
    public CharSequence getSelectedText(int flags) {
        long selection = textFieldValue.selection;
        if (TextRange.isCollapsed(selection)) {
            // With a collapsed selection there is nothing selected, so null is returned.
            return null;
        }
        return textFieldValue.text.text.substring(TextRange.getMin(selection), TextRange.getMax(selection));
    }

    @Override
    public ExtractedText getExtractedText(ExtractedTextRequest request, int flags) {
        extractedTextMonitorMode = (flags & GET_EXTRACTED_TEXT_MONITOR) != 0;
        if (extractedTextMonitorMode) {
            // A null request gives token 0.
            extractedTextToken = request != null ? request.token : 0;
        }
        ExtractedText extracted = new ExtractedText();
        extracted.text = textFieldValue.text.text;
        extracted.startOffset = 0;
        extracted.partialEndOffset = textFieldValue.text.length();
        // -1 here, with the end set to the length, sends the whole text instead of a changed
        // range.
        extracted.partialStartOffset = -1;
        extracted.selectionStart = TextRange.getMin(textFieldValue.selection);
        extracted.selectionEnd = TextRange.getMax(textFieldValue.selection);
        // Single-line is reported only while the text has no newline.
        extracted.flags = textFieldValue.text.text.indexOf('\n') >= 0 ? 0 : ExtractedText.FLAG_SINGLE_LINE;
        return extracted;
    }

    @Override
    public int getCursorCapsMode(int reqModes) {
        // The caps mode is worked out at the selection's start.
        return android.text.TextUtils.getCapsMode(textFieldValue.text.text, TextRange.getMin(textFieldValue.selection), reqModes);
    }

    /**
     * The text menu actions: select all, and cut, copy and paste through the system clipboard
     * (copy and cut take the selection; paste replaces it with the clip's text).
     */
    @Override
    public boolean performContextMenuAction(int id) {
        if (!active) {
            return false;
        }
        String text = textFieldValue.text.text;
        long selection = textFieldValue.selection;
        // May be null; only copy, cut and paste need it.
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) view.getContext()
                .getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        switch (id) {
            case android.R.id.selectAll:
                // Goes through setSelection, so it is queued and applied like any other edit.
                return setSelection(0, text.length());
            case android.R.id.copy:
            case android.R.id.cut:
                // There is nothing to copy without a selection, so false is returned and the
                // clipboard is not changed.
                if (TextRange.isCollapsed(selection) || clipboard == null) {
                    return false;
                }
                clipboard.setPrimaryClip(android.content.ClipData.newPlainText("text",
                        text.substring(TextRange.getMin(selection), TextRange.getMax(selection))));
                // Copy ends here with true. Cut then commits empty text, which deletes the
                // selection when there is no composition.
                return id == android.R.id.copy || commitText("", 1);
            case android.R.id.paste:
                // A missing clipboard, no clip or a clip with no items gives false with no edit.
                if (clipboard == null || !clipboard.hasPrimaryClip() || clipboard.getPrimaryClip().getItemCount() == 0) {
                    return false;
                }
                // The first item is turned into text; commitText then replaces the selection or
                // composition and puts the cursor after the pasted text.
                CharSequence pasted = clipboard.getPrimaryClip().getItemAt(0).coerceToText(view.getContext());
                return commitText(pasted, 1);
            default:
                return false;
        }
    }
}

/*
 * Bridges a view's text field to the Android input method. The start, stop, show and hide calls
 * only queue ImeRequest values, and one SwitchRunnable at a time is handed to the executor to
 * process them. updateState keeps the current TextFieldValue, pushes it to every still-live input
 * connection, and then tells InputMethodManager to restart input, to update selection and
 * extracted text, or nothing at all. Cursor-anchor inputs live in platformSession and are written
 * and cleared under its lock. stopInput puts back the placeholder callbacks the constructor
 * installs.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.InputMethodManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class TextInputSession implements PlatformTextInput {
    public final View view;
    public final ImeBridge imeBridge;
    public final TaskExecutor executor;
    /**
     * Replaced by startInputWithState and reset by stopInput to the same placeholder the
     * constructor installs; lastSentState follows the same pattern.
     */
    public LambdaFunction compositionState;
    public LambdaFunction lastSentState;
    /**
     * Set by startInputWithState and cleared by stopInput; startInput does not change it.
     */
    public boolean started;
    /**
     * Last cursor rectangle in whole pixels; it is null until notifyCursorRect runs and again
     * after stopInput.
     */
    public Rect cursorRect;
    public TextFieldValue textValue;
    public ImeAction imeAction;
    /**
     * Weak references to input connections; the loops skip any entry whose connection has been
     * cleared.
     */
    public final ArrayList sessionRefs;
    public final Lazy imeManagerLazy;
    public final PlatformSessionState platformSession;
    public final RequestQueue requestQueue;
    /**
     * Runnable already handed to the executor; while it is set, enqueueRequest schedules no other
     * runnable.
     */
    public SwitchRunnable pendingUpdate;

    public TextInputSession(View view, OwnerView viewBridge, TaskExecutor executor) {
        ImeBridge imeBridge2 = new ImeBridge(view);
        this.view = view;
        this.imeBridge = imeBridge2;
        this.executor = executor;
        this.compositionState = new DefaultImeCallback(5);
        this.lastSentState = new DefaultImeCallback(6);
        // Starts with empty text and a zero selection until startInputWithState supplies the real
        // value.
        this.textValue = new TextFieldValue(4, TextRange.ZERO, "");
        this.imeAction = ImeAction.DEFAULT;
        this.sessionRefs = new ArrayList();
        // The InputMethodManager lookup waits until first use; NONE mode does no locking.
        this.imeManagerLazy = SharedFunctions.lazyOf(LazyThreadSafetyMode.NONE, new SessionLambda(17, this));
        this.platformSession = new PlatformSessionState(viewBridge, imeBridge2);
        // Request buffer whose backing array starts with room for 16 entries.
        this.requestQueue = new RequestQueue(new ImeRequest[16]);
    }

    @Override // unnamed.PlatformTextInput
    public final void startInput() {
        enqueueRequest(ImeRequest.StartInput);
    }

    @Override // unnamed.PlatformTextInput
    public final void updateState(TextFieldValue oldState, TextFieldValue newState) {
        // True when the selection or composition differs from the value stored before this call,
        // for example when the cursor moves from 3 to 5.
        boolean selectionChanged = (TextRange.rangesEqual(this.textValue.selection, newState.selection) && PathUtils.areEqual(this.textValue.composition, newState.composition)) ? false : true;
        this.textValue = newState;
        // Every live connection receives newState before any of the IME notifications below.
        int size = this.sessionRefs.size();
        for (int i = 0; i < size; i++) {
            ImeInputConnection connection = (ImeInputConnection) ((WeakReference) this.sessionRefs.get(i)).get();
            if (connection != null) {
                connection.textFieldValue = newState;
            }
        }
        PlatformSessionState platformSessionState = this.platformSession;
        // Clears the six cursor-anchor inputs under the same lock that updateInputState uses to
        // write them.
        synchronized (platformSessionState.lock) {
            platformSessionState.inputState = null;
            platformSessionState.inputConnectionProvider = null;
            platformSessionState.imeOptionsProvider = null;
            platformSessionState.keyFilter = KeyFilters.NONE;
            platformSessionState.selectionRect = null;
            platformSessionState.composeRect = null;
        }
        // Equal old and new values mean the text is unchanged, so the IME hears only about a
        // selection or composition that moved relative to the stored value.
        if (PathUtils.areEqual(oldState, newState)) {
            if (selectionChanged) {
                ImeBridge imeBridge = this.imeBridge;
                int clippedStart = TextRange.getMin(newState.selection);
                int clippedEnd = TextRange.getMax(newState.selection);
                TextRange composition = this.textValue.composition;
                // A value of -1 tells updateSelection there is no composing region.
                int clippedComposingStart = composition != null ? TextRange.getMin(composition.packedValue) : -1;
                TextRange composition2 = this.textValue.composition;
                int clippedComposingEnd = composition2 != null ? TextRange.getMax(composition2.packedValue) : -1;
                ((InputMethodManager) ((Lazy) imeBridge.imeManager).getValue()).updateSelection((View) imeBridge.view, clippedStart, clippedEnd, clippedComposingStart, clippedComposingEnd);
                return;
            }
            return;
        }
        // Restarts input when the text changed, or when the selection stayed the same but the
        // composition changed; a null oldState skips this check and goes to the per-connection
        // update.
        if (oldState != null && (!PathUtils.areEqual(oldState.annotatedText.text, newState.annotatedText.text) || (TextRange.rangesEqual(oldState.selection, newState.selection) && !PathUtils.areEqual(oldState.composition, newState.composition)))) {
            ImeBridge imeBridge = this.imeBridge;
            ((InputMethodManager) ((Lazy) imeBridge.imeManager).getValue()).restartInput((View) imeBridge.view);
            return;
        }
        int size2 = this.sessionRefs.size();
        for (int i2 = 0; i2 < size2; i2++) {
            ImeInputConnection ref = (ImeInputConnection) ((WeakReference) this.sessionRefs.get(i2)).get();
            if (ref != null) {
                TextFieldValue currentValue = this.textValue;
                ImeBridge imeWrapper = this.imeBridge;
                if (ref.active) {
                    ref.textFieldValue = currentValue;
                    // Extracted text goes only to connections monitoring it, tagged with that
                    // connection's token.
                    if (ref.extractedTextMonitorMode) {
                        int token = ref.extractedTextToken;
                        ExtractedText extractedText = UiHelpers.toExtractedText(currentValue);
                        ((InputMethodManager) ((Lazy) imeWrapper.imeManager).getValue()).updateExtractedText((View) imeWrapper.view, token, extractedText);
                    }
                    TextRange composition = currentValue.composition;
                    long selection = currentValue.selection;
                    int composingStart = composition != null ? TextRange.getMin(composition.packedValue) : -1;
                    TextRange composition2 = currentValue.composition;
                    int composingEnd = composition2 != null ? TextRange.getMax(composition2.packedValue) : -1;
                    int selectionStart = TextRange.getMin(selection);
                    int selectionEnd = TextRange.getMax(selection);
                    ((InputMethodManager) ((Lazy) imeWrapper.imeManager).getValue()).updateSelection((View) imeWrapper.view, selectionStart, selectionEnd, composingStart, composingEnd);
                }
            }
        }
    }

    @Override // unnamed.PlatformTextInput
    public final void showKeyboard() {
        enqueueRequest(ImeRequest.ShowKeyboard);
    }

    @Override // unnamed.PlatformTextInput
    public final void updateInputState(TextFieldValue inputState, InputConnectionProvider inputConnectionProvider, ImeOptionsProvider imeOptionsProvider, KeyFilter keyFilter, Rect2 selectionRect, Rect2 composeRect) {
        PlatformSessionState platformSessionState = this.platformSession;
        // Writes all six inputs together, then recomputes cursor anchor info right away if
        // monitoring is on or an immediate update is pending.
        synchronized (platformSessionState.lock) {
            platformSessionState.inputState = inputState;
            platformSessionState.inputConnectionProvider = inputConnectionProvider;
            platformSessionState.imeOptionsProvider = imeOptionsProvider;
            platformSessionState.keyFilter = keyFilter;
            platformSessionState.selectionRect = selectionRect;
            platformSessionState.composeRect = composeRect;
            if (platformSessionState.monitorEnabled || platformSessionState.pendingImmediateRequest) {
                platformSessionState.updateCursorAnchorInfo();
            }
        }
    }

    @Override // unnamed.PlatformTextInput
    public final void hideKeyboard() {
        enqueueRequest(ImeRequest.HideKeyboard);
    }

    @Override // unnamed.PlatformTextInput
    public final void stopInput() {
        // Resets the callbacks and the cursor before queueing StopInput; the stored textValue is
        // kept.
        this.started = false;
        this.compositionState = new DefaultImeCallback(5);
        this.lastSentState = new DefaultImeCallback(6);
        this.cursorRect = null;
        enqueueRequest(ImeRequest.StopInput);
    }

    @Override // unnamed.PlatformTextInput
    public final void notifyCursorRect(Rect2 rect) {
        // Rounds each edge to whole pixels, so a left edge of 10.6 becomes 11.
        int left = MathUtils.roundToInt(rect.left);
        int top = MathUtils.roundToInt(rect.top);
        int right = MathUtils.roundToInt(rect.right);
        int bottom = MathUtils.roundToInt(rect.bottom);
        this.cursorRect = new Rect(left, top, right, bottom);
        // cursorRect was just assigned, so only a non-empty sessionRefs list stops the request;
        // with no connections, the view is asked to bring the cursor on screen.
        if (!this.sessionRefs.isEmpty() || this.cursorRect == null) {
            return;
        }
        // The view gets a copy, so cursorRect stays a separate object.
        Rect r = new Rect(this.cursorRect);
        this.view.requestRectangleOnScreen(r);
    }

    @Override // unnamed.PlatformTextInput
    public final void startInputWithState(TextFieldValue textValue, ImeAction imeAction, EditCommandCallback editConfig, LambdaFunction onImeStateChange) {
        // Stores the value, action and callbacks first; plain startInput queues the same request
        // without replacing any of them.
        this.started = true;
        this.textValue = textValue;
        this.imeAction = imeAction;
        this.compositionState = editConfig;
        this.lastSentState = onImeStateChange;
        enqueueRequest(ImeRequest.StartInput);
    }

    public final void enqueueRequest(ImeRequest request) {
        // Every request is queued, but a runnable is created and executed only when none is
        // pending, so a burst such as show followed by hide shares one runnable.
        this.requestQueue.add(request);
        if (this.pendingUpdate == null) {
            SwitchRunnable runnable = new SwitchRunnable(13, this);
            this.executor.execute(runnable);
            this.pendingUpdate = runnable;
        }
    }
}

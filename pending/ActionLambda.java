/*
 * Bundles six unrelated callbacks into one class. The constructor stores up to four captured
 * objects and a selector, and invoke casts those captures and its one argument to the types the
 * chosen branch needs. The branches open a web link, settle an animated selection value, rebuild a
 * control UI state, start a text input session, advance a group of transition animations frame by
 * frame, and drive a fling-style scroll. Each capture slot means something different per selector,
 * so a capture list built for one selector fails with ClassCastException under another.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class ActionLambda implements LambdaFunction {
    /**
     * Chooses the branch of invoke. Values 0 to 5 pick their own case, and any other value falls
     * through to the scroll branch.
     */
    public final int selector;
    /**
     * The four capture fields hold objects whose types depend on selector; the casts at the top of
     * each branch show what each slot must contain.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;

    /**
     * Runs the branch chosen by selector, with p as the per-call argument. Branches 2, 3 and 5
     * return a built object; every other branch returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object p) {
        switch (this.selector) {
            case 0: {
                Context context = (Context) this.primary;
                ControllerProvider scope = (ControllerProvider) this.secondary;
                HostService host = (HostService) this.tertiary;
                String hostName = (String) this.quaternary;
                LinkDestination destination = (LinkDestination) p;
                Object createFailure;
                // Any Throwable from parsing the URL or starting the activity, such as no
                // installed app being able to handle the link, is caught and turned into a
                // LoadFailure instead of propagating.
                try {
                    String url = destination.url;
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    // The BROWSABLE category limits the match to activities that accept links
                    // opened from a browser-like context.
                    intent.addCategory("android.intent.category.BROWSABLE");
                    context.startActivity(intent);
                    createFailure = Unit.INSTANCE;
                } catch (Throwable th) {
                    createFailure = new LoadFailure(th);
                }

                Throwable exception = ResultUtils.exceptionOrNull(createFailure);
                // When opening the link failed, this launches OpenFailureLambda on scope with host
                // and hostName. The failure is handled asynchronously rather than inside this
                // callback, and the branch still returns Unit.
                if (exception != null) {
                    CoroutineLauncher.launch(scope, null, null,
                            new OpenFailureLambda(host, hostName, null, 0), 3);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                SelectionTarget annotatedText = (SelectionTarget) this.primary;
                DisplayState displayState = (DisplayState) this.secondary;
                LambdaFunction afterSelectionChange = (LambdaFunction) this.tertiary;
                BooleanHolder hasSelectionChanged = (BooleanHolder) this.quaternary;
                AnimationRun controller = (AnimationRun) p;
                AnimationUtils.bind(controller, annotatedText.state);
                ObservableValue valueState = controller.valueState;
                // coerce may map the running value to a different allowed value. If it does, the
                // coerced value wins: both states receive it, the callback runs, the animation run
                // is cancelled and hasSelectionChanged records the change. If the value is already
                // allowed, only the callback runs and the animation continues.
                Object coerced = annotatedText.coerce(valueState.getValue());
                if (!PathUtils.areEqual(coerced, valueState.getValue())) {
                    annotatedText.state.value.setValue(coerced);
                    displayState.value.setValue(coerced);
                    // The callback runs on both paths; when coercion changed the value, it runs
                    // only after both states hold the coerced value.
                    if (afterSelectionChange != null)
                        afterSelectionChange.invoke(annotatedText);
                    controller.cancel();
                    hasSelectionChanged.value = true;
                } else {
                    if (afterSelectionChange != null)
                        afterSelectionChange.invoke(annotatedText);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ControlStatus status = (ControlStatus) this.primary;
                ControlViewModel viewModel = (ControlViewModel) this.secondary;
                ControlUiState previousState = (ControlUiState) this.tertiary;
                CleanupState cleanupState = (CleanupState) this.quaternary;
                ControlUiState state = (ControlUiState) p;
                // The error message is built afresh from the repository each time this branch
                // runs.
                ErrorMessage errorMessage = new ErrorMessage(Formatters.format(viewModel.repository.load()));
                ItemSelection selection = new ItemSelection();
                boolean busy = previousState.busy;
                ProgressInfo progress = previousState.progress;
                CleanupStatus cleanupStatus = cleanupState.status;
                CleanupDetails details = cleanupState.details;
                // removalPending is true only for the REMOVAL_PENDING status; every other status
                // gives false.
                boolean removalPending = cleanupStatus == CleanupStatus.REMOVAL_PENDING;
                String message = cleanupState.message;
                // An empty message falls back to defaultMessage. For example, "" shows
                // defaultMessage, while "Done" shows "Done".
                String shownMessage = message.length() == 0 ? cleanupState.defaultMessage : message;
                boolean active = cleanupState.active;
                // Starts from the incoming state and overrides fields: status comes from the
                // capture, a fresh ItemSelection replaces the selection, busy and progress are
                // carried over from previousState, cleanup status, details, the pending flag and
                // active come from cleanupState, and activity is set to IDLE.
                return ControlUiState.copy(state, false, status, null, false, false, shownMessage, errorMessage, false, 0,
                        selection, false, false, false, busy, progress,
                        cleanupStatus, details, ActivityState.IDLE, removalPending, active, false,
                        false, false, false, null, 0.0f, null,
                        null, null, null, null, null,
                        null, null, -9432040, 7);
            }
            case 3: {
                TextFieldDecorationScopeImpl decorationScope = (TextFieldDecorationScopeImpl) this.primary;
                BasicTextFieldState state = (BasicTextFieldState) this.secondary;
                TextFieldValue textFieldValue = (TextFieldValue) this.tertiary;
                ImeAction imeAction = (ImeAction) this.quaternary;
                EffectScope effectScope = (EffectScope) p;
                // When the decoration scope is inactive, no session is started and only the
                // dispose result is returned.
                if (decorationScope.isActive()) {
                    TextFieldNode node = decorationScope.node;
                    StateUpdateAction keyEventHandler = decorationScope.keyEventHandler;
                    StateUpdateAction stateUpdate = decorationScope.stateUpdate;
                    // The session wrapper needs the input session, but that session exists only
                    // after the input service starts. The wrapper therefore gets this holder now,
                    // and the holder is filled with the session further down.
                    FileRef ref = new FileRef(0);
                    SessionWrapper platformSessionWrapper = new SessionWrapper(
                            node,
                            keyEventHandler,
                            ref,
                            24
                    );
                    // Order matters here. The input service starts first, then the session is
                    // built around it, then that same session is published to state.sessionRef,
                    // the holder and the decoration scope.
                    PlatformTextInput inputService = state.inputService;
                    inputService.start(textFieldValue, imeAction, platformSessionWrapper, stateUpdate);
                    InputSession inputSession =
                            new InputSession(
                                    state,
                                    inputService
                            );
                    state.sessionRef.set(inputSession);
                    ref.value = inputSession;
                    decorationScope.inputSession = inputSession;
                }
                // Returned in both the active and the inactive case.
                return new DisposeResult(1);
            }
            case 4: {
                ValueState valueHolder = (MutableValueState) this.primary;
                TransitionGroup animation = (TransitionGroup) this.tertiary;
                FloatHolder prevTime = (FloatHolder) this.quaternary;
                ControllerProvider prevAnimation = (ControllerProvider) this.secondary;
                long frameTime = (Long) p;
                ValueState current = (ValueState) valueHolder.getValue();
                // When valueHolder holds a ValueState, its number is used as the playtime instead
                // of the frame time; otherwise the frame time p is used.
                long playtimeMillis = current != null ? ((Number) current.getValue()).longValue() : frameTime;
                long startTime = animation.startTime;
                ObjectVector animations = animation.animations;
                // Every animation restarts when the group has never started (startTime is still
                // Long.MIN_VALUE) or when the duration scale read from the context differs from
                // the one recorded in prevTime. The new scale is then recorded, so the next frame
                // does not restart again.
                if (startTime == Long.MIN_VALUE
                        || prevTime.value != AnimationUtils.durationScale(prevAnimation.getContext())) {
                    animation.startTime = frameTime;
                    Object[] elements = animations.items;
                    int size = animations.size;
                    for (int i = 0; i < size; i++) {
                        Object element = elements[i];
                        TransitionAnimation transition = (TransitionAnimation) element;
                        transition.restart = true;
                    }
                    prevTime.value = AnimationUtils.durationScale(prevAnimation.getContext());
                }
                float scale = prevTime.value;
                // A scale of zero skips animation: each animation jumps straight to its target
                // value and is marked to restart.
                if (scale == 0.0f) {
                    Object[] elements = animations.items;
                    int size = animations.size;
                    for (int i = 0; i < size; i++) {
                        Object element = elements[i];
                        TransitionAnimation transition = (TransitionAnimation) element;
                        Object end = transition.spec.targetValue;
                        transition.currentValue.setValue(end);
                        transition.restart = true;
                    }
                } else {
                    // Elapsed time is divided by the scale. For example, playtimeMillis 1000,
                    // startTime 400 and scale 2 give playtime 300, while scale 0.5 would give
                    // 1200.
                    long playtime = (long) ((playtimeMillis - animation.startTime) / scale);
                    Object[] elements = animations.items;
                    int size = animations.size;
                    boolean allFinished = true;
                    for (int i = 0; i < size; i++) {
                        Object element = elements[i];
                        TransitionAnimation transition = (TransitionAnimation) element;
                        if (!transition.finished) {
                            transition.owner.refreshing.setValue(Boolean.FALSE);
                            // A restarting animation takes the current playtime as its own zero,
                            // so its transitionPlayTime starts at 0.
                            if (transition.restart) {
                                transition.restart = false;
                                transition.startOffset = playtime;
                            }
                            long transitionPlayTime = playtime - transition.startOffset;
                            Object value = transition.spec.valueAt(transitionPlayTime);
                            transition.currentValue.setValue(value);
                            transition.finished = transition.spec.isFinishedAt(transitionPlayTime);
                        }
                        // Checked after the update, so an animation that finishes on this frame
                        // already counts as finished.
                        if (!transition.finished) {
                            allFinished = false;
                        }
                    }
                    // running stays true while at least one animation is unfinished. It turns
                    // false once all are finished, and an empty group also sets it false.
                    animation.running.setValue(!allFinished);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                AnimationEntry self = (AnimationEntry) this.primary;
                TransitionRoot infiniteTransition = (TransitionRoot) this.secondary;
                ValueConverter typeConverter = (ValueConverter) this.tertiary;
                SpecSource animationSpec = (SpecSource) this.quaternary;
                EffectScope effectScope = (EffectScope) p;
                // Replaces any previous pending queue on self, then returns a DisposeAction built
                // around self.
                self.pending = new PendingQueue(infiniteTransition, typeConverter, animationSpec);
                return new DisposeAction(9, self);
            }
            default: {
                FloatHolder lastFrameTime = (FloatHolder) this.primary;
                ScrollConsumer fling = (ScrollConsumer) this.secondary;
                ScrollScope scrollScope = (ScrollScope) this.tertiary;
                DrawLambda consumeFrameMillis = (DrawLambda) this.quaternary;
                AnimationRun run = (AnimationRun) p;
                // delta is how far the animated value has moved since the last amount handed to
                // the scroll. For example, a value of 50 after a last value of 30 gives 20.
                float delta = ((Number) run.valueState.getValue()).floatValue() - lastFrameTime.value;
                // When the value has not moved, the scroll is skipped entirely and only the frame
                // callback runs.
                if (!BaseContinuation.isZero(delta)) {
                    // Stop when the scroll could not consume the whole delta
                    if (!BaseContinuation.isZero(delta - fling.consume(scrollScope, delta))) {
                        run.cancel();
                        return Unit.INSTANCE;
                    }
                    // lastFrameTime advances only when the scroll consumed the whole delta.
                    // Consuming all 20 moves it from 30 to 50; consuming 15 leaves 5 unconsumed,
                    // and the run is cancelled above.
                    lastFrameTime.value += delta;
                }
                // The callback receives the updated position and ends the run by returning true.
                if ((Boolean) consumeFrameMillis.invoke(lastFrameTime.value)) {
                    run.cancel();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * General constructor; the caller picks the selector and supplies the captures in the order
     * that branch expects.
     */
    public ActionLambda(Object primary, Object secondary, Object tertiary, Object quaternary, int selector) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.selector = selector;
    }

    /**
     * Shortcut for the transition-group branch, with selector fixed to 4. The ControllerProvider
     * comes last in the parameter list but is stored in secondary.
     */
    public ActionLambda(MutableValueState primary, TransitionGroup tertiary, FloatHolder quaternary, ControllerProvider secondary) {
        this.primary = primary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.secondary = secondary;
        this.selector = 4;
    }
}

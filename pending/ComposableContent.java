/*
 * Renders one of five composable bodies chosen by kind, when invoked with a Composer and an int
 * flag word, and always returns Unit. Every branch first asks the composer whether to render and
 * otherwise calls skipContent. Click actions and modifier lambdas live in the composer's cache
 * slots. A new one is built and stored when the slot returns the DispatcherHolder.dispatcher
 * marker, and cases 1 to 3 also rebuild when contentState has changed. Case 0 and the default
 * branch read the content function out of contentState on each render, so replacing that value
 * changes what is drawn.
 */
package unnamed;

public final class ComposableContent implements SuspendFunction2 {
    /**
     * Selects the branch in invoke: 0, 1, 2 and 3 each have their own case, and every other value
     * takes the default branch.
     */
    public final int kind;

    /**
     * Holds the content function for case 0 and the default branch, and is the state handed to
     * StateAction in cases 1 to 3.
     */
    public final ValueState contentState;

    public ComposableContent(ValueState contentState, int kind) {
        this.kind = kind;
        this.contentState = contentState;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int kind = this.kind;
        ModifierRoot modifier = ModifierRoot.INSTANCE;
        Unit unit = Unit.INSTANCE;
        Dispatcher dispatcher = DispatcherHolder.dispatcher;
        ValueState contentState = this.contentState;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) arg1;
                int intValue = (Integer) arg2;
                // The flag word is split before the check: for 2 the arguments are 0 and false,
                // for 3 they are 1 and true, and for 0 they are 0 and true.
                if (composer.shouldRender(1 & intValue, (intValue & 3) != 2)) {
                    Object lambda = composer.nextCachedValue();
                    // The lambda stored here captures nothing from this object, so it is built on
                    // the first pass and then reused from the cache slot on later passes.
                    if (lambda == dispatcher) {
                        lambda = new SimpleLambda(11);
                        composer.updateCachedValue(lambda);
                    }
                    // The value in contentState is cast to SuspendFunction2 on every render, so it
                    // must hold a function of that type or the cast throws ClassCastException.
                    Layouts.box(Modifiers.withProperties(modifier, false, (LambdaFunction) lambda), (SuspendFunction2) contentState.getValue(), composer, 0);
                } else {
                    composer.skipContent();
                }
                return unit;
            }

            case 1: {
                Composer composer = (Composer) arg1;
                int intValue = (Integer) arg2;
                if (composer.shouldRender(intValue & 1, (intValue & 3) != 2)) {
                    // Rebuild the cached click action only when the state changed
                    boolean changed = composer.hasChanged(contentState);
                    Object lambda = composer.nextCachedValue();
                    if (changed || lambda == dispatcher) {
                        // Apart from the button call, the int passed to StateAction (6, 8 or 16)
                        // is the only thing that separates cases 1 to 3.
                        lambda = new StateAction(contentState, 6);
                        composer.updateCachedValue(lambda);
                    }
                    UiFunctions.button((ActionFunction) lambda, null, false, null, null, null, null, Layouts.boxContent, composer, 805306368, 510);
                } else {
                    composer.skipContent();
                }
                return unit;
            }

            case 2: {
                Composer composer = (Composer) arg1;
                int intValue = (Integer) arg2;
                if (composer.shouldRender(intValue & 1, (intValue & 3) != 2)) {
                    boolean changed = composer.hasChanged(contentState);
                    Object lambda = composer.nextCachedValue();
                    if (changed || lambda == dispatcher) {
                        lambda = new StateAction(contentState, 8);
                        composer.updateCachedValue(lambda);
                    }
                    // Uses outlinedButton, which takes one fewer null argument than the button
                    // calls in cases 1 and 3.
                    UiFunctions.outlinedButton((ActionFunction) lambda, null, false, null, null, null, ButtonContents.filledContent, composer, 805306368, 510);
                } else {
                    composer.skipContent();
                }
                return unit;
            }

            case 3: {
                Composer composer = (Composer) arg1;
                int intValue = (Integer) arg2;
                if (composer.shouldRender(intValue & 1, (intValue & 3) != 2)) {
                    boolean changed = composer.hasChanged(contentState);
                    Object lambda = composer.nextCachedValue();
                    if (changed || lambda == dispatcher) {
                        lambda = new StateAction(contentState, 16);
                        composer.updateCachedValue(lambda);
                    }
                    UiFunctions.button((ActionFunction) lambda, null, false, null, null, null, null, StreamUtils.buttonContent, composer, 805306368, 510);
                } else {
                    composer.skipContent();
                }
                return unit;
            }

            default: {
                Composer composer = (Composer) arg1;
                int intValue = (Integer) arg2;
                if (composer.shouldRender(intValue & 1, (intValue & 3) != 2)) {
                    Object lambda = composer.nextCachedValue();
                    if (lambda == dispatcher) {
                        lambda = new PropertyLambda(18);
                        composer.updateCachedValue(lambda);
                    }
                    // This branch emits the layout node by hand, and the steps must keep their
                    // order: start the node, create or reuse it, set its properties, run the
                    // content, then end it.
                    ModifierChain chain = Modifiers.withProperties(modifier, false, (LambdaFunction) lambda);
                    LayoutPolicy policy = BoxPolicies.forAlignment(UiConstants.defaultAlignment, false);
                    // Long.hashCode folds the 64-bit key into an int as high half XOR low half, so
                    // a key of 0x100000002 gives 1 ^ 2 = 3.
                    int hashCode = Long.hashCode(composer.compoundKey);
                    LocalsMap locals = composer.currentLocals();
                    ModifierChain materialized = PathUtils.materializeModifier(composer, chain);
                    Constants.defaultSettings.getClass();
                    composer.startNode();
                    // While inserting, a new node comes from layoutNodeFactory; otherwise the
                    // existing node is reused and only its properties are set again.
                    if (composer.inserting) {
                        composer.createNode(NodeFactories.layoutNodeFactory);
                    } else {
                        composer.reuseNode();
                    }
                    NodeUpdater.set(UiConstants.setPolicy, composer, policy);
                    NodeUpdater.set(UiConstants.setLocals, composer, locals);
                    Integer integer = hashCode;
                    NodeUpdater.set(UiConstants.setCompoundKey, composer, integer);
                    NodeUpdater.markUpdated(composer);
                    NodeUpdater.set(UiConstants.setModifier, composer, materialized);
                    ((SuspendFunction2) contentState.getValue()).invoke(composer, 0);
                    // Closes the node opened by startNode; the content call just before it ran,
                    // with 0 as its flag word, while this node was still open.
                    composer.endNode(true);
                } else {
                    composer.skipContent();
                }
                return unit;
            }
        }
    }
}

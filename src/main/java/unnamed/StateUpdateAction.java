/*
 * One callback type whose kind selects what it does to a TextFieldState: 0 sets the cursor on the
 * layout holder, 1 applies a new TextFieldValue, 2 and 3 forward a request payload to the request
 * handler, and any other kind stores a focus flag. Every kind returns Unit except 3, which returns
 * the handler's result.
 */
package unnamed;

import kotlin.Unit;

public final class StateUpdateAction implements LambdaFunction {
    public final int kind;
    public final TextFieldState owner;

    public StateUpdateAction(TextFieldState owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit result = Unit.INSTANCE;
        TextFieldState owner = this.owner;
        switch (kind) {
            case 0:
                Cursor selectionHandle = (Cursor) obj;
                LayoutHolder animator = owner.getLayoutHolder();
                // With no layout holder the cursor is dropped.
                if (animator != null) {
                    animator.cursor = selectionHandle;
                }
                return result;

            case 1:
                TextFieldValue value = (TextFieldValue) obj;
                String newValue = value.content.text;
                TextContent layoutResult = owner.currentContent;
                // Changed text, compared with the current content or with null when there is none,
                // clears the handle state and hides the toolbar if it is shown, otherwise the
                // selection; a value with the same text skips this.
                if (!PathUtils.equal(newValue, layoutResult != null ? layoutResult.text : null)) {
                    HandleState handleState = HandleState.None;
                    owner.handleState.setValue(handleState);

                    StateCell showRect = owner.toolbarVisible;
                    boolean show = ((Boolean) showRect.getValue()).booleanValue();
                    if (show) {
                        showRect.setValue(Boolean.FALSE);
                    } else {
                        owner.selectionVisible.setValue(Boolean.FALSE);
                    }
                }

                // Both ranges are reset to TextRanges.collapsed before the listener sees the new
                // value, and the input session, if any, is updated last with the config.
                long orig = TextRanges.collapsed;
                owner.setRange(orig);
                owner.setPendingRange(orig);
                owner.valueListener.invoke(value);

                InputConfig config = owner.config;

                InputSession activateInputConnection = config.session;
                if (activateInputConnection != null) {
                    activateInputConnection.update(config, null);
                }

                return result;

            case 2:
                RequestEvent isVisible = (RequestEvent) obj;
                RequestHandler request = owner.requestHandler;
                request.handle(isVisible.payload);

                return  result;

            case 3:
                RequestEvent cvScope = (RequestEvent) obj;
                RequestHandler cvRequest = owner.requestHandler;
                return cvRequest.handle(cvScope.payload);

            default:
                Boolean isFocused = (Boolean) obj;

                StateCell  focusState = owner.focusState;
                // booleanValue() throws on a null Boolean before the state is written.
                isFocused.booleanValue();
                focusState.setValue(isFocused);
                return result;
        }
    }
}

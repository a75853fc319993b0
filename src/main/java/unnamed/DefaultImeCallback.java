package unnamed;

/**
 * The callbacks a text input session holds while no text field is attached to it: kind 5 takes a
 * list of edit commands, kind 6 an editor action. Both drop what they get, so late input method
 * events after a session stopped change nothing.
 */
public final class DefaultImeCallback implements EditCommandCallback {
    public final int kind;

    public DefaultImeCallback(int kind) {
        this.kind = kind;
    }

    /**
     * Both kinds ignore the value and return Unit, so kind never changes the behaviour.
     */
    @Override
    public Object invoke(Object value) {
        return kotlin.Unit.INSTANCE;
    }
}

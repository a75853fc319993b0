package unnamed;

/**
 * Observable value: reads made while composing are recorded against the scope being composed,
 * and a write that changes the value invalidates exactly the scopes that read it.
 */
public interface MutableState {
    Object getValue();

    void setValue(Object value);
}

package unnamed;

/**
 * EditCommand as the shrunk text files see it: they apply a command to the edit buffer as
 * dispatch(buffer); apply(buffer), which the rest of the code calls, runs the same body.
 */
public interface EditCommandAlias extends EditCommand {
    void dispatch(EditBuffer buffer);

    @Override
    default void apply(EditBuffer buffer) {
        dispatch(buffer);
    }
}

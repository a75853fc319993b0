package unnamed;

/** Gets each batch of edit commands (a List of EditCommand) that the input method sends to a text field. */
public interface EditCommandCallback extends LambdaFunction {
}

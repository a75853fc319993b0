package unnamed;

/**
 * A job completion handler: called once with the failure cause, or null when the job completed
 * normally.
 */
public interface CompletionBlock extends LambdaFunction {
}

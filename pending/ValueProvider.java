package unnamed;

/**
 * A property descriptor that is also a function, with a getter keyed by object.
 */
public interface ValueProvider extends PropertyDescriptor, LambdaFunction {
    Object get(Object key);
}

/*
 * Property-style callable that returns a value for a given key.
 */
package unnamed;

public interface ValueProvider extends kotlin.reflect.KProperty, LambdaFunction {
    Object get(Object key);
}

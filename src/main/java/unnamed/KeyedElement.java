/*
 * An execution-context element that also reports its ElementKey through getKey.
 */
package unnamed;

public interface KeyedElement extends ExecutionContext {
    ElementKey getKey();
}

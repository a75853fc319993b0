/*
 * Single-method contract that turns a LocalMap into a result object of any type.
 */
package unnamed;

public interface Transformer {
    Object transform(LocalMap input);
}

/*
 * Exposes one shared SpecValue, built with 0, as a static default.
 */
package unnamed;

public abstract class DefaultSpecHolder {
    public static final SpecValue DEFAULT_SPEC = new SpecValue(0);
}

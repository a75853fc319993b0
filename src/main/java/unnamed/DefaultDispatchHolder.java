/*
 * Exposes the DefaultEmptyValue singleton as a shared constant.
 */
package unnamed;

public abstract class DefaultDispatchHolder {
    public static final DefaultEmptyValue DEFAULT = DefaultEmptyValue.INSTANCE;
}

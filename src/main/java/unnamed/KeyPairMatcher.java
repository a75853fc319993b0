/*
 * matches is true only when o equals first() and other equals second(); a null o or other throws.
 */
package unnamed;

public interface KeyPairMatcher
{
    default boolean matches(final Object o, final Object other) {
        return o.equals(this.first()) && other.equals(this.second());
    }
    
    Object first();
    
    Object second();
}

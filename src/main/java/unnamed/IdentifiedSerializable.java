/*
 * Base for serializable function objects that carry an int id, returned by getId; toString hands
 * the object to LambdaRenderer.render for its text form.
 */
package unnamed;

import java.io.Serializable;

public abstract class IdentifiedSerializable implements ArityFunction, Serializable {
    public final int id;

    public IdentifiedSerializable(int id) {
        this.id = id;
    }

    @Override
    public final int getId() {
        return this.id;
    }

    @Override
    public final String toString() {
        ReflectionSupport.INSTANCE.getClass();
        return LambdaRenderer.render(this);
    }
}

/*
 * Shared singleton, created with the number 3 passed to IdentifiedSerializable. Its invoke ignores
 * all three arguments and returns UnitValue.
 */
package unnamed;

public final class ComposableNoOp
extends IdentifiedSerializable
implements SlotContent {

    public static final ComposableNoOp instance = new ComposableNoOp(3);

    public ComposableNoOp(int n) {

        super(n);
    }

    // empty slot content: draws nothing
    @Override
    public final Object invoke(Object object, Object object2, Object object3) {

        return UnitValue.INSTANCE;
    }
}

/*
 * Pops the entry for a key taken from the first argument. When the stack's map has that key, the
 * last saved entry in stack.j becomes stack.e, then map.k runs with the key.
 */
package unnamed;

import java.util.ArrayList;

public final class StackPopInstruction extends uf1 {
    public static final StackPopInstruction INSTANCE = new StackPopInstruction(0, 1, 1);

    @Override // unnamed.uf1
    public final void a(cf0 args, de dexFile, s82 table, pt1 stack, vf1 context) {
        ks1 key = (ks1) args.c(0);
        LinkedObjectMap map = stack.i;
        // A null map or a null from map.g makes this a no-op, so stack.j keeps its entries.
        if (map == null || (cj1) map.g(key) == null) {
            return;
        }
        ArrayList arrayList = stack.j;
        if (arrayList != null) {
            // restores the entry that was current before this one was pushed
            c91 previous = (c91) arrayList.remove(arrayList.size() - 1);
            if (previous != null) {
                stack.e = previous;
            }
        }
        map.k(key);
    }

    public StackPopInstruction(int first, int second, int third) {
        super(first, second, third);
    }
}

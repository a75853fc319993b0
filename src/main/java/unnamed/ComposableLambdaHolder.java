package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.functions.Function7;

/**
 * A composable lambda that stays the same object across passes while its block (the code it
 * runs) can be swapped: calling it opens a restart group with key, records the calling scope when
 * tracked, and calls block with the composer and the changed bits (plus this lambda's own "same" or
 * "different" bits). AboutScreenKt.rememberLambda replaces block and invalidates the recorded
 * scopes when a new, unequal block arrives. Invoked with 0 to 5 parameters before the composer
 * (call(...) is the 5-parameter form under the name some callers use).
 */
public final class ComposableLambdaHolder implements ShrunkSuspendFunction2, SlotContent, Function4<Object, Object, Object, Object, Object>,
        Function5<Object, Object, Object, Object, Object, Object>,
        Function6<Object, Object, Object, Object, Object, Object, Object>,
        Function7<Object, Object, Object, Object, Object, Object, Object, Object> {
    public final int key;
    public final boolean tracked;
    public Object block;
    public RecomposeScope scope;
    public ArrayList scopes;

    public ComposableLambdaHolder(int key, boolean tracked, Object block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    /** Remembers the scope calling this lambda, so a new block can invalidate it. */
    private void trackRead(Composer composer) {
        // An untracked lambda records no scopes, so swapping its block invalidates nothing.
        if (!this.tracked) {
            return;
        }
        RecomposeScope current = composer.currentRecomposeScope();
        if (current == null) {
            return;
        }
        // The scope is marked as used even when it is already recorded below.
        composer.recordUsed(current);
        RecomposeScope last = this.scope;
        // One scope is kept in a field. The list is used only once a second live scope calls. A
        // released scope in the field is simply replaced.
        if (last == null || last == current || last.released) {
            this.scope = current;
            return;
        }
        if (this.scopes == null) {
            this.scopes = new ArrayList();
        }
        // A released entry's slot is reused and a scope already listed is skipped, so the list
        // holds no duplicates.
        for (int i = 0; i < this.scopes.size(); i++) {
            RecomposeScope recorded = (RecomposeScope) this.scopes.get(i);
            if (recorded == current) {
                return;
            }
            if (recorded.released) {
                this.scopes.set(i, current);
                return;
            }
        }
        this.scopes.add(current);
    }

    /** Changed bits of this lambda in parameter slot: 2 (different) or 1 (same), three bits a slot. */
    private int selfBits(Composer composer, int slot) {
        // Slot 0 shifts by 1, e.g. "different" gives 2 << 1 = 4. Slot 2 shifts by 7. Bit 0 is left
        // for the restart flag.
        int bits = composer.changed(this) ? 2 : 1;
        return bits << (slot * 3 + 1);
    }

    private Object call(Object[] params, Composer composer, int changed) {
        composer.startRestartGroup(this.key);
        trackRead(composer);
        // The lambda itself counts as the parameter after the given ones.
        int dirty = changed | selfBits(composer, params.length);
        Object result;
        // The number of parameters decides which FunctionN block is cast to. A block of another
        // arity throws ClassCastException.
        switch (params.length) {
            case 0:
                result = ((Function2) this.block).invoke(composer, Integer.valueOf(dirty));
                break;
            case 1:
                result = ((Function3) this.block).invoke(params[0], composer, Integer.valueOf(dirty));
                break;
            case 2:
                result = ((Function4) this.block).invoke(params[0], params[1], composer, Integer.valueOf(dirty));
                break;
            case 3:
                result = ((Function5) this.block).invoke(params[0], params[1], params[2], composer, Integer.valueOf(dirty));
                break;
            case 4:
                result = ((Function6) this.block).invoke(params[0], params[1], params[2], params[3], composer,
                        Integer.valueOf(dirty));
                break;
            default:
                result = ((Function7) this.block).invoke(params[0], params[1], params[2], params[3], params[4],
                        composer, Integer.valueOf(dirty));
                break;
        }
        // When a scope comes back, it reruns this call.
        RecomposeScope restart = composer.endRestartGroup();
        if (restart != null) {
            restart.block = (nextComposer, ignored) -> {
                // The rerun reuses the same parameters and the original bits with bit 0 set. It
                // runs the block current at that time and registers the scope again.
                call(params, (Composer) nextComposer, changed | 1);
                return Unit.INSTANCE;
            };
        }
        return result;
    }

    /** The call without parameters (invoke(composer, changed) runs it too). */
    @Override
    public Object h(Object composer, Object changed) {
        // changed must be a boxed Integer, or the cast throws.
        return call(new Object[0], (Composer) composer, ((Integer) changed).intValue());
    }

    @Override
    public Object invoke(Object p1, Object composer, Object changed) {
        return call(new Object[] {p1}, (Composer) composer, ((Integer) changed).intValue());
    }

    @Override
    public Object invoke(Object p1, Object p2, Object composer, Object changed) {
        return call(new Object[] {p1, p2}, (Composer) composer, ((Integer) changed).intValue());
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object composer, Object changed) {
        return call(new Object[] {p1, p2, p3}, (Composer) composer, ((Integer) changed).intValue());
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object composer, Object changed) {
        return call(new Object[] {p1, p2, p3, p4}, (Composer) composer, ((Integer) changed).intValue());
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object composer, Object changed) {
        return call(new Object[] {p1, p2, p3, p4, p5}, (Composer) composer, ((Integer) changed).intValue());
    }

    public Object call(Object p1, Object p2, Object p3, Object p4, Object p5, Composer composer, int changed) {
        return call(new Object[] {p1, p2, p3, p4, p5}, composer, changed);
    }
}

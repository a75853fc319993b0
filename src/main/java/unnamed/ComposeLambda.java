/*
 * One Composer callback class serves three render paths, and the constructor that built it picks
 * the path by setting switchKind to 0, 1 or 2. invoke receives the Composer first and an Integer
 * of change bits second, casts the stored Object fields back to the types its case needs, and
 * returns Unit from every case. Case 0 forwards everything to the state holder's call. Cases 1 and
 * 2 pass the slots to ComposeUtils.renderSlots, and case 1 does so only when the Composer says to
 * run.
 */
package unnamed;

import kotlin.Unit;

public final class ComposeLambda implements SuspendFunction2 {
    /**
     * Selects the branch in invoke; the first, second and third constructors set it to 0, 1 and 2.
     */
    public final int switchKind;
    public final int changed;
    public final Object content;
    public final ComposableLambdaHolder state;
    public final Object scope;
    public final Object body;
    public final Object parameters;
    public final Object trailing;

    /**
     * For path 0, trailing must be a Boolean, because invoke casts it back to one before calling
     * state.call.
     */
    public ComposeLambda(ComposableLambdaHolder state, Object content, Boolean trailing, Object scope, Object body, Object parameters, int changed) {
        this.switchKind = 0;
        this.state = state;
        this.content = content;
        this.trailing = trailing;
        this.scope = scope;
        this.body = body;
        this.parameters = parameters;
        this.changed = changed;
    }

    public ComposeLambda(int changed, SuspendFunction2 content, ComposableLambdaHolder state, ComposableLambdaHolder scope, SuspendFunction2 body, WindowInsetsSpec parameters, SuspendFunction2 trailing) {
        this.switchKind = 1;
        this.changed = changed;
        this.content = content;
        this.state = state;
        this.scope = scope;
        this.body = body;
        this.parameters = parameters;
        this.trailing = trailing;
    }

    public ComposeLambda(int changed, SuspendFunction2 content, ComposableLambdaHolder state, ComposableLambdaHolder scope, SuspendFunction2 body, WindowInsetsSpec parameters, SuspendFunction2 trailing, int flags) {
        this.switchKind = 2;
        this.changed = changed;
        this.content = content;
        this.state = state;
        this.scope = scope;
        this.body = body;
        this.parameters = parameters;
        this.trailing = trailing;
    }

    @Override
    public final Object invoke(Object capturer, Object composer) {
        int changed;
        switch (this.switchKind) {
            case 0:
                Composer tileCollage = (Composer) capturer;
                changed = ((Integer) composer).intValue();
                // The incoming change bits are not forwarded; the call gets mixBits of the stored
                // changed value with its low bit forced on.
                this.state.call(this.content, (Boolean) this.trailing, this.scope, this.body, this.parameters, tileCollage, UiHelpers.mixBits(this.changed) | 1);
                return Unit.INSTANCE;
            case 1:
                SuspendFunction2 content = (SuspendFunction2) this.content;
                ComposableLambdaHolder scope = (ComposableLambdaHolder) this.scope;
                SuspendFunction2 body = (SuspendFunction2) this.body;
                WindowInsetsSpec parameters = (WindowInsetsSpec) this.parameters;
                SuspendFunction2 trailing = (SuspendFunction2) this.trailing;
                Composer tileCollage2 = (Composer) capturer;
                int intValue = ((Integer) composer).intValue();
                // The Composer gets the low bit and whether the low two bits differ from 2. For
                // example, 3 yields (1, true) and 2 yields (0, false). When shouldRun declines,
                // the group is skipped instead of rendered.
                if (tileCollage2.shouldRun(intValue & 1, (intValue & 3) != 2)) {
                    ComposeUtils.renderSlots(this.changed, content, this.state, scope, body, parameters, trailing, tileCollage2, 0);
                } else {
                    tileCollage2.skipGroup();
                }
                return Unit.INSTANCE;
            default:
                SuspendFunction2 content2 = (SuspendFunction2) this.content;
                ComposableLambdaHolder scope2 = (ComposableLambdaHolder) this.scope;
                SuspendFunction2 body2 = (SuspendFunction2) this.body;
                WindowInsetsSpec insetParameters = (WindowInsetsSpec) this.parameters;
                SuspendFunction2 trailing2 = (SuspendFunction2) this.trailing;
                Composer tileCollage3 = (Composer) capturer;
                changed = ((Integer) composer).intValue();
                // Unlike case 1, there is no shouldRun check, and the last argument is mixBits(1)
                // rather than 0.
                ComposeUtils.renderSlots(this.changed, content2, this.state, scope2, body2, insetParameters, trailing2, tileCollage3, UiHelpers.mixBits(1));
                return Unit.INSTANCE;
        }
    }
}

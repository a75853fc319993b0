/*
 * Marks owner.J0() by clearing e and writing start and end into f and g. If source.e.e() supplies
 * a callback, it then calls it with owner.J0().
 */
package unnamed;

public final class TimeRangeUpdate implements ActionFunctionAlias {
    public final u01 owner;
    public final long start;
    public final long end;
    public final bk1 source;

    public TimeRangeUpdate(u01 owner, long start, long end, bk1 source) {
        this.owner = owner;
        this.start = start;
        this.end = end;
        this.source = source;
    }

    @Override
    public final Object a() {
        u01 owner = this.owner;
        owner.J0().e = false;
        owner.J0().f = this.start;
        owner.J0().g = this.end;
        ShrunkLambdaFunction callback = this.source.e.e();
        if (callback != null) {
            callback.i(owner.J0());
        }
        return kotlin.Unit.INSTANCE;
    }
}

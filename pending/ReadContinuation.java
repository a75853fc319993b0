/*
 * Holds the resume state of a suspended AutostartService.read call. On resume it stores the
 * result, sets the sign bit of label and calls read again, passing itself.
 */
package unnamed;

public final class ReadContinuation
extends BaseContinuation {

    public ProfileRequest cachedOwner;
    public Object result;
    public int label;
    public final AutostartService owner;

    public ReadContinuation(AutostartService service, BaseContinuation baseContinuation) {

        super(baseContinuation);
        this.owner = service;
    }

    @Override
    public final Object invokeSuspend(Object object) {

        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.read(null, this);
    }
}

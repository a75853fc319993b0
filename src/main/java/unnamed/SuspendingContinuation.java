/*
 * Continuation tied to one ServiceTileService; resuming it re-enters refreshTile with this object.
 */
package unnamed;

import com.zapret2.app.tile.ServiceTileService;

public final class SuspendingContinuation extends BaseContinuation {
    public final ServiceTileService service;
    public ServiceTileService tileService;
    public int label;
    public Object result;

    public SuspendingContinuation(ServiceTileService serviceTileService, BaseContinuation completion) {
        super(completion);
        this.service = serviceTileService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label while leaving its lower bits as they were, after the result
        // has been stored and before refreshTile runs again.
        this.label |= Integer.MIN_VALUE;
        return ServiceTileService.refreshTile(this.service, this);
    }
}

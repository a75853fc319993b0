package com.zapret2.app.tile;

import android.os.Build;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;
import com.zapret2.app.R;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import unnamed.BaseContinuation;
import unnamed.ContinuationBase;
import unnamed.CoroutineSingletons;
import unnamed.ServiceAction;
import unnamed.ServiceCommandRunner;
import unnamed.ServiceStatus;
import unnamed.ServiceStatusProbe;
import unnamed.SuspendingContinuation;

/**
 * The Quick Settings tile: shows the service state from the module's root status report (active
 * when healthy, inactive when cleanly stopped, unavailable without root or a readable report) and
 * starts or stops the service on a click, as the control screen does, through ServiceCommandRunner.
 * The work runs in a scope on the main dispatcher; the root shell work itself runs on IO.
 */
public final class ServiceTileService extends TileService {
    static final String SUBTITLE_RUNNING = "Running";
    static final String SUBTITLE_STOPPED = "Stopped";
    static final String SUBTITLE_DEGRADED = "Not fully running";

    /**
     * Made on the first launch, cancelled and dropped in onDestroy, then made again if needed.
     */
    private CoroutineScope scope;
    private Job refreshJob;
    private Job toggleJob;
    /** The last status read, which decides what a click does; null before the first read. */
    private ServiceStatus lastStatus;

    @Override
    public void onStartListening() {
        super.onStartListening();
        // Each start of listening gets a fresh refresh; the one before was cancelled in
        // onStopListening.
        refreshJob = launch(null);
    }

    @Override
    public void onStopListening() {
        // A toggle in progress is left to finish; only the refresh stops with the listening.
        Job job = refreshJob;
        if (job != null) {
            job.cancel(null);
        }
        refreshJob = null;
        super.onStopListening();
    }

    @Override
    public void onDestroy() {
        CoroutineScope current = scope;
        if (current != null) {
            // This cancels a running toggle too, since both jobs live in this scope.
            CoroutineScopeKt.cancel(current, null);
        }
        scope = null;
        refreshJob = null;
        toggleJob = null;
        super.onDestroy();
    }

    /**
     * Stops a running (or partly running) service and starts a stopped one; without a usable
     * status the click only reads it again. Clicks while a command runs are ignored.
     */
    @Override
    public void onClick() {
        super.onClick();
        Job running = toggleJob;
        // A toggle job that has finished no longer blocks clicks.
        if (running != null && running.isActive()) {
            return;
        }
        ServiceStatus status = lastStatus;
        ServiceAction action = null;
        // Without root or a complete report, action stays null and the click launches only a
        // refresh.
        if (status != null && status.rootGranted && status.metadataComplete) {
            // A partly running service is not stopped, so the click stops it.
            action = status.isStopped() ? ServiceAction.START : ServiceAction.STOP;
        }
        if (action != null) {
            Tile tile = getQsTile();
            if (tile != null) {
                // The busy subtitle shows at once; the refresh after the command replaces it.
                setSubtitle(tile, getString(R.string.control_service_lifecycle_busy));
                tile.updateTile();
            }
        }
        toggleJob = launch(action);
    }

    /**
     * Suspends: reads the root status report and shows it on the tile. Returns Unit, or
     * COROUTINE_SUSPENDED while the read runs; SuspendingContinuation resumes it with the status.
     */
    public static Object refreshTile(ServiceTileService service, Continuation continuation) {
        SuspendingContinuation frame;
        // A frame of this function with the top label bit set is being resumed: the bit is cleared
        // and its saved label used; any other continuation gets a new frame.
        if (continuation instanceof SuspendingContinuation
                && (((SuspendingContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (SuspendingContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendingContinuation(service, (BaseContinuation) continuation);
        }
        Object result = frame.result;
        Object status;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Kept in the frame, since the local does not survive the suspension.
                frame.tileService = service;
                frame.label = 1;
                status = ServiceStatusProbe.readStatus(frame);
                if (status == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return status;
                }
                break;
            case 1:
                service = frame.tileService;
                ResultKt.throwOnFailure(result);
                // On resume, the result is the status read.
                status = result;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        service.showStatus((ServiceStatus) status);
        return Unit.INSTANCE;
    }

    /** Sets the tile's state, label and subtitle from a status and pushes it to the system. */
    void showStatus(ServiceStatus status) {
        // Saved even when the tile is null, so the next click still acts on it.
        lastStatus = status;
        Tile tile = getQsTile();
        if (tile == null) {
            return;
        }
        int state;
        String subtitle;
        if (!status.rootGranted) {
            state = Tile.STATE_UNAVAILABLE;
            subtitle = getString(R.string.root_access_unavailable_title);
        } else if (!status.metadataComplete) {
            state = Tile.STATE_UNAVAILABLE;
            subtitle = getString(R.string.control_not_available);
        } else if (status.isHealthy()) {
            state = Tile.STATE_ACTIVE;
            subtitle = SUBTITLE_RUNNING;
        } else if (status.isStopped()) {
            state = Tile.STATE_INACTIVE;
            subtitle = SUBTITLE_STOPPED;
        } else {
            // A process or rules are left over: shown as on, so that a click stops it cleanly.
            state = Tile.STATE_ACTIVE;
            subtitle = SUBTITLE_DEGRADED;
        }
        tile.setState(state);
        tile.setLabel(getString(R.string.app_name));
        setSubtitle(tile, subtitle);
        tile.updateTile();
    }

    private static void setSubtitle(Tile tile, String subtitle) {
        // Tile.setSubtitle exists only from API 29; below it the tile has no subtitle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            tile.setSubtitle(subtitle);
        }
    }

    // Launches the tile's work in the service's scope, made on first use: the command first when
    // action is not null, then the refresh.
    private Job launch(ServiceAction action) {
        if (scope == null) {
            // SupervisorJob keeps one failed job from cancelling the scope and the other job; the
            // main dispatcher keeps tile updates on the main thread.
            scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(SupervisorKt.SupervisorJob(null)));
        }
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TileWork(this, action, null));
    }

    /**
     * The coroutine behind a refresh or a click: label 1 resumes after the service command, label
     * 2 after the refresh.
     */
    static final class TileWork extends ContinuationBase implements Function2<Object, Object, Object> {
        final ServiceTileService service;
        final ServiceAction action;
        Object scope;
        int label;

        TileWork(ServiceTileService service, ServiceAction action, Continuation completion) {
            super(2, completion);
            this.service = service;
            this.action = action;
        }

        @Override
        public Continuation create(Continuation completion, Object value) {
            TileWork work = new TileWork(service, action, completion);
            // The scope is kept for the command runner's invoke.
            work.scope = value;
            return work;
        }

        @Override
        public Object invoke(Object scope, Object continuation) {
            // Every invoke runs a new instance, so label always starts at 0.
            return ((TileWork) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public Object invokeSuspend(Object result) {
            switch (label) {
                case 0:
                    ResultKt.throwOnFailure(result);
                    if (action != null) {
                        label = 1;
                        // The runner confirms the expected state through status reads; its outcome
                        // is not needed here, the refresh reads the state again.
                        Object outcome = new ServiceCommandRunner(action.script, action.expectActive, null, action, null)
                                .invoke(scope, this);
                        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return outcome;
                        }
                    }
                    break;
                case 1:
                    ResultKt.throwOnFailure(result);
                    // A failed command throws here, and the refresh does not run.
                    break;
                case 2:
                    ResultKt.throwOnFailure(result);
                    return Unit.INSTANCE;
                default:
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            // This refresh runs after the command, or at once when action is null.
            label = 2;
            Object refreshed = refreshTile(service, this);
            if (refreshed == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return refreshed;
            }
            return Unit.INSTANCE;
        }
    }
}

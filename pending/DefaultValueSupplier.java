/*
 * Provides default values selected by an integer kind, one per case of get. Most kinds return a
 * fixed constant or a fresh object. Kinds 2–6 and 24 upward report that a named local has no
 * provider. Kind 11 builds a UI dispatcher from the main thread's Choreographer, blocking the
 * calling thread when it is not the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.UUID;
import java.util.concurrent.locks.LockSupport;

public final class DefaultValueSupplier implements ActionFunction {
    /**
     * Chosen at construction and never changed; any value outside 0–28, including negatives, falls
     * to the default branch.
     */
    public final int kind;

    /**
     * The owner argument is ignored; this constructor always yields kind 1, so get returns
     * Unit.INSTANCE.
     */
    public DefaultValueSupplier(ViewOwner owner) {
        this.kind = 1;
    }

    public DefaultValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                ContentLocalKey local = ContentLocals.LOCAL;
                return ContentWrapper.INSTANCE;
            }
            case 1:
                return Unit.INSTANCE;
            case 2:
                // The call is expected to throw; the following throw null makes sure the case
                // cannot fall through, raising NullPointerException if the call returns.
                AndroidCompositionLocals_androidKt.a("LocalConfiguration");
                throw null;
            case 3:
                AndroidCompositionLocals_androidKt.a("LocalContext");
                throw null;
            case 4:
                AndroidCompositionLocals_androidKt.a("LocalImageVectorCache");
                throw null;
            case 5:
                AndroidCompositionLocals_androidKt.a("LocalResourceIdCache");
                throw null;
            case 6:
                AndroidCompositionLocals_androidKt.a("LocalView");
                throw null;
            case 7:
                // Each call returns a new random UUID, so kinds 7 and 8 never give the same value
                // twice.
                return UUID.randomUUID();
            case 8:
                return UUID.randomUUID();
            case 9: {
                CompositionLocalKey local = TestTagLocals.LOCAL;
                return "DEFAULT_TEST_TAG";
            }
            case 10: {
                CompositionLocalKey local = TestTagLocals.LOCAL;
                return Boolean.FALSE;
            }
            case 11: {
                Object companion = UiDispatcher.Companion;
                Choreographer choreographer;
                // On the main thread the Choreographer is read directly; any other thread must
                // wait until the main thread supplies it.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    choreographer = Choreographer.getInstance();
                } else {
                    // Blocks the current thread until the main thread hands over its Choreographer
                    DefaultDispatcher defaultDispatcher = CoroutineDispatchers.defaultDispatcher;
                    ContextElement context = ContextHolder.DEFAULT;
                    CatalogLoader block = new CatalogLoader(2, null, 0);
                    Thread thread = Thread.currentThread();
                    SharedObjects interceptorKey = SharedObjects.INTERCEPTOR_KEY;
                    ContextElement interceptor = (ContextElement) context.get(interceptorKey);
                    EmptyContext emptyContext = EmptyContext.INSTANCE;
                    EventLoop eventLoop;
                    MergedContext newContext;
                    // With no interceptor in the context, a thread-local event loop is obtained
                    // and added to it. With an interceptor present, the current thread's loop,
                    // which may be null, is only read. Either way the default dispatcher is added
                    // when the merged context still lacks an interceptor.
                    if (interceptor == null) {
                        eventLoop = ThreadLocalEventLoop.obtain();
                        newContext = Types.combineContexts(emptyContext, ContextOps.plus(context, eventLoop), true);
                        DefaultDispatcher fallback = CoroutineDispatchers.defaultDispatcher;
                        if (newContext != fallback && newContext.get(interceptorKey) == null) {
                            newContext = newContext.plus(fallback);
                        }
                    } else {
                        eventLoop = (EventLoop) ThreadLocalEventLoop.threadLocal.get();
                        newContext = Types.combineContexts(emptyContext, context, true);
                        DefaultDispatcher fallback = CoroutineDispatchers.defaultDispatcher;
                        if (newContext != fallback && newContext.get(interceptorKey) == null) {
                            newContext = newContext.plus(fallback);
                        }
                    }
                    BlockingCoroutine coroutine = new BlockingCoroutine(newContext, thread, eventLoop);
                    coroutine.start(StartMode.DEFAULT, coroutine, block);
                    // The use count is raised for the wait and lowered in the finally block, so it
                    // is restored on completion, interruption or failure.
                    EventLoop loop = coroutine.eventLoop;
                    if (loop != null) {
                        int flag = EventLoop.FLAG;
                        loop.incrementUseCount(false);
                    }
                    waitLoop: {
                        try {
                            while (!Thread.interrupted()) {
                                // Pending events are run on this thread; the returned delay sets
                                // how long to park, and without a loop the thread parks until
                                // unparked.
                                long parkNanos = loop != null ? loop.processNextEvent() : Long.MAX_VALUE;
                                if (coroutine.isCompleted()) {
                                    break waitLoop;
                                }
                                LockSupport.parkNanos(coroutine, parkNanos);
                            }
                            // Reached only when the thread is interrupted before completion: the
                            // coroutine is cancelled and the InterruptedException is rethrown.
                            InterruptedException interrupted = new InterruptedException();
                            coroutine.cancelCoroutine(interrupted);
                            throw sneakyThrow(interrupted);
                        } finally {
                            if (loop != null) {
                                int flag = EventLoop.FLAG;
                                loop.decrementUseCount(false);
                            }
                        }
                    }
                    // A failed coroutine leaves a CompletedExceptionally state whose cause is
                    // rethrown; any other final state is taken to be the Choreographer.
                    Object state = StateBoxing.unboxState(JobSupportState.STATE.get(coroutine));
                    CompletedExceptionally failure = null;
                    if (state instanceof CompletedExceptionally) {
                        failure = (CompletedExceptionally) state;
                    }
                    if (failure != null) {
                        throw sneakyThrow(failure.cause);
                    }
                    choreographer = (Choreographer) state;
                }
                // The dispatcher pairs the Choreographer with an async handler on the main looper,
                // and the returned context holds both the dispatcher and its frame clock.
                Handler handler = Preconditions.createAsyncHandler(Looper.getMainLooper());
                UiDispatcher dispatcher = new UiDispatcher(choreographer, handler);
                return ContextOps.plus(dispatcher, dispatcher.frameClock);
            }
            case 12:
                // The first limit is the most negative finite float (negative Float.MAX_VALUE);
                // the other two are zero.
                return new OffsetLimits(-3.4028235E38f, 0.0f, 0.0f);
            case 13: {
                CompositionLocalKey local = StyleLocals.LOCAL;
                return SharedObjects.LOCAL_DEFAULT;
            }
            case 14: {
                CompositionLocalKey local = StyleLocals.LOCAL;
                return FallbackStyle.INSTANCE;
            }
            case 15:
                return new SolidColor(Colors.fromArgb(1308617531));
            case 16: {
                StaticLocalKey local = OptionalLocals.LOCAL;
                return null;
            }
            case 17: {
                StaticLocalKey local = FlagLocals.LOCAL;
                return Boolean.TRUE;
            }
            case 18:
                return new ModeValue(2);
            case 19: {
                StaticLocalKey local = NullableLocals.LOCAL;
                return null;
            }
            case 20: {
                StaticLocalKey local = PlatformLocals.LOCAL;
                return null;
            }
            case 21:
                return new DefaultSettings();
            case 22: {
                StaticLocalKey local = PlatformLocals.LOCAL;
                return Boolean.FALSE;
            }
            case 23: {
                StaticLocalKey local = PlatformLocals.LOCAL;
                return Boolean.TRUE;
            }
            case 24:
                PlatformLocals.noLocalProvided("LocalAutofillTree");
                throw null;
            case 25:
                PlatformLocals.noLocalProvided("LocalAutofillManager");
                throw null;
            case 26:
                PlatformLocals.noLocalProvided("LocalClipboardManager");
                throw null;
            case 27:
                PlatformLocals.noLocalProvided("LocalClipboard");
                throw null;
            case 28:
                PlatformLocals.noLocalProvided("LocalGraphicsContext");
                throw null;
            default:
                // Kind 29 and every other unlisted kind end here.
                PlatformLocals.noLocalProvided("LocalDensity");
                throw null;
        }
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

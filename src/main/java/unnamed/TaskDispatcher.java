/*
 * Bundles many small no-argument callbacks into one ActionFunction. The constructor records a case
 * number and one target object, and invoke switches on that number to decide what to do with the
 * target. Each case casts the target to the type it expects, so the number and the object must be
 * created as a matching pair. Side-effect cases return UnitValue.INSTANCE; the rest return a value
 * read or built from the target, such as a size, a service or a snapshot. Numbers outside 0 to 28
 * fall to the default case.
 */
package unnamed;

import kotlin.Lazy;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.inputmethodservice.InputMethodService;
import android.net.ConnectivityManager;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;

import java.util.HashSet;
import java.util.concurrent.atomic.AtomicLong;

public final class TaskDispatcher implements ActionFunction {
    /**
     * Selects the action that invoke runs. It must match the runtime type of
     * ArrayDoublingArrayBuffer, or the cast in that case throws ClassCastException.
     */
    public final int switching_field;
    /**
     * The single target that every case acts on, cast differently per case.
     */
    public final Object ArrayDoublingArrayBuffer;

    public TaskDispatcher(int index, Object ArrayDoublingArrayBuffer) {
        this.switching_field = index;
        this.ArrayDoublingArrayBuffer = ArrayDoublingArrayBuffer;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                // Converts 125 through the scope's toPx and returns the converted value.
                return ((ScopeBase) this.ArrayDoublingArrayBuffer).toPx(125.0F);
            case 1:
                // Runs the holder's job with null as the second argument.
                ActionExtensions.runTask(((ActionHolder) this.ArrayDoublingArrayBuffer).job, null);
                return UnitValue.INSTANCE;
            case 2:
                UiUtils.cancel((Cancellable) this.ArrayDoublingArrayBuffer);
                return UnitValue.INSTANCE;
            case 3:
                return ((DataSource) this.ArrayDoublingArrayBuffer).getSnapshot();
            case 4:
                return UnitValue.INSTANCE;
            case 5:
                // Marks the holder invalid for the draw kind only, using the DRAW mask.
                GraphicsUtils.invalidateKind((Holder) this.ArrayDoublingArrayBuffer, NodeKinds.DRAW.mask);
                return UnitValue.INSTANCE;
            case 6:
                throw new ClassCastException();
            case 7: {
                AtomicLong it = ((Counter) this.ArrayDoublingArrayBuffer).sequence;
                // 0 is never handed out
                long next = it.getAndIncrement();
                // Example: with the counter at 0, the first read consumes 0 and the loop returns
                // 1, leaving 2 stored. The same skip applies if the counter ever wraps round to 0.
                while (next == 0L) {
                    next = it.getAndIncrement();
                }
                return next;
            }
            case 8:
                return (Rect2) this.ArrayDoublingArrayBuffer;
            case 9: {
                ViewSource viewSource = (ViewSource) this.ArrayDoublingArrayBuffer;
                View view = viewSource.view;
                if (Bits.same(0L, 0L)) {
                    Context context = view.getContext();
                    Context hostContext = null;
                    Context current = context;
                    // Walks down the ContextWrapper chain until it finds an Activity,
                    // InputMethodService or Application. It stops with no host when a base context
                    // is null or a context is not a wrapper.
                    while (current instanceof ContextWrapper) {
                        if (current instanceof Activity || current instanceof InputMethodService || current instanceof Application) {
                            hostContext = current;
                            break;
                        }
                        Context baseContext = ((ContextWrapper) current).getBaseContext();
                        if (baseContext == null) {
                            break;
                        }
                        current = baseContext;
                    }
                    if (hostContext != null) {
                        WindowMetricsSupport support = WindowMetricsSupport.INSTANCE;
                        MetricsDecorator decorator = WindowMetricsSupport.decorator;
                        int sdk = Build.VERSION.SDK_INT;
                        // SDK 34 and above, 30 to 33, and older each get their own metrics
                        // calculator, fed with the decorator's config.
                        WindowMetricsInfo metrics = (sdk >= 34 ? Api34MetricsCalculator.INSTANCE
                                : sdk >= 30 ? Api30MetricsCalculator.INSTANCE : LegacyMetricsCalculator.INSTANCE)
                                .computeMetrics(hostContext, decorator.config);
                        int width = metrics.getBounds().width();
                        // Width goes in the high 32 bits and height in the low 32 bits as whole
                        // ints: 1080 by 2400 packs as 1080L << 32 | 2400.
                        long pxSize = 0xffffffffL & metrics.getBounds().height() | (long) width << 32;
                        long dpSize = PaintingKt.getHostNode(hostContext).toDpSize(UiUtils.toSize(pxSize));
                        return new WindowSize(pxSize, dpSize);
                    }
                    // Without a host context, the size comes from the configuration's
                    // screenWidthDp and screenHeightDp, converted through the context's host node.
                    Configuration config = context.getResources().getConfiguration();
                    ScopeBase density = PaintingKt.getHostNode(context);
                    long dpSize = Animations.DpSize(config.screenWidthDp, config.screenHeightDp);
                    long size = density.toSize(dpSize);
                    // toSize packs floats as bit patterns. Each half is read as a float, truncated
                    // to an int and repacked in the same width-high, height-low layout.
                    int width = (int) Float.intBitsToFloat((int) (size >> 32));
                    long pxSize = 0xffffffffL & (int) Float.intBitsToFloat((int) (size & 0xffffffffL)) | (long) width << 32;
                    return new WindowSize(pxSize, dpSize);
                }
                // When the check fails, the pixel size is 0 and the dp size is derived from a zero
                // size.
                long fallbackDpSize = PaintingKt.getHostNode(view.getContext()).toDpSize(UiUtils.toSize(0L));
                return new WindowSize(0L, fallbackDpSize);
            }
            case 10:
                // Forces the lazy value, which computes it on first access.
                return ((Lazy) this.ArrayDoublingArrayBuffer).getValue();
            case 11: {
                Metrics positionOnScreen = (Metrics) this.ArrayDoublingArrayBuffer;
                return new MetricsOffset(positionOnScreen, 0.0f);
            }
            case 12:
                ((ManagedResource) this.ArrayDoublingArrayBuffer).close();
                return UnitValue.INSTANCE;
            case 13: {
                float fraction = 0.0F;
                ProgressTracker tracker = ((ProgressHolder) this.ArrayDoublingArrayBuffer).tracker;
                // The fraction stays 0 when either the tracker or its source is missing.
                if (tracker != null) {
                    ProgressSource source = tracker.source;
                    if (source != null) {
                        fraction = source.fraction();
                    }
                }
                return fraction;
            }
            case 14: {
                DrawerStateHolder drawerStateHolder = (DrawerStateHolder) this.ArrayDoublingArrayBuffer;
                ScopeBase density = (ScopeBase) drawerStateHolder.densityState.getValue();
                Object threshold = null;
                // Returns 400 converted through the density. With no density set, it reports the
                // error and, if failWith returns, yields null.
                if (density != null) {
                    DrawerToken token = DrawerDefaults.token;
                    threshold = density.toPx(400.0F);
                } else {
                    ErrorReporter.failWith("The density on DrawerState (", drawerStateHolder, ") was not set. Did you use DrawerState with the ModalNavigationDrawer or DismissibleNavigationDrawer composables?");
                }
                return threshold;
            }
            case 15: {
                DisposableEffectResult it3 = (DisposableEffectResult) this.ArrayDoublingArrayBuffer;
                it3.dispose();
                return UnitValue.INSTANCE;
            }
            case 16:
                return ModalBase.resolve(((ControllerBox) this.ArrayDoublingArrayBuffer).controller);
            case 17:
                return new ManagedResource(((ControllerProvider) this.ArrayDoublingArrayBuffer).getController());
            case 18: {
                // Cases 18 and 19 do the same lookup. A null service passes the cast, while a
                // service of any other type throws ClassCastException.
                Object systemService = ((View) ((ImeBridge) this.ArrayDoublingArrayBuffer).view).getContext().getSystemService("input_method");
                return (InputMethodManager) systemService;
            }
            case 19: {
                Object systemService2 = ((View) ((ImeBridge) this.ArrayDoublingArrayBuffer).view).getContext().getSystemService("input_method");
                return (InputMethodManager) systemService2;
            }
            case 20: {
                NodeOwner owner = (NodeOwner) this.ArrayDoublingArrayBuffer;
                // The primary pass is always marked; the secondary one is marked only when
                // present.
                owner.primary.invalidated = true;
                PendingPass pending = owner.secondary;
                if (pending != null) {
                    pending.invalidated = true;
                }
                return UnitValue.INSTANCE;
            }
            case 21: {
                Toggle toggle = (Toggle) this.ArrayDoublingArrayBuffer;
                // Disposes the lifecycle only once activeState reads false; while the toggle is
                // active, nothing happens.
                if (!(Boolean) toggle.activeState.getValue()) {
                    DisposableEffectResult lifecycle = toggle.lifecycle;
                    if (lifecycle != null) {
                        lifecycle.dispose();
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 22: {
                InputHost inputHost = (InputHost) this.ArrayDoublingArrayBuffer;
                // With fullEditor set to false, this yields a basic connection over the host view.
                return new BaseInputConnection(inputHost.view, false);
            }
            case 23: {
                ManagedStore store = (ManagedStore) ((Wrapper) this.ArrayDoublingArrayBuffer).holder.store;
                // While initialized is false, each call installs the store and sets composing. A
                // repeat call before initialized changes hits the error report first, and then
                // installs again anyway.
                if (!store.initialized) {
                    if (store.composing) {
                        ErrorReporter.reportError("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                    }
                    store.install();
                    store.composing = true;
                }
                return UnitValue.INSTANCE;
            }
            case 24:
                // True whenever the sheet's current value is anything but Hidden.
                return ((SheetStateHolder) this.ArrayDoublingArrayBuffer).getCurrentValue() != SheetPosition.Hidden;
            case 25: {
                Stack stack = (Stack) this.ArrayDoublingArrayBuffer;
                stack.scheduled = false;
                HashSet hashSet = new HashSet<>();
                // Layout nodes pair with layoutRecorders by index, so node i is recorded with
                // recorder i, and only attached head node states are recorded. Both lists are
                // cleared afterwards, so each queued node is handled once per pass.
                ObjectVector list = stack.layoutNodes;
                if (list != null) {
                    Object[] objs = list.items;
                    int count = list.size;
                    for (int i = 0; i < count; i++) {
                        LayoutNode layoutNode = (LayoutNode) objs[i];
                        ObjectVector recorders = stack.layoutRecorders;
                        if (recorders == null) {
                            recorders = new ObjectVector();
                            stack.layoutRecorders = recorders;
                        }
                        Recorder recorder = (Recorder) recorders.get(i);
                        ElementState nodeState = layoutNode.nodes.head;
                        if (nodeState.isAttached) {
                            Stack.record(nodeState, recorder);
                        }
                    }
                    list.clear();
                    ObjectVector recorders = stack.layoutRecorders;
                    if (recorders != null) {
                        recorders.clear();
                    }
                }
                // The element queue follows the same pattern, using elementRecorders.
                ObjectVector parentState = stack.elements;
                if (parentState != null) {
                    Object[] objs2 = parentState.items;
                    int count2 = parentState.size;
                    for (int i2 = 0; i2 < count2; i2++) {
                        ElementState elementState = (ElementState) objs2[i2];
                        ObjectVector recorders2 = stack.elementRecorders;
                        if (recorders2 == null) {
                            recorders2 = new ObjectVector();
                            stack.elementRecorders = recorders2;
                        }
                        Recorder recorder2 = (Recorder) recorders2.get(i2);
                        if (elementState.isAttached) {
                            Stack.record(elementState, recorder2);
                        }
                    }
                    parentState.clear();
                    ObjectVector recorders2 = stack.elementRecorders;
                    if (recorders2 != null) {
                        recorders2.clear();
                    }
                }
                for (ElementState parentNode : (HashSet<ElementState>) hashSet) {
                    parentNode.invalidateDraw();
                }
                return UnitValue.INSTANCE;
            }
            case 26:
                return (ControllerProvider) ((RollbackNotifierHolder) this.ArrayDoublingArrayBuffer).provider;
            case 27: {
                Snapshotter snapshotter = (Snapshotter) this.ArrayDoublingArrayBuffer;
                return snapshotter.snapshot();
            }
            case 28: {
                Context context4 = (Context) ((PreferenceHolder) this.ArrayDoublingArrayBuffer).contextRef.get();
                // Returns null when the context is gone or when the service is not a
                // ConnectivityManager.
                Object systemService3 = context4 != null ? context4.getSystemService("connectivity") : null;
                if (systemService3 instanceof ConnectivityManager) {
                    return (ConnectivityManager) systemService3;
                }
                return null;
            }
            default:
                // Any other index, including negative ones, runs the PendingTask.
                return PendingTask.run((PendingTask) this.ArrayDoublingArrayBuffer);
        }
    }
}

package unnamed;

import java.io.IOException;
import java.io.InputStream;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DelayKt;

/**
 * Statics that the shrunk files reach through one name: L reads an exact number of bytes from a
 * stream (the profile installer's magic and version fields); l suspends until the caller's job
 * is cancelled (kotlinx's awaitCancellation); O remembers an infinite transition and j one float
 * animation on it (rememberInfiniteTransition and animateFloat).
 */
public final class StreamAndAnimationUtils {
    private StreamAndAnimationUtils() {
    }

    /** The next count bytes of in; a stream that ends first is an IOException. */
    public static byte[] L(InputStream in, int count) throws IOException {
        byte[] bytes = new byte[count];
        int offset = 0;
        while (offset < count) {
            // read may return fewer bytes than asked, so the loop goes on until count bytes are
            // in. A count of 0 returns an empty array without reading.
            int read = in.read(bytes, offset, count - offset);
            // -1 means the stream ended before count bytes.
            if (read < 0) {
                throw new IOException("Not enough bytes to read: " + count);
            }
            offset += read;
        }
        return bytes;
    }

    /**
     * Suspends for good: the caller resumes only by cancellation, with its CancellationException.
     * The wait is kotlinx's awaitCancellation; the SuspendedCallContinuation frame rethrows the
     * cancellation when it comes back.
     */
    public static Object l(Continuation continuation) {
        SuspendedCallContinuation frame;
        // A frame is reused only when the top bit of its label is set, and that bit is cleared
        // before use; otherwise a new frame wraps the caller.
        if (continuation instanceof SuspendedCallContinuation
                && (((SuspendedCallContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (SuspendedCallContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendedCallContinuation(continuation);
        }
        // Label 0 is the first entry; label 1 marks the wait as started.
        if (frame.label == 0) {
            Preconditions.throwOnFailure(frame.result);
            frame.label = 1;
            return DelayKt.awaitCancellation(BaseContinuation.forLibrary(frame));
        }
        // On resume, a cancellation in result is rethrown here; a normal resume falls through to
        // the IllegalStateException.
        Preconditions.throwOnFailure(frame.result);
        throw new IllegalStateException("awaitCancellation resumed without a cancellation");
    }

    /** The infinite transition labelled label, remembered here; it runs while it stays in the composition. */
    public static TransitionGroup O(String label, Composer composer, int changed) {
        Object remembered = composer.rememberedValue();
        // EMPTY means first composition here, so the transition is created once and reused
        // afterwards.
        if (remembered == ComposerSentinels.EMPTY) {
            remembered = new TransitionGroup(label);
            composer.updateRememberedValue(remembered);
        }
        return (TransitionGroup) remembered;
    }

    /**
     * A float animation of transition from initialValue to targetValue with spec (usually an
     * infinitely repeating one): its value is state read by whoever shows it. New values or a new
     * spec start it over; it belongs to the transition while this call stays in the composition.
     */
    public static TransitionAnimation j(TransitionGroup transition, float initialValue, float targetValue, AnimationSpec spec,
            String label, Composer composer, int changed, int defaults) {
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerSentinels.EMPTY) {
            remembered = new TransitionAnimation(transition, initialValue, targetValue, VectorConverters.FLOAT, spec, label);
            composer.updateRememberedValue(remembered);
        }
        TransitionAnimation animation = (TransitionAnimation) remembered;
        Effects.sideEffect(() -> {
            TargetAnimation run = animation.spec;
            // The animation restarts only when a value or the spec differs, so recomposing with
            // the same arguments keeps its progress.
            if (((Float) run.initialValue).floatValue() != initialValue || ((Float) run.targetValue).floatValue() != targetValue
                    || !run.animationSpec.equals(spec)) {
                animation.updateValues(initialValue, targetValue, spec);
            }
            return Unit.INSTANCE;
        }, composer);
        // Keyed on the animation: it joins the transition on entering the composition and leaves
        // it on disposal.
        Effects.disposableEffect(animation, (Function1) scope -> {
            transition.addAnimation(animation);
            return (DisposableEffectResult) () -> transition.removeAnimation(animation);
        }, composer);
        return animation;
    }
}

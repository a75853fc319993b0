package unnamed;

import java.io.IOException;
import java.io.InputStream;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DelayKt;

/**
 * Statics that the shrunk files reach through one name: L reads an exact number of bytes from a
 * stream (the profile installer's magic and version fields); l suspends until the caller's job
 * is cancelled (kotlinx's awaitCancellation).
 */
public final class ft {
    private ft() {
    }

    /** The next count bytes of in; a stream that ends first is an IOException. */
    public static byte[] L(InputStream in, int count) throws IOException {
        byte[] bytes = new byte[count];
        int offset = 0;
        while (offset < count) {
            int read = in.read(bytes, offset, count - offset);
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
        if (continuation instanceof SuspendedCallContinuation
                && (((SuspendedCallContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (SuspendedCallContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendedCallContinuation(continuation);
        }
        if (frame.label == 0) {
            Preconditions.throwOnFailure(frame.result);
            frame.label = 1;
            return DelayKt.awaitCancellation(BaseContinuation.forLibrary(frame));
        }
        Preconditions.throwOnFailure(frame.result);
        throw new IllegalStateException("awaitCancellation resumed without a cancellation");
    }
}

/*
 * Gathers static helpers: starting trace sections with a capped name, slicing the text around a
 * text-field selection and checking whether app tracing is enabled. It also sends a pending intent
 * with version-specific options and runs a suspend function directly on a coroutine. Below API 29
 * the trace check caches its reflective lookup in two static fields filled on first use. Checked
 * exceptions pass through sneakyThrow unchanged.
 */
package unnamed;

import kotlinx.coroutines.CompletedExceptionally;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.os.Build;
import android.os.Trace;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class TraceUtils {
    public static ImageVector primaryCache;
    public static ImageVector secondaryCache;
    public static Method isTagEnabledMethod = null;
    public static long traceTagApp = 0;

    public static void beginSection(String str) {
        // Trace rejects longer section names, so a 200-character name is cut to its first 127.
        if (str.length() > 127) {
            str = str.substring(0, 127);
        }
        Trace.beginSection(str);
    }

    public static final AnnotatedText selectedText(TextFieldValue textFieldValue) {
        AnnotatedText text = textFieldValue.text;
        long selection = textFieldValue.selection;
        // getMin and getMax make this work for reversed selections too.
        return text.subSequence(TextRange.getMin(selection), TextRange.getMax(selection));
    }

    public static final AnnotatedText textAfter(TextFieldValue textFieldValue, int i) {
        AnnotatedText text = textFieldValue.text;
        int end = TextRange.getMax(textFieldValue.selection);
        int sum = end + i;
        // an overflowing sum is clamped to the text length
        return text.subSequence(TextRange.getMax(textFieldValue.selection), Math.min(((i ^ sum) & (end ^ sum)) < 0 ? textFieldValue.text.text.length() : sum, textFieldValue.text.text.length()));
    }

    public static final AnnotatedText textBefore(TextFieldValue textFieldValue, int i) {
        AnnotatedText text = textFieldValue.text;
        int start = TextRange.getMin(textFieldValue.selection);
        int difference = start - i;
        // an overflowing difference is clamped to zero
        return text.subSequence(Math.max(0, ((start ^ difference) & (i ^ start)) < 0 ? 0 : difference), TextRange.getMin(textFieldValue.selection));
    }

    public static boolean isTraceTagEnabled() {
        if (Build.VERSION.SDK_INT >= 29) {
            // API 29 and later ask directly; older versions fall back to reflection.
            return TraceApi29.isEnabled();
        }
        try {
            // the tag is read before the method is looked up, so a failed getMethod leaves the
            // method null and the next call retries.
            if (isTagEnabledMethod == null) {
                traceTagApp = Trace.class.getField("TRACE_TAG_APP").getLong(null);
                isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", Long.TYPE);
            }
            return ((Boolean) isTagEnabledMethod.invoke(null, Long.valueOf(traceTagApp))).booleanValue();
        } catch (Exception e) {
            // an exception thrown inside isTagEnabled is unwrapped: runtime causes are rethrown as
            // they are and others are wrapped. Only lookup failures are logged and reported as
            // disabled.
            if (e instanceof InvocationTargetException) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw ((RuntimeException) cause);
                }
                throw new RuntimeException(cause);
            }
            Log.v("Trace", "Unable to call isTagEnabled via reflection", e);
            return false;
        }
    }

    public static void sendPendingIntent(PendingIntent pendingIntent) {
        try {
            if (Build.VERSION.SDK_INT >= 34) {
                try {
                    // on API 34 and later the intent is sent with options whose background-start
                    // mode is set by a helper chosen by version.
                    ActivityOptions makeBasic = ActivityOptions.makeBasic();
                    if (Build.VERSION.SDK_INT >= 36) {
                        PendingIntentOptions.setBackgroundStartModeV36(makeBasic);
                    } else {
                        PendingIntentOptions.setBackgroundStartModeV34(makeBasic);
                    }
                    pendingIntent.send(makeBasic.toBundle());
                    return;
                } catch (PendingIntent.CanceledException e) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("error sending pendingIntent: ");
                    sb.append(pendingIntent);
                    sb.append(" error: ");
                    sb.append(e);
                    Log.e("TextClassification", sb.toString());
                    return;
                }
            }
            pendingIntent.send();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static final Object awaitSuspending(ScopedCoroutine coroutine, ScopedCoroutine receiver, SuspendFunction2 suspendFunction2) {
        try {
            Object obj;
            try {
                TypeChecks.checkFunctionArity(2, suspendFunction2);
                // the coroutine is passed as the continuation, and a throw becomes a
                // CompletedExceptionally result instead of escaping.
                obj = suspendFunction2.invoke(receiver, coroutine);
            } catch (Throwable th) {
                obj = new CompletedExceptionally(th, false);
            }
            Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // COROUTINE_SUSPENDED is returned when the function suspended or when completion has
            // to wait.
            if (obj != coroutineSingletons) {
                Object state = coroutine.makeCompletingOnce(obj);
                if (state != StreamUtils.COMPLETING_WAITING) {
                    if (state instanceof CompletedExceptionally) {
                        // a failed completion rethrows its cause; otherwise the stored value is
                        // unboxed and returned.
                        throw ((CompletedExceptionally) state).cause;
                    }
                    return StreamUtils.unboxState(state);
                }
            }
            return coroutineSingletons;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // the cast to T is erased, so the throwable leaves unchanged. The RuntimeException return
        // type lets callers write throw sneakyThrow(th) as a statement that ends control flow.
        throw (T) thrown;
    }
}

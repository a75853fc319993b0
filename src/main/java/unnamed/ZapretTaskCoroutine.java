/*
 * Runs one of eight small suspend task bodies, chosen by classId, against the object held in
 * result. h builds a fresh instance through create and runs it at once; create copies result and
 * the class id onto a new continuation; invokeSuspend does the work. The tasks dismiss a tip,
 * start host or autostart loading once, format the saved nfqws2 command line, open a text
 * classification session, invoke an action, check the latest release over HTTP, or read a
 * module.prop file. Each body first passes value to Preconditions.throwOnFailure.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.text.Charsets;
import kotlin.io.CloseableKt;

import android.content.Context;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import javax.net.ssl.SSLException;

import org.json.JSONException;

public final class ZapretTaskCoroutine extends ContinuationBase implements ShrunkSuspendFunction2 {
    // selects which of the merged task bodies this instance runs
    public final int classId;
    /**
     * Holds the object the chosen task acts on; for the default task it is a directory path
     * string.
     */
    public final Object result;

    /**
     * classId is not range-checked: any value outside 0 to 6 takes the default branch in every
     * switch, which casts result to String.
     */
    public ZapretTaskCoroutine(Object result, Continuation continuation, int classId) {
        super(2, continuation);
        this.classId = classId;
        this.result = result;
    }

    @Override // unnamed.ShrunkSuspendFunction2
    public final Object h(Object receiver, Object completion) {
        int classId = this.classId;
        Unit unit = Unit.INSTANCE;
        CoroutineScope provider = (CoroutineScope) receiver;
        Continuation continuation = (Continuation) completion;
        // receiver must be a CoroutineScope and completion a Continuation, or the casts throw.
        // Cases 0, 1, 4 and 5 drop invokeSuspend's value and return Unit; 2, 3, 6 and the default
        // return it, such as the command log state or the update outcome.
        switch (classId) {
            case 0:
                ((ZapretTaskCoroutine) create(continuation, provider)).invokeSuspend(unit);
                return unit;
            case 1:
                ((ZapretTaskCoroutine) create(continuation, provider)).invokeSuspend(unit);
                return unit;
            case 2:
                return ((ZapretTaskCoroutine) create(continuation, provider)).invokeSuspend(unit);
            case 3:
                return ((ZapretTaskCoroutine) create(continuation, provider)).invokeSuspend(unit);
            case 4:
                ((ZapretTaskCoroutine) create(continuation, provider)).invokeSuspend(unit);
                return unit;
            case 5:
                ((ZapretTaskCoroutine) create(continuation, provider)).invokeSuspend(unit);
                return unit;
            case 6:
                return ((ZapretTaskCoroutine) create(continuation, provider)).invokeSuspend(unit);
            default:
                return ((ZapretTaskCoroutine) create(continuation, provider)).invokeSuspend(unit);
        }
    }

    @Override // unnamed.ce2
    public final Continuation create(Continuation continuation, Object value) {
        // Each branch casts result to its task's type, so a mismatched result fails here with
        // ClassCastException. The default always builds with id 7, so an instance made with id 9
        // produces copies with id 7.
        switch (this.classId) {
            case 0:
                return new ZapretTaskCoroutine((TipState) this.result, continuation, 0);
            case 1:
                return new ZapretTaskCoroutine((HostsViewModel) this.result, continuation, 1);
            case 2:
                return new ZapretTaskCoroutine((LogsViewModel) this.result, continuation, 2);
            case 3:
                return new ZapretTaskCoroutine((TextClassifierHolder) this.result, continuation, 3);
            case 4:
                return new ZapretTaskCoroutine((AutostartService) this.result, continuation, 4);
            case 5:
                return new ZapretTaskCoroutine((ActionFunction) this.result, continuation, 5);
            case 6:
                return new ZapretTaskCoroutine((CacheStorage) this.result, continuation, 6);
            default:
                return new ZapretTaskCoroutine((String) this.result, continuation, 7);
        }
    }

    @Override // unnamed.ce2
    public final Object invokeSuspend(Object value) {
        Object result = this.result;
        switch (this.classId) {
            case 0:
                Preconditions.throwOnFailure(value);
                ((TipState) result).dismiss();
                return Unit.INSTANCE;
            case 1:
                Preconditions.throwOnFailure(value);
                HostsViewModel hostsViewModel = (HostsViewModel) result;
                // Only the call that flips started from false to true triggers loadHosts, so
                // repeated or concurrent launches don't reload while the flag stays set; a null
                // view model does nothing.
                if (hostsViewModel != null && hostsViewModel.started.compareAndSet(false, true)) {
                    hostsViewModel.loadHosts();
                }
                return Unit.INSTANCE;
            case 2: {
                Preconditions.throwOnFailure(value);
                LogsViewModel logsViewModel = (LogsViewModel) result;
                // Throws NullPointerException if logSource is null.
                logsViewModel.logSource.getClass();
                // Reads at most 262144 bytes. ReadText is formatted, ReadAbsent gives
                // CommandLogEmpty, ReadFailed gives CommandLogFailed, and any other result reports
                // noWhenBranchMatched and returns null.
                ReadResult readResult = SafeFiles.readTextFile("/data/adb/zapret2-state/nfqws2.cmdline", 262144, null);
                if (readResult instanceof ReadText) {
                    String text = ((ReadText) readResult).text;
                    // Splits on NUL and newline characters and drops blank pieces;
                    // "bin\0--x=1\0\n" yields "bin" and "--x=1".
                    kotlin.sequences.Sequence parts = kotlin.sequences.SequencesKt.filter(kotlin.text.StringsKt.splitToSequence(text, new char[]{(char) 0, (char) 10}, false, 0), part -> !kotlin.text.StringsKt.isBlank((String) part));
                    // joins the remaining parts with single spaces
                    StringBuilder builder = new StringBuilder();
                    builder.append("");
                    java.util.Iterator iterator = parts.iterator();
                    int count = 0;
                    while (iterator.hasNext()) {
                        Object part = iterator.next();
                        // The separator goes before every part except the first, so parts a, b, c
                        // become "a b c".
                        if (++count > 1) {
                            builder.append(" ");
                        }
                        builder.append((String) part);
                    }
                    builder.append("");
                    String commandLine = StringUtils.trim(builder.toString()).toString();
                    // A command line that is blank after trimming falls through to
                    // CommandLogEmpty, the same result as a missing file.
                    if (!StringUtils.isBlank(commandLine)) {
                        String formatted = "";
                        if (!StringUtils.isBlank(commandLine)) {
                            // puts every " --" option on its own indented line
                            List options = StringUtils.split(commandLine, new String[]{" --"});
                            if (options.isEmpty()) {
                                formatted = commandLine;
                            } else {
                                // The first piece holds the binary and any arguments before the
                                // first option. Each later piece lost its leading " --" to the
                                // split, and the line format below restores it: "bin --a=1 --b"
                                // becomes "bin", "  --a=1" and "  --b" on separate lines.
                                String binary = StringUtils.trim((String) options.get(0)).toString();
                                Iterable rest = CollectionUtils.drop(1, options);
                                ArrayList nonBlank = new ArrayList<>();
                                for (Object option : rest) {
                                    if (!StringUtils.isBlank((String) option)) {
                                        nonBlank.add(option);
                                    }
                                }
                                ArrayList lines = new ArrayList<>(CollectionSizing.sizeOrDefault(nonBlank, 10));
                                int size = nonBlank.size();
                                for (int index = 0; index < size; index++) {
                                    lines.add("  --" + StringUtils.trim((String) nonBlank.get(index)).toString());
                                }
                                // With no non-blank options the output is only the binary line.
                                formatted = lines.isEmpty() ? binary : binary + "\n" + CollectionUtils.joinToString(lines, "\n", null, null, null, 62);
                            }
                        }
                        // Carries both the indented multi-line form and the single-line form.
                        return new CommandLogLoaded(formatted, commandLine);
                    }
                } else if (!readResult.equals(ReadAbsent.INSTANCE)) {
                    if (readResult.equals(ReadFailed.INSTANCE)) {
                        return CommandLogFailed.INSTANCE;
                    }
                    ErrorReporter.noWhenBranchMatched();
                    return null;
                }
                return CommandLogEmpty.INSTANCE;
            }
            case 3: {
                Preconditions.throwOnFailure(value);
                TextClassifierHolder owner = (TextClassifierHolder) result;
                Context context = owner.b;
                TextWidgetType widgetKind = owner.c;
                TextClassificationManager textClassificationManager = (TextClassificationManager) context.getSystemService(TextClassificationManager.class);
                // Only ordinals 0 and 1 are mapped, 0 to "edittext" and 1 to "textview"; any other
                // ordinal reports noWhenBranchMatched and returns null without creating a session.
                int ordinal = widgetKind.ordinal();
                String widgetType;
                if (ordinal == 0) {
                    widgetType = "edittext";
                } else {
                    if (ordinal != 1) {
                        ErrorReporter.noWhenBranchMatched();
                        return null;
                    }
                    widgetType = "textview";
                }
                TextClassificationHelpers.j();
                // The session context comes from the builder that TextClassificationHelpers.f
                // returns for the app's package name and widget type. The session is stored in
                // owner.f and also returned through h.
                TextClassifier classifier = textClassificationManager.createTextClassificationSession(TextClassificationHelpers.f(context.getPackageName(), widgetType).build());
                owner.f = classifier;
                return classifier;
            }
            case 4:
                Preconditions.throwOnFailure(value);
                AutostartService autostartService = (AutostartService) result;
                // Only the call that flips busy from false to true starts loading; a null service
                // or a set flag does nothing.
                if (autostartService != null && autostartService.busy.compareAndSet(false, true)) {
                    autostartService.startLoad();
                }
                return Unit.INSTANCE;
            case 5:
                Preconditions.throwOnFailure(value);
                ((ActionFunction) result).invoke();
                return Unit.INSTANCE;
            case 6: {
                CacheStorage cacheStorage = (CacheStorage) result;
                Preconditions.throwOnFailure(value);
                HttpURLConnection connection = null;
                try {
                    // The fixed endpoint goes through CacheStorage.releaseUrl before a URL is
                    // built from it.
                    connection = (HttpURLConnection) new URL(CacheStorage.releaseUrl("https://git.example/api/v1/repos/sample-org/sample-module/releases/latest")).openConnection();
                    connection.setRequestMethod("GET");
                    // Connecting is limited to 15 s and reading to 30 s; exceeding either throws
                    // SocketTimeoutException, reported below as TimeoutError.
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(30000);
                    // Redirects are not followed, so a 3xx answer stays a non-200 code.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestProperty("Accept", "application/json");
                    connection.setRequestProperty("User-Agent", "Zapret2-Android/2.3.6");
                    int responseCode = connection.getResponseCode();
                    // Any status other than 200, such as 301 or 404, ends the check with an
                    // HttpError carrying that code.
                    if (responseCode != 200) {
                        return new UpdateCheckFailed(new HttpError(responseCode));
                    }
                    InputStream inputStream = connection.getInputStream();
                    String body;
                    try {
                        // reads at most 2 MiB of the response
                        byte[] bytes = CacheStorage.readLimited(inputStream, 2097152);
                        // A null from readLimited is reported below as MetadataTooLargeError;
                        // other bytes are decoded as UTF-8.
                        body = bytes != null ? new String(bytes, Charsets.UTF_8) : null;
                    } catch (Throwable t) {
                        // On failure the stream is closed with the throwable attached, and the
                        // same throwable then reaches the outer catch clauses.
                        CloseableKt.closeFinally(inputStream, t);
                        throw t;
                    }
                    CloseableKt.closeFinally(inputStream, null);
                    if (body == null) {
                        return new UpdateCheckFailed(MetadataTooLargeError.INSTANCE);
                    }
                    if (StringUtils.isBlank(body)) {
                        return new UpdateCheckFailed(EmptyResponseError.INSTANCE);
                    }
                    // A non-blank body goes to CacheStorage.f, whose value is the check outcome.
                    return CacheStorage.f(cacheStorage, body);
                } catch (CancellationException e) {
                    // Rethrowing keeps coroutine cancellation working. This clause must stay ahead
                    // of the Exception clause, which would otherwise turn cancellation into a
                    // GenericCheckError.
                    throw e;
                } catch (UnknownHostException e) {
                    return new UpdateCheckFailed(NoInternetError.INSTANCE);
                } catch (SocketTimeoutException e) {
                    return new UpdateCheckFailed(TimeoutError.INSTANCE);
                } catch (SSLException e) {
                    return new UpdateCheckFailed(SecureConnectionError.INSTANCE);
                } catch (Exception e) {
                    // the parser does not declare JSONException, so it is told apart here
                    if (e instanceof JSONException) {
                        return new UpdateCheckFailed(InvalidMetadataError.INSTANCE);
                    }
                    // Anything not matched above becomes a GenericCheckError.
                    return new UpdateCheckFailed(GenericCheckError.INSTANCE);
                } finally {
                    // Runs on every path, including early returns and rethrown cancellation;
                    // connection is still null here if building the URL or opening the connection
                    // failed.
                    CacheStorage.l(connection);
                }
            }
            default:
                Preconditions.throwOnFailure(value);
                // Reads result + "/module.prop" with a 4096-byte limit, so "/some/dir" reads
                // "/some/dir/module.prop".
                return SafeFiles.readText((String) result + "/module.prop", 4096, false);
        }
    }
}

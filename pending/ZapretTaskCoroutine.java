package unnamed;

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

/**
 * One coroutine class that runs one of eight task bodies, chosen by classId; result holds that
 * task's input.
 */
public final class ZapretTaskCoroutine extends ce2 implements oe0 {
    // selects which of the merged task bodies this instance runs
    public final int classId;
    public final Object result;

    public ZapretTaskCoroutine(Object result, qt continuation, int classId) {
        super(2, continuation);
        this.classId = classId;
        this.result = result;
    }

    @Override // unnamed.oe0
    public final Object h(Object receiver, Object completion) {
        int classId = this.classId;
        jp2 unit = jp2.a;
        qw provider = (qw) receiver;
        qt continuation = (qt) completion;
        switch (classId) {
            case 0:
                ((ZapretTaskCoroutine) o(continuation, provider)).q(unit);
                return unit;
            case 1:
                ((ZapretTaskCoroutine) o(continuation, provider)).q(unit);
                return unit;
            case 2:
                return ((ZapretTaskCoroutine) o(continuation, provider)).q(unit);
            case 3:
                return ((ZapretTaskCoroutine) o(continuation, provider)).q(unit);
            case 4:
                ((ZapretTaskCoroutine) o(continuation, provider)).q(unit);
                return unit;
            case 5:
                ((ZapretTaskCoroutine) o(continuation, provider)).q(unit);
                return unit;
            case 6:
                return ((ZapretTaskCoroutine) o(continuation, provider)).q(unit);
            default:
                return ((ZapretTaskCoroutine) o(continuation, provider)).q(unit);
        }
    }

    @Override // unnamed.ce2
    public final qt o(qt continuation, Object value) {
        switch (this.classId) {
            case 0:
                return new ZapretTaskCoroutine((pl2) this.result, continuation, 0);
            case 1:
                return new ZapretTaskCoroutine((HostsViewModel) this.result, continuation, 1);
            case 2:
                return new ZapretTaskCoroutine((LogsViewModel) this.result, continuation, 2);
            case 3:
                return new ZapretTaskCoroutine((sk1) this.result, continuation, 3);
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
    public final Object q(Object value) {
        Object result = this.result;
        switch (this.classId) {
            case 0:
                jt.f0(value);
                ((pl2) result).a();
                return jp2.a;
            case 1:
                jt.f0(value);
                HostsViewModel hostsViewModel = (HostsViewModel) result;
                // compareAndSet makes sure hosts load only once, however many times this task
                // runs.
                if (hostsViewModel != null && hostsViewModel.started.compareAndSet(false, true)) {
                    hostsViewModel.loadHosts();
                }
                return jp2.a;
            case 2: {
                jt.f0(value);
                LogsViewModel logsViewModel = (LogsViewModel) result;
                logsViewModel.logger.getClass();
                // The file is read with a 262144-byte (256 KiB) limit.
                tr1 readResult = LocalRepository.readTextFile("/data/adb/zapret2-state/nfqws2.cmdline", 262144, null);
                if (readResult instanceof rr1) {
                    String text = ((rr1) readResult).a;
                    ga0 parts = new ga0(new vn(2, text), true, new qm0(8));
                    // joins the remaining parts with single spaces
                    StringBuilder builder = new StringBuilder();
                    builder.append("");
                    z90 iterator = new z90(parts);
                    int count = 0;
                    while (iterator.hasNext()) {
                        Object part = iterator.next();
                        // A space goes only between parts, so "a","b" gives "a b" with no space at
                        // either end.
                        if (++count > 1) {
                            builder.append(" ");
                        }
                        fw.o(builder, part, null);
                    }
                    builder.append("");
                    String commandLine = fc2.G0(builder.toString()).toString();
                    if (!fc2.m0(commandLine)) {
                        String formatted = "";
                        if (!fc2.m0(commandLine)) {
                            // puts every " --" option on its own indented line
                            List options = fc2.w0(commandLine, new String[]{" --"});
                            if (options.isEmpty()) {
                                formatted = commandLine;
                            } else {
                                String binary = fc2.G0((String) options.get(0)).toString();
                                Iterable rest = on.f0(1, options);
                                ArrayList nonBlank = new ArrayList<>();
                                for (Object option : rest) {
                                    if (!fc2.m0((String) option)) {
                                        nonBlank.add(option);
                                    }
                                }
                                ArrayList lines = new ArrayList<>(pn.Z(nonBlank, 10));
                                int size = nonBlank.size();
                                for (int index = 0; index < size; index++) {
                                    lines.add("  --" + fc2.G0((String) nonBlank.get(index)).toString());
                                }
                                // With no options left, only the binary name is shown.
                                formatted = lines.isEmpty() ? binary : binary + "\n" + on.n0(lines, "\n", null, null, null, 62);
                            }
                        }
                        return new uo(commandLine, formatted);
                    }
                } else if (!readResult.equals(qr1.a)) {
                    if (readResult.equals(sr1.a)) {
                        return wo.a;
                    }
                    ErrorReporter.l();
                    return null;
                }
                return vo.a;
            }
            case 3: {
                jt.f0(value);
                sk1 owner = (sk1) result;
                Context context = owner.b;
                j22 widgetKind = owner.c;
                TextClassificationManager textClassificationManager = (TextClassificationManager) context.getSystemService(TextClassificationManager.class);
                // Only the first two widget kinds are mapped; any other ordinal is reported and
                // returns null.
                int ordinal = widgetKind.ordinal();
                String widgetType;
                if (ordinal == 0) {
                    widgetType = "edittext";
                } else {
                    if (ordinal != 1) {
                        ErrorReporter.l();
                        return null;
                    }
                    widgetType = "textview";
                }
                bl1.j();
                TextClassifier classifier = textClassificationManager.createTextClassificationSession(bl1.f(context.getPackageName(), widgetType).build());
                // The session is stored on the owner and also returned.
                owner.f = classifier;
                return classifier;
            }
            case 4:
                jt.f0(value);
                AutostartService autostartService = (AutostartService) result;
                if (autostartService != null && autostartService.k.compareAndSet(false, true)) {
                    autostartService.l();
                }
                return jp2.a;
            case 5:
                jt.f0(value);
                ((ActionFunction) result).a();
                return jp2.a;
            case 6: {
                CacheStorage cacheStorage = (CacheStorage) result;
                jt.f0(value);
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL("https://git.example/api/v1/repos/sample-org/sample-module/releases/latest").openConnection();
                    connection.setRequestMethod("GET");
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(30000);
                    // Redirects are not followed, so a redirect comes back as a non-200 code and
                    // is returned as an error.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestProperty("Accept", "application/json");
                    connection.setRequestProperty("User-Agent", "Zapret2-Android/2.3.6");
                    int responseCode = connection.getResponseCode();
                    // Any status other than 200 is returned as an error that carries the code.
                    if (responseCode != 200) {
                        return new oq2(new yq2(responseCode));
                    }
                    InputStream inputStream = connection.getInputStream();
                    String body;
                    try {
                        // reads at most 2 MiB of the response
                        byte[] bytes = p6.x(inputStream, 2097152);
                        body = bytes != null ? new String(bytes, gm.a) : null;
                    } catch (Throwable t) {
                        // The stream is closed on both paths, and on failure the original
                        // exception is kept.
                        bs2.o(inputStream, t);
                        throw t;
                    }
                    bs2.o(inputStream, null);
                    // A null body (the 2 MiB read gave nothing back) and an empty or blank body
                    // are reported as separate errors.
                    if (body == null) {
                        return new oq2(uq2.a);
                    }
                    if (fc2.m0(body)) {
                        return new oq2(sq2.a);
                    }
                    return new pq2(CacheStorage.f(cacheStorage, body));
                } catch (CancellationException e) {
                    throw e;
                } catch (UnknownHostException e) {
                    return new oq2(vq2.a);
                } catch (SocketTimeoutException e) {
                    return new oq2(rq2.a);
                } catch (SSLException e) {
                    return new oq2(xq2.a);
                } catch (Exception e) {
                    // the parser does not declare JSONException, so it is told apart here
                    if (e instanceof JSONException) {
                        return new oq2(tq2.a);
                    }
                    return new oq2(wq2.a);
                } finally {
                    // The connection is passed to CacheStorage.l on every path, including when
                    // openConnection failed and it is still null.
                    CacheStorage.l(connection);
                }
            }
            default:
                jt.f0(value);
                // Reads "<result>/module.prop", limited to 4096 bytes.
                return CacheKeys.e((String) result + "/module.prop", 4096, false);
        }
    }
}

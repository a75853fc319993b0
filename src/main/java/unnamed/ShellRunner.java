package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Runs scripts in one long-lived root shell started through su, one script at a time: callers
 * queue on a fair lock. Each script runs in a subshell with stdin from /dev/null; an end marker
 * printed after it carries its exit code. The su command is the system property
 * {@value #SU_PROPERTY} (default "su"). Failures are thrown as {@link ShellException}: QUEUE_BUSY
 * (the queue wait ran out), SHELL_UNAVAILABLE (su missing, or it ran but gave no root shell),
 * TRANSPORT_TIMEOUT (the new shell did not answer), COMMAND_TIMEOUT (the script ran too long; the
 * shell is killed) and SHELL_DIED (the shell ended while the script ran).
 */
public final class ShellRunner {
    /**
     * The value is a system property name, read afresh on every run by suCommand().
     */
    public static final String SU_PROPERTY = "zapret2.su";
    /** How long a new shell may take to answer (a root manager may be asking the user). */
    public static final long HANDSHAKE_TIMEOUT_MS = 15_000L;

    /**
     * Fair, so waiting callers get the shell in the order they asked. Every read or write of
     * session happens with this lock held.
     */
    private static final ReentrantLock QUEUE = new ReentrantLock(true);
    /**
     * The stdout reader queues this when the stream ends, so a waiting poll learns at once that
     * the shell ended instead of running to its timeout.
     */
    private static final Object EOF = new Object();
    /**
     * Guarded by QUEUE. It is null before the first run and after a session was closed or failed
     * to start.
     */
    private static Session session;

    private ShellRunner() {
    }

    /**
     * Runs the script as root and returns its output lines and exit code (any exit code); throws
     * ShellException when it could not run to its end.
     */
    public static ShellResult run(String script, RunPurpose purpose) {
        // The reported duration includes the time spent waiting for the lock.
        long started = System.nanoTime();
        try {
            if (!QUEUE.tryLock(purpose.queueTimeoutMs, TimeUnit.MILLISECONDS)) {
                throw new ShellException(ShellError.QUEUE_BUSY, true,
                        "another root command held the shell for " + purpose.queueTimeoutMs + " ms", null);
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers further up still see it.
            Thread.currentThread().interrupt();
            throw new ShellException(ShellError.QUEUE_BUSY, true, "interrupted while waiting for the shell", e);
        }
        try {
            Session current = openSession();
            List<String> lines = current.execute(script, purpose.commandTimeoutMs);
            return ShellResult.completed(lines, current.lastExitCode, purpose, (System.nanoTime() - started) / 1_000_000L);
        } finally {
            // A session destroyed by a timeout, a dead shell or a bad marker is dropped here, so
            // the next run starts a fresh shell. An exception from execute still propagates.
            if (session != null && session.destroyed) {
                session = null;
            }
            QUEUE.unlock();
        }
    }

    /** Ends the root shell, if one is open; the next script starts a new one. */
    public static void close() {
        // lock() rather than tryLock: closing waits until a running script ends or times out.
        QUEUE.lock();
        try {
            if (session != null) {
                session.destroy();
                session = null;
            }
        } finally {
            QUEUE.unlock();
        }
    }

    /** The su command currently configured. */
    public static String suCommand() {
        String value = System.getProperty(SU_PROPERTY);
        // Blank or whitespace-only values fall back to "su"; for example " /sbin/su " becomes
        // "/sbin/su".
        return value == null || value.trim().isEmpty() ? "su" : value.trim();
    }

    // Called with the queue lock held: reuses a live shell started with the current su setting.
    private static Session openSession() {
        String su = suCommand();
        // A changed su property also replaces a live shell, so the new setting applies from the
        // next run.
        if (session != null && (session.destroyed || !session.process.isAlive() || !session.su.equals(su))) {
            session.destroy();
            session = null;
        }
        if (session == null) {
            // If start throws, session stays null and the next run tries again.
            session = Session.start(su);
        }
        return session;
    }

    /** One root shell process, its writer and the queue its output lines arrive on. */
    private static final class Session {
        final String su;
        final Process process;
        final Writer stdin;
        final LinkedBlockingQueue<Object> output = new LinkedBlockingQueue<>();
        final ArrayDeque<String> stderrTail = new ArrayDeque<>();
        final String nonce;
        /**
         * Makes each script's end marker and here-document delimiter distinct within the session.
         */
        int counter;
        int lastExitCode;
        volatile boolean destroyed;

        private Session(String su, Process process) {
            this.su = su;
            this.process = process;
            this.stdin = new OutputStreamWriter(process.getOutputStream(), StandardCharsets.UTF_8);
            byte[] random = new byte[8];
            // 8 random bytes give 16 hex digits in every marker, so script output is unlikely to
            // contain a marker by chance.
            new SecureRandom().nextBytes(random);
            StringBuilder hex = new StringBuilder();
            for (byte b : random) {
                hex.append(String.format("%02x", b & 0xff));
            }
            this.nonce = hex.toString();
            // The readers start before the handshake so no line is missed. stderr is drained too,
            // so the shell cannot block on a full pipe.
            pump(process.getInputStream(), true);
            pump(process.getErrorStream(), false);
        }

        static Session start(String su) {
            Process process;
            try {
                // The whole su value is the program name; it is not split into arguments.
                process = new ProcessBuilder(su).start();
            } catch (IOException e) {
                throw new ShellException(ShellError.SHELL_UNAVAILABLE, false, "cannot run " + su + ": " + e.getMessage(), e);
            }
            Session created = new Session(su, process);
            created.handshake();
            return created;
        }

        // The shell must print the ready marker with uid 0 before any script is sent.
        private void handshake() {
            String ready = "__Z2_READY_" + nonce + "__";
            try {
                // The shell expands $(id -u) itself, so the line shows the uid the shell really
                // runs as.
                stdin.write("echo " + ready + "$(id -u)\n");
                stdin.flush();
            } catch (IOException e) {
                destroy();
                throw new ShellException(ShellError.SHELL_UNAVAILABLE, true, su + " closed its input" + stderrSummary(), e);
            }
            // One deadline covers the whole handshake. Lines before the marker, such as messages
            // from su, are skipped.
            long deadline = System.nanoTime() + HANDSHAKE_TIMEOUT_MS * 1_000_000L;
            while (true) {
                Object item = poll(deadline);
                if (item == null) {
                    destroy();
                    throw new ShellException(ShellError.TRANSPORT_TIMEOUT, true,
                            su + " did not answer within " + HANDSHAKE_TIMEOUT_MS + " ms", null);
                }
                if (item == EOF) {
                    destroy();
                    throw new ShellException(ShellError.SHELL_UNAVAILABLE, true, su + " ended without a root shell" + stderrSummary(), null);
                }
                String line = (String) item;
                // indexOf rather than equals, so text before the marker on the same line is
                // tolerated.
                int at = line.indexOf(ready);
                if (at >= 0) {
                    String uid = line.substring(at + ready.length()).trim();
                    if (!uid.equals("0")) {
                        destroy();
                        throw new ShellException(ShellError.SHELL_UNAVAILABLE, true, su + " gave a shell with uid " + uid, null);
                    }
                    return;
                }
            }
        }

        /** Runs one script, returning its output lines; its exit code is left in lastExitCode. */
        List<String> execute(String script, long timeoutMs) {
            // counter is raised before use, so the first script gets 1; its marker looks like
            // __Z2_END_<nonce>_1__ followed by the exit code.
            String end = "__Z2_END_" + nonce + "_" + (++counter) + "__";
            try {
                // The script travels as a quoted here-document and is run by eval in a subshell, so
                // its text cannot break the shell's own parsing and exit ends only the subshell.
                String delimiter = "__Z2_SCRIPT_" + nonce + "_" + counter + "__";
                // The quoted delimiter stops the here-document expanding $ and backticks. A script
                // line equal to the delimiter would end it early. </dev/null keeps the script from
                // reading the shell's stdin, which carries later commands. $? is the subshell's
                // exit status.
                stdin.write("( eval \"$(cat <<'" + delimiter + "'\n" + script + "\n" + delimiter + "\n)\" ) </dev/null; echo \""
                        + end + "$?\"\n");
                stdin.flush();
            } catch (IOException e) {
                destroy();
                throw new ShellException(ShellError.SHELL_DIED, true, "the root shell closed its input" + stderrSummary(), e);
            }
            List<String> lines = new ArrayList<>();
            // The timeout runs from after the write and covers only the wait for output.
            long deadline = System.nanoTime() + timeoutMs * 1_000_000L;
            while (true) {
                Object item;
                try {
                    item = pollInterruptibly(deadline);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    // The shell is ended because this script's unread output would otherwise reach
                    // the next run.
                    destroy();
                    throw new ShellException(ShellError.SHELL_DIED, true, "interrupted; the root shell was ended", e);
                }
                if (item == null) {
                    destroy();
                    throw new ShellException(ShellError.COMMAND_TIMEOUT, true, "the script ran longer than " + timeoutMs + " ms", null);
                }
                if (item == EOF) {
                    destroy();
                    throw new ShellException(ShellError.SHELL_DIED, true, "the root shell ended" + stderrSummary(), null);
                }
                String line = (String) item;
                int at = line.indexOf(end);
                if (at < 0) {
                    lines.add(line);
                    continue;
                }
                // Output without a final newline shares its last line with the marker.
                if (at > 0) {
                    lines.add(line.substring(0, at));
                }
                try {
                    // The text after the marker is $?, an integer from 0 to 255.
                    lastExitCode = Integer.parseInt(line.substring(at + end.length()).trim());
                } catch (NumberFormatException e) {
                    destroy();
                    throw new ShellException(ShellError.SHELL_DIED, true, "unreadable end marker: " + line, e);
                }
                return lines;
            }
        }

        private Object poll(long deadline) {
            try {
                return pollInterruptibly(deadline);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                destroy();
                throw new ShellException(ShellError.TRANSPORT_TIMEOUT, true, "interrupted while waiting for the root shell", e);
            }
        }

        private Object pollInterruptibly(long deadline) throws InterruptedException {
            long remaining = deadline - System.nanoTime();
            // When the time is used up, a non-blocking poll still takes a line already queued, and
            // returns null if the queue is empty.
            return remaining <= 0 ? output.poll() : output.poll(remaining, TimeUnit.NANOSECONDS);
        }

        private String stderrSummary() {
            synchronized (stderrTail) {
                return stderrTail.isEmpty() ? "" : " (" + String.join(" / ", stderrTail) + ")";
            }
        }

        // Reads a stream on its own daemon thread: stdout lines go to the queue, the last stderr
        // lines are kept for messages.
        private void pump(InputStream stream, boolean isStdout) {
            Thread thread = new Thread(() -> {
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        if (isStdout) {
                            output.add(line);
                        } else {
                            synchronized (stderrTail) {
                                stderrTail.addLast(line);
                                // Only the last 5 stderr lines are kept for messages.
                                if (stderrTail.size() > 5) {
                                    stderrTail.removeFirst();
                                }
                            }
                        }
                    }
                } catch (IOException ignored) {
                    // The stream closes when the shell is destroyed.
                }
                // Only stdout signals its end; the end of stderr is not reported.
                if (isStdout) {
                    output.add(EOF);
                }
            }, isStdout ? "root-shell-out" : "root-shell-err");
            thread.setDaemon(true);
            thread.start();
        }

        void destroy() {
            destroyed = true;
            // Descendants are ended first, because once the shell is gone its children are no
            // longer found as its descendants.
            process.descendants().forEach(ProcessHandle::destroyForcibly);
            process.destroyForcibly();
        }
    }
}

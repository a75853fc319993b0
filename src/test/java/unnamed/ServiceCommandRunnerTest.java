package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/** The service commands against the device stand-in in stubs/, through the root shell. */
public class ServiceCommandRunnerTest {
    @BeforeClass
    public static void installStandIn() throws Exception {
        // The reset runs once for the class; a nonzero exit fails the whole class.
        Process install = new ProcessBuilder("sh", "stubs/install.sh", "--reset").inheritIO().start();
        assertEquals(0, install.waitFor());
    }

    @After
    public void restoreSu() {
        // Runs after every test, so the missing-su path set by one test does not leak into the
        // next.
        System.setProperty("zapret2.su", new File("stubs/su").getAbsolutePath());
    }

    private static CommandOutcome run(ServiceAction action) throws InterruptedException {
        // The runner itself is the coroutine body that runBlocking waits on, built from the
        // action's script and expectActive flag.
        return (CommandOutcome) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                new ServiceCommandRunner(action.script, action.expectActive, null, action, null));
    }

    @Test
    public void startThenStopIsConfirmedByStatusReads() throws Exception {
        // Set here too, because @After has not run yet before the first test.
        restoreSu();
        CommandOutcome started = run(ServiceAction.START);
        assertTrue(started.toString(), started.succeeded);
        assertTrue(started.status.isHealthy());

        CommandOutcome stopped = run(ServiceAction.STOP);
        assertTrue(stopped.toString(), stopped.succeeded);
        assertTrue(stopped.status.isStopped());
        assertFalse(stopped.status.processRunning);
    }

    @Test
    public void missingSuGivesUnavailableRoot() throws Exception {
        System.setProperty("zapret2.su", "/nonexistent/su");
        CommandOutcome outcome = run(ServiceAction.START);
        assertFalse(outcome.succeeded);
        assertFalse(outcome.status.rootGranted);
        assertEquals(RootState.MANAGER_UNAVAILABLE, outcome.status.rootAccessState);
    }

    @Test
    public void aServiceUpOnlyAtTheLastRefreshIsConfirmed() throws Exception {
        restoreSu();
        File status = new File(ModulePaths.STATUS_SCRIPT);
        byte[] original = Files.readAllBytes(status.toPath());
        File dir = Files.createTempDirectory("late-start").toFile();
        File command = new File(dir, "command.sh");
        Files.write(command.toPath(), "exit 0\n".getBytes());
        // The first read and three refreshes find the service stopped; the fourth refresh starts it first.
        String reads = new File(dir, "reads").getPath();
        // The prepended lines count calls in the reads file, from 0 when it is missing; the start
        // script runs on the fifth call, before the original status body.
        Files.write(status.toPath(), ("n=$(($(cat " + reads + " 2>/dev/null || echo 0) + 1)); echo $n > " + reads
                + "\n[ $n = 5 ] && sh " + ModulePaths.START_SCRIPT + " >/dev/null 2>&1\n" + new String(original)).getBytes());
        try {
            CommandOutcome outcome = (CommandOutcome) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    new ServiceCommandRunner(command.getPath(), true, null, ServiceAction.START, null));
            assertTrue(outcome.toString(), outcome.succeeded);
        } finally {
            // Restored and stopped even when the assertion fails, so later tests begin with a
            // stopped service.
            Files.write(status.toPath(), original);
            run(ServiceAction.STOP);
        }
    }
}

package unnamed;

/**
 * Reads a root process's memory from /proc/PID/status through the root shell (the service runs as
 * root, so the app may not see its /proc entry itself).
 */
public class SizeResolver {
    /** pid must be a plain decimal pid; anything unreadable gives an empty ProcessMemory. */
    public ProcessMemory resolve(String pid) {
        // Only an all-digit pid is spliced into the shell command, so nothing but a number follows
        // "/proc/".
        if (!NumericStrings.isDigits(pid)) {
            return new ProcessMemory(null, "");
        }
        ShellResult result = ServiceStatusProbe.runCommandNow("cat /proc/" + pid + "/status", false, LogCategory.STATUS);
        String resident = null;
        String threads = "";
        // A failed command or no output leaves resident null and threads empty.
        if (result.succeeded && result.lines != null) {
            for (String line : result.lines) {
                if (line.startsWith("VmRSS:")) {
                    // "VmRSS:    12345 kB" trims to "12345 kB" and keeps the part before the first
                    // space, "12345".
                    String value = line.substring(6).trim();
                    int space = value.indexOf(' ');
                    resident = space < 0 ? value : value.substring(0, space);
                } else if (line.startsWith("Threads:")) {
                    threads = line.substring(8).trim();
                }
            }
        }
        // A VmRSS value that is not all digits is reported as null; a missing Threads line leaves
        // threads empty.
        return new ProcessMemory(NumericStrings.isDigits(resident) ? resident : null, threads);
    }
}

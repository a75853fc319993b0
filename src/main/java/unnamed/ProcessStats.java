/*
 * Immutable triple of pid, memory and threads strings, with field-by-field equality, hashing and
 * text.
 */
package unnamed;

public final class ProcessStats {
    public final String pid;
    public final String memory;
    public final String threads;

    public ProcessStats(String pid, String memory, String threads) {
        // getClass throws NullPointerException for a null pid or threads; memory is not checked.
        pid.getClass();
        threads.getClass();
        this.pid = pid;
        this.memory = memory;
        this.threads = threads;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProcessStats)) {
            return false;
        }
        ProcessStats that = (ProcessStats) other;
        if (!CommonHelpers.areEqual(pid, that.pid)) {
            return false;
        }
        if (!CommonHelpers.areEqual(memory, that.memory)) {
            return false;
        }
        if (!CommonHelpers.areEqual(threads, that.threads)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // pid's hash times 31 is folded with memory through HashUtil.mixStringHash, and threads'
        // hash is then added.
        int h = pid.hashCode();
        int result = h * 31;
        int partial = HashUtil.mixStringHash(result, 31, memory);
        int hashCode = partial + threads.hashCode();
        return hashCode;
    }

    @Override
    public final String toString() {
        String partial = HashUtil.concat5("ProcessStats(pid=", pid, ", memory=", memory, ", threads=");
        String result = HashUtil.concat3(partial, threads, ")");
        return result;
    }

    /**
     * Sets all three fields to empty strings, which pass the null checks.
     */
    public ProcessStats() {
        this("", "", "");
    }
}

package unnamed;

import kotlinx.coroutines.Job;

/** Keeps the job of a task that a block may have to end later. */
public final class ActionHolder {
    /**
     * Null until a job is stored; ActionExtensions.runTask accepts that null.
     */
    public Job job;
}

/*
 * Stops every job held in an int-keyed map when the handle is cleared. onCleared reads the map's
 * metadata one 64-bit word per group of eight slots. For each occupied slot it walks that slot's
 * bucket, cancelling each entry's task, dropping the reference, and marking the entry's controller
 * stopped and not running before asking it to update.
 */
package unnamed;

public final class ActiveJobRegistry extends ServiceHandle {
    public final JobMap jobs;

    public ActiveJobRegistry() {
        JobMap emptyMap = EmptyMaps.EMPTY;
        jobs = new JobMap();
    }

    // Walks every occupied slot of the map and stops all registered jobs.
    @Override
    public final void onCleared() {
        JobMapStorage storage = this.jobs;
        int[] keys = storage.keys;
        Object[] values = storage.values;
        long[] metadata = storage.metadata;
        // lastGroup is the index of the last metadata word scanned, so the final word is never
        // read as a group; with fewer than two words it is negative and nothing is stopped.
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long word = metadata[group];
                // The negative constant equals 0x8080808080808080L, so this is true unless every
                // byte has bit 7 set and bit 0 clear; a group whose eight bytes all look like that
                // holds no occupied slot and is skipped.
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    // Gives 8 for groups before lastGroup and 7 for lastGroup: with lastGroup 2,
                    // group 0 gives ~(-2) >>> 31 = 0, group 2 gives ~0 >>> 31 = 1.
                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        // The current slot's byte is in the low 8 bits; below 128 means occupied.
                        if ((0xffL & word) < 128L) {
                            int index = (group << 3) + slot;
                            int key = keys[index];
                            JobBucket jobBucket = (JobBucket) values[index];
                            Object[] entries = jobBucket.content;
                            int size = jobBucket.size;
                            for (int entryIndex = 0; entryIndex < size; entryIndex++) {
                                JobEntry jobEntry = (JobEntry) entries[entryIndex];
                                CancellableTask task = jobEntry.task;
                                if (task != null) {
                                    task.cancel();
                                }
                                jobEntry.task = null;
                                JobController jobController = (JobController) jobEntry.node.controller;
                                jobController.stopped = true;
                                jobController.running = false;
                                jobController.update();
                            }
                        }
                        word >>= 8;
                    }
                    // Only the last group scans fewer than eight slots, so finishing it ends the
                    // scan.
                    if (slotCount != 8) {
                        return;
                    }
                }
                if (group == lastGroup) {
                    return;
                }
                group++;
            }
        }
    }
}

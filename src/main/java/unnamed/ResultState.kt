package unnamed

/** Where the module part of an update ended: nothing to do, skipped, failed or installed. */
interface ResultState

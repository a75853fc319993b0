package unnamed

/** Where the APK part of an update ended: nothing to do, skipped, failed, or handed to the installer. */
interface ApkResult

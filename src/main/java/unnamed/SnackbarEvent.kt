package unnamed

/**
 * A message to show once in the screen's snackbar; the id tells two equal messages apart, so each
 * event is shown even when its text repeats.
 */
data class SnackbarEvent(@JvmField val message: ErrorMessage, @JvmField val id: Long)

package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Opens an about-screen link in the browser (a browsable VIEW intent). A link that cannot be
 * opened (a blank address, no browser, a bad context) shows the error text in the screen's
 * snackbar, launched in the screen's scope. Variant 0 is the only one.
 */
class OpenLinkAction(
    private val context: Context,
    private val scope: CoroutineScope,
    private val host: MessageHostState,
    private val errorText: String,
    private val variant: Int,
) : LambdaFunction {
    override fun invoke(value: Any?): Any {
        // The value must be a LinkDestination. The cast sits outside runCatching, so any other
        // type throws here instead of showing the error text.
        val destination = value as LinkDestination
        val opened = runCatching {
            // A blank address fails inside runCatching, so it ends in the snackbar instead of
            // starting a VIEW intent with no address.
            require(destination.url.isNotBlank()) { "the link has no address" }
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(destination.url))
                .addCategory(Intent.CATEGORY_BROWSABLE)
            // Only an activity can start an activity in its own task. Any other context needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
        if (opened.isFailure) {
            // Every failure above, whatever its cause, shows the same errorText.
            scope.launch { host.showSnackbar(errorText) }
        }
        return Unit
    }
}

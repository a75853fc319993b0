package unnamed

import kotlinx.coroutines.CoroutineScope

/** Shows one-off snackbar events of a screen's state in its snackbar host. */
object SnackbarEffects {
    /**
     * When a new event arrives, shows its message in the host (resolved against the composition's
     * resources) and, once it is gone, calls onShown, so the state can drop the event.
     */
    @JvmStatic
    fun showEvent(event: SnackbarEvent?, host: MessageHostState, onShown: ActionFunction, composer: Composer, changed: Int) {
        val resources = StringResources.resources(composer)
        // The effect is keyed on event, so a new event (its id differs even for equal text) runs
        // this block again.
        val block: suspend CoroutineScope.() -> Unit = {
            if (event != null) {
                val text = event.message.resolve(resources)
                host.showSnackbar(text)
                // Runs only after showSnackbar returns.
                onShown.invoke()
            }
        }
        // The cast is needed because launchedEffect takes a raw Function2.
        @Suppress("UNCHECKED_CAST")
        Effects.launchedEffect(event, block as Function2<Any?, Any?, Any?>, composer)
    }
}

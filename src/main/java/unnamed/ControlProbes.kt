package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

// How an environment probe reaches the control view model's state.

/**
 * Probes root and the module tree (off the main thread) and puts what it found into the state:
 * root access, module and staged state, version, removal pending, the runtime settings (autostart,
 * tethering; authoritative only when read), and the QUIC banner unless it was dismissed. A probe
 * without root shows the root failure as the status. Returns the probe.
 */
suspend fun ControlViewModel.probeEnvironment(): RuntimeInfo {
    // The probe runs on the IO dispatcher, off the caller's thread.
    val env = withContext(Dispatchers.IO) { runtimeEnvironment.probe() }
    // The preference is read before update, because update may run its lambda more than once when
    // the state changes concurrently.
    val bannerDismissed = prefs.getBoolean("quic_banner_dismissed", false)
    uiState.update {
        val root = env.rootState
        // When the probe reports no root state, rootAccessState is cleared.
        val rootState = if (root == null) null else RootAccessState(root, env.rootError, null)
        val settings = env.settings
        it.copy(
            hasRoot = env.rootGranted,
            rootAccessState = rootState,
            moduleState = env.moduleState,
            stagedModuleState = env.stagedState,
            moduleVersion = env.version,
            moduleDiagnostic = env.diagnostic,
            moduleRemovalPending = env.moduleState == ModuleInstallState.REMOVAL_PENDING,
            settingsLoaded = settings != null,
            autostart = settings?.autostart ?: it.autostart,
            tethering = settings?.tethering ?: it.tethering,
            showQuicBanner = settings != null && !bannerDismissed,
            availability = if (root != null && root != RootState.GRANTED) ControlStateMappers.rootFailureStatus(root) else it.status,
        )
    }
    return env
}

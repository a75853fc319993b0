/*
 * Runs one release update from download to install. It fetches a module archive and/or an APK,
 * checks both, installs the module, and then opens the system APK installer. Separate step states
 * for the module and the APK are combined into a ModuleInstallOutcome at every exit, and a failure
 * on one side usually marks the other side skipped. Progress goes to the reporter on a 0 to 1
 * scale. The finally block deletes downloaded files but keeps an APK the installer has taken over.
 */
package unnamed

import android.os.Build
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

class ModuleInstaller(
    private val request: ModuleInstallRequest,
    private val reporter: ModuleProgressReporter,
    private val fileManager: ModuleCacheManager,
) {
    suspend fun run(): ModuleInstallOutcome {
        val release = request.release
        // Reason given when the APK is skipped because the module failed to download or validate;
        // a failed module install uses MODULE_INSTALLATION_FAILED instead.
        val failureAsset = ModuleInstallFailureAsset.MODULE_PREFLIGHT_FAILED
        val versionCode = ReleaseVersions.parseBuildNumber(release)
            ?: error("Release version does not contain a valid project versionCode")
        // The tag drops a leading "v", so "v1.4" becomes "1.4"; verification and install receive
        // this form.
        val tag = release.removePrefix("v")
        val appAsset = request.apkAsset()
        val moduleAsset = request.moduleAsset()
        if (appAsset == null && moduleAsset == null) {
            error("Release has no installable assets")
        }
        val downloadCount = listOf(moduleAsset != null, appAsset != null).count { it }
        // Download progress gets 0.70 of the bar when both files are fetched and 0.82 for one;
        // e.g. with two files each gets 0.35, so half of the module download reports 0.175 and
        // half of the APK download reports 0.35 + 0.175 = 0.525.
        val maxModuleProgress = if (downloadCount == 2) 0.70f else 0.82f
        val modulePartWeight = maxModuleProgress / downloadCount
        var progressTracker = 0f
        var moduleState: ModuleStepState = ModuleStepNone
        var apkState: ApkStepState = ApkStepNone
        var downloadedModuleLocation: File? = null
        var pendingModuleInstall: PendingModuleInstall? = null
        var downloadedAppLocation: File? = null
        // Set once the system installer owns the APK, so it must not be deleted.
        val deferFinalApkInstall = Ref.BooleanRef()

        try {
            if (moduleAsset != null) {
                // The module is always downloaded before the APK, so its failure returns early and
                // the APK is never fetched.
                reporter(ModuleInstallProgress(progressTracker, ModuleInstallUiState.DOWNLOADING_MODULE))
                val download = fileManager.downloadAsset(
                    "zapret2-module.zip",
                    moduleAsset.url,
                    moduleAsset.checksum,
                ) { fraction: Float ->
                    reporter(
                        ModuleInstallProgress(
                            progressTracker + fraction * modulePartWeight,
                            ModuleInstallUiState.DOWNLOADING_MODULE,
                        ),
                    )
                }
                // A failed module download ends the run at once; the APK is marked skipped only if
                // the release has one.
                when (download) {
                    is AssetDownloaded -> {
                        downloadedModuleLocation = download.file
                        progressTracker += modulePartWeight
                    }
                    is AssetDownloadFailed -> {
                        moduleState = ModuleStepFailed(DownloadFailure(download.error))
                        if (appAsset != null) {
                            apkState = ApkStepSkipped(failureAsset)
                        }
                        return ModuleInstallOutcome(moduleState, apkState)
                    }
                }
            }

            if (appAsset != null) {
                reporter(ModuleInstallProgress(progressTracker, ModuleInstallUiState.DOWNLOADING_APK))
                val download = fileManager.downloadAsset(
                    "zapret2-update.apk",
                    appAsset.url,
                    appAsset.checksum,
                ) { fraction: Float ->
                    reporter(
                        ModuleInstallProgress(
                            progressTracker + fraction * modulePartWeight,
                            ModuleInstallUiState.DOWNLOADING_APK,
                        ),
                    )
                }
                when (download) {
                    is AssetDownloaded -> {
                        downloadedAppLocation = download.file
                        progressTracker += modulePartWeight
                    }
                    is AssetDownloadFailed -> {
                        // The module was downloaded but not yet installed, so it is reported
                        // skipped rather than left at ModuleStepNone.
                        if (moduleAsset != null) {
                            moduleState = ModuleStepSkipped()
                        }
                        apkState = ApkStepFailed(DownloadFailure(download.error))
                        return ModuleInstallOutcome(moduleState, apkState)
                    }
                }
            }

            // Jumps to the end of the download share whatever the per-file callbacks last
            // reported.
            reporter(ModuleInstallProgress(maxModuleProgress, ModuleInstallUiState.VALIDATING_ARTIFACTS))

            val moduleFile = downloadedModuleLocation
            if (moduleFile != null) {
                // With no supported ABI for this device, validation is not attempted and the
                // module fails as UnsupportedAbi.
                val abi = AbiSupport.pickSupportedAbi(Build.SUPPORTED_ABIS.toList())
                val failure: InstallFailure? = if (abi != null) {
                    fileManager.verifyModule(moduleFile, abi, tag)?.let { ValidationFailure(it) }
                } else {
                    UnsupportedAbi
                }
                if (failure != null) {
                    moduleState = ModuleStepFailed(failure)
                    // Only a contract mismatch lets the APK continue; every other module
                    // validation failure skips the APK when one exists.
                    val contractMismatch = failure == ValidationFailure(ArtifactError.MODULE_CONTRACT_MISMATCH)
                    if (appAsset != null && !contractMismatch) {
                        apkState = ApkStepSkipped(failureAsset)
                        return ModuleInstallOutcome(moduleState, apkState)
                    }
                    if (appAsset != null) {
                        // A contract mismatch still lets the APK update go ahead.
                        downloadedModuleLocation = null
                    } else {
                        return ModuleInstallOutcome(moduleState, apkState)
                    }
                } else {
                    // Both requireNotNull calls hold here: a null failure implies a non-null abi,
                    // and moduleFile is set only after moduleAsset downloaded.
                    pendingModuleInstall = PendingModuleInstall(
                        moduleFile,
                        requireNotNull(abi),
                        requireNotNull(moduleAsset).checksum,
                    )
                }
            }

            val appFile = downloadedAppLocation
            if (appFile != null) {
                // The APK is checked before the module is installed, so a bad APK leaves the
                // module skipped rather than half-applied.
                val apkError = fileManager.verifyApk(appFile, tag, versionCode)
                if (apkError != null) {
                    if (moduleAsset != null) {
                        moduleState = ModuleStepSkipped()
                    }
                    apkState = ApkStepFailed(ValidationFailure(apkError))
                    return ModuleInstallOutcome(moduleState, apkState)
                }
            }

            val pending = pendingModuleInstall
            if (pending != null) {
                reporter(ModuleInstallProgress(0.86f, ModuleInstallUiState.INSTALLING_MODULE))
                var installFailure: InstallFailure? = null
                val installResult = try {
                    fileManager.installModule(pending, tag, request.forceInstall())
                } catch (error: CancellationException) {
                    throw error
                } catch (error: ModuleInstallException) {
                    installFailure = ModuleInstallError
                    ModuleInstallResult(false, false)
                } catch (error: Exception) {
                    installFailure = UnexpectedFailure
                    ModuleInstallResult(false, false)
                }
                // A non-throwing result with success false falls back to UnexpectedFailure because
                // installFailure is still null.
                val newState = if (!installResult.success) {
                    ModuleStepFailed(installFailure ?: UnexpectedFailure)
                } else {
                    ModuleStepInstalled(installResult.needsReboot)
                }
                moduleState = newState
                if (newState is ModuleStepInstalled) {
                    val apkResult = FileRef()
                    // Once the module is installed, the APK stage runs under NonCancellable so a
                    // cancel cannot interrupt it midway; if the result holder stays null, apkState
                    // keeps its earlier value.
                    withContext(NonCancellable) {
                        ProgressiveFileCoroutine(downloadedAppLocation, apkResult, reporter, fileManager, tag, versionCode, deferFinalApkInstall).invoke(this)
                    }
                    (apkResult.value as ApkStepState?)?.let { apkState = it }
                    return ModuleInstallOutcome(moduleState, apkState)
                }
                if (newState is ModuleStepFailed && appAsset != null) {
                    apkState = ApkStepSkipped(ModuleInstallFailureAsset.MODULE_INSTALLATION_FAILED)
                    return ModuleInstallOutcome(moduleState, apkState)
                }
            }

            // Reached with no pending module install, for example an APK-only release or a module
            // contract mismatch; replace is false, so a failing progress callback propagates.
            if (appFile != null) {
                apkState = installModuleFile(
                    fileManager,
                    tag,
                    versionCode,
                    deferFinalApkInstall,
                    reporter,
                    appFile,
                    false,
                )
            }
            return ModuleInstallOutcome(moduleState, apkState)
        } finally {
            fileManager.deleteQuietly(downloadedModuleLocation)
            // deferFinalApkInstall is set only after launchApkInstaller returns, so an APK whose
            // launch threw is still deleted.
            if (!deferFinalApkInstall.element) {
                fileManager.deleteQuietly(downloadedAppLocation)
            }
        }
    }
}

    /**
     * Re-verifies the APK with the tag and versionCode passed as name and size, then launches the
     * installer and reports ApkStepPending; flag is raised so the caller's cleanup keeps the file.
     */
    suspend fun installModuleFile(
        cache: ModuleCacheManager,
        name: String,
        size: Long,
        flag: Ref.BooleanRef,
        invoker: suspend (ModuleInstallProgress) -> Unit,
        file: File,
        replace: Boolean,
    ): ApkStepState {
        val apkError = cache.verifyApk(file, name, size)
        if (apkError != null) return ApkStepFailed(
            ValidationFailure(apkError),
        )
        return try {
            emitProgress(
                invoker,
                ModuleInstallProgress(0.99f, ModuleInstallUiState.OPENING_APK_INSTALLER, null),
                replace,
            )
            cache.launchApkInstaller(file)
            // Set after the launch call and before the second progress update, so the file is kept
            // even if that update throws.
            flag.element = true
            emitProgress(
                invoker,
                ModuleInstallProgress(1f, ModuleInstallUiState.APK_INSTALLER_PENDING, null),
                replace,
            )
            ApkStepPending
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            ApkStepFailed(ApkInstallerFailure)
        }
    }

    suspend fun emitProgress(
        invoker: suspend (ModuleInstallProgress) -> Unit,
        progress: ModuleInstallProgress,
        flag: Boolean,
    ) {
        // Without the flag, an exception from the progress callback propagates to the caller.
        if (!flag) return invoker(
            progress,
        )
        try {
            invoker(
                progress,
            )
        } catch (error: Exception) {
            // With the flag set, a failing progress update must not stop the install.
        }
    }


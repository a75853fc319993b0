/*
 * Static helpers that turn service, probe and failure data into control-screen state and messages.
 * statusOf decides availability in a fixed order: root access first, then the lifecycle state,
 * then lifecycle errors, then health. applyProbeResult resets the UI state when a finished probe
 * reports the module removed. errorMessageOf maps update failures to string resources, and
 * storeErrorDetail writes an error message into two preference keys so that only the current
 * message's parts stay stored.
 */
package unnamed;

import com.zapret2.app.R;

import java.util.Set;

public abstract class ControlStateMappers {
    /**
     * Set of control and update error string resource ids, built once when the class loads.
     */
    public static final Set ERROR_MESSAGE_IDS = CollectionUtils.setOfAll(new Integer[]{R.string.control_environment_probe_failed,
            R.string.control_runtime_rollback_failed, R.string.control_service_expected_state_error,
            R.string.control_update_apk_file_invalid, R.string.control_update_apk_installer_unavailable,
            R.string.control_update_apk_not_newer, R.string.control_update_apk_package_mismatch,
            R.string.control_update_apk_signer_mismatch, R.string.control_update_apk_signer_unavailable,
            R.string.control_update_apk_unreadable, R.string.control_update_apk_validation_failed,
            R.string.control_update_apk_version_code_mismatch, R.string.control_update_apk_version_mismatch,
            R.string.control_update_download_checksum, R.string.control_update_download_failed,
            R.string.control_update_download_no_internet, R.string.control_update_download_redirects,
            R.string.control_update_download_secure_connection_failed,
            R.string.control_update_download_security_rejected, R.string.control_update_download_server_rejected,
            R.string.control_update_download_storage, R.string.control_update_download_timeout,
            R.string.control_update_download_too_large, R.string.control_update_installed_signer_unavailable,
            R.string.control_update_module_empty, R.string.control_update_module_entry_too_large,
            R.string.control_update_module_expanded_too_large, R.string.control_update_module_identity_missing,
            R.string.control_update_module_install_failed, R.string.control_update_module_package_invalid,
            R.string.control_update_module_rejected, R.string.control_update_module_too_many_entries,
            R.string.control_update_module_unsafe_path, R.string.control_update_module_validation_failed,
            R.string.control_update_unsupported_abi, R.string.control_unknown_error});
    public static final ErrorResources ERROR_RESOURCES = ErrorResources.DEFAULT;

    /**
     * Returns the same state instance unless the probe is COMPLETE or PARTIAL, carries info and
     * that info reports the module removed.
     */
    public static final ControlUiState applyProbeResult(ControlUiState controlUiState, ProbeResult probeResult) {
        if (CollectionUtils.setOfAll(new CommandResult[]{CommandResult.COMPLETE, CommandResult.PARTIAL}).contains(probeResult.outcome)) {
            ProbeInfo probeInfo = probeResult.info;
            // info may be null even for a COMPLETE or PARTIAL outcome, in which case nothing
            // changes.
            if (probeInfo != null && probeInfo.moduleRemoved) {
                ProcessStats settings = new ProcessStats();
                return ControlUiState.copy(controlUiState, false, ControlAvailability.NOT_INSTALLED, null, false,
                        false, "", null, false, 0, settings, false, false, false, false, null,
                        ModuleInstallState.MISSING, PendingModuleState.NONE, ModuleMutationState.IDLE, false, false, false, false,
                        false, false, null, 0.0F, null, null, null, null, null, null, null, null, -25660336, 6);
            }
        }
        return controlUiState;
    }

    /**
     * Writes with put(value, key). A text message stores its text under the dynamic key and
     * removes the resource key. A resource message stores its id under the resource key and either
     * stores its first format argument or removes the dynamic key. Either way a detail left by an
     * earlier message cannot mix with the new one.
     */
    public static final void storeErrorDetail(PrefsEditor prefsEditor, ErrorMessage errorMessage) {
        if (errorMessage instanceof TextErrorMessage) {
            prefsEditor.put(((TextErrorMessage) errorMessage).text, "control_error_detail_dynamic");
            prefsEditor.remove("control_error_detail_resource");
        } else if (errorMessage instanceof ResourceErrorMessage) {
            ResourceErrorMessage resourceErrorMessage = (ResourceErrorMessage) errorMessage;
            prefsEditor.put(resourceErrorMessage.resId, "control_error_detail_resource");
            // Only a String first argument is kept: for formatArgs ["timeout"] the dynamic key
            // becomes "timeout", while an empty list or a number removes it.
            Object first = CollectionUtils.firstOrNull(resourceErrorMessage.formatArgs);
            String str = first instanceof String ? (String) first : null;
            if (str == null) {
                prefsEditor.remove("control_error_detail_dynamic");
            } else {
                prefsEditor.put(str, "control_error_detail_dynamic");
            }
        } else {
            // Any other ErrorMessage subtype is reported as unreachable and nothing is written.
            ErrorReporter.unreachable();
        }
    }

    /**
     * The checks run in priority order, so a denied root shell wins over everything and a busy
     * lifecycle wins over health. For example, root granted with state ACTIVE gives LIFECYCLE_BUSY
     * even when the service is unhealthy.
     */
    public static final ControlAvailability statusOf(ServiceStatus serviceSnapshot, boolean degraded) {
        ControlAvailability serviceStatus;
        RecoveryState recoveryState = serviceSnapshot.lifecycleState;
        if (!serviceSnapshot.rootGranted) {
            return rootFailureStatus(serviceSnapshot.rootAccessState);
        }
        if (recoveryState == RecoveryState.OWNED || recoveryState == RecoveryState.ACTIVE) {
            return ControlAvailability.LIFECYCLE_BUSY;
        }
        // An AMBIGUOUS or RECOVERY_FAILED state, or any lifecycle error still reported by
        // lifecycleErrorDetail, makes the control UNAVAILABLE before health is looked at.
        if (CollectionUtils.setOfAll(new RecoveryState[]{RecoveryState.AMBIGUOUS, RecoveryState.RECOVERY_FAILED}).contains(recoveryState) || lifecycleErrorDetail(serviceSnapshot) != null) {
            return ControlAvailability.UNAVAILABLE;
        }
        // With no error left, a healthy service is RUNNING; otherwise the degraded flag picks
        // DEGRADED over STOPPED.
        if (serviceSnapshot.isHealthy()) {
            serviceStatus = ControlAvailability.RUNNING;
        } else if (degraded) {
            serviceStatus = ControlAvailability.DEGRADED;
        } else {
            serviceStatus = ControlAvailability.STOPPED;
        }
        return serviceStatus;
    }

    /**
     * Returns the serialized error only when one exists, is not ok, and the lifecycle is neither
     * OWNED nor ACTIVE; every other case gives null.
     */
    public static final String lifecycleErrorDetail(ServiceStatus serviceSnapshot) {
        LifecycleError lifecycleError = serviceSnapshot.lifecycleError;
        if (lifecycleError == null) {
            return null;
        }
        if (lifecycleError.isOk() || CollectionUtils.setOfAll(new RecoveryState[]{RecoveryState.OWNED, RecoveryState.ACTIVE}).contains(serviceSnapshot.lifecycleState)) {
            lifecycleError = null;
        }
        if (lifecycleError != null) {
            return lifecycleError.serialize();
        }
        return null;
    }

    // Sanitizes the detail text and caps it at 12000 characters.
    public static final String sanitizeDetail(String detail) {
        // Sanitizing runs before the cut, so the 12000 limit applies to the cleaned text.
        return StringUtils.take(TextSanitizer.sanitize(detail), 12000);
    }

    /**
     * Maps by RootState ordinal 0 to 5, so the result depends on the enum's declaration order;
     * ordinal 0 maps to UNAVAILABLE rather than to a root-specific value.
     */
    public static final ControlAvailability rootFailureStatus(RootState rootFailure) {
        int ordinal = rootFailure.ordinal();
        if (ordinal == 0) {
            return ControlAvailability.UNAVAILABLE;
        }
        if (ordinal == 1) {
            return ControlAvailability.ROOT_DENIED;
        }
        if (ordinal == 2) {
            return ControlAvailability.ROOT_MANAGER_UNAVAILABLE;
        }
        if (ordinal == 3) {
            return ControlAvailability.ROOT_SHELL_FAILED;
        }
        if (ordinal == 4) {
            return ControlAvailability.ROOT_TIMEOUT;
        }
        if (ordinal == 5) {
            return ControlAvailability.ROOT_OPERATION_BUSY;
        }
        // Any further ordinal is reported as unreachable and null is returned.
        ErrorReporter.unreachable();
        return null;
    }

    /**
     * Download and validation failures are mapped by their reason's ordinal, so reordering either
     * reason enum changes which string is shown. For example, a DownloadFailure with reason
     * ordinal 7 gives the download-timeout string. The remaining failures are singletons matched
     * with equals.
     */
    public static final ResourceErrorMessage errorMessageOf(UpdateFailure updateFailure) {
        int i;
        if (updateFailure instanceof DownloadFailure) {
            switch (((DownloadFailure) updateFailure).reason.ordinal()) {
                case 0:
                    i = R.string.control_update_download_security_rejected;
                    break;
                case 1:
                    i = R.string.control_update_download_server_rejected;
                    break;
                case 2:
                    i = R.string.control_update_download_redirects;
                    break;
                case 3:
                    i = R.string.control_update_download_too_large;
                    break;
                case 4:
                    i = R.string.control_update_download_storage;
                    break;
                case 5:
                    i = R.string.control_update_download_checksum;
                    break;
                case 6:
                    i = R.string.control_update_download_no_internet;
                    break;
                case 7:
                    i = R.string.control_update_download_timeout;
                    break;
                case 8:
                    i = R.string.control_update_download_secure_connection_failed;
                    break;
                case 9:
                    i = R.string.control_update_download_failed;
                    break;
                default:
                    ErrorReporter.unreachable();
                    return null;
            }
            // The chosen id is wrapped with no format arguments.
            return new ResourceErrorMessage(i);
        } else if (updateFailure instanceof ValidationFailure) {
            switch (((ValidationFailure) updateFailure).reason.ordinal()) {
                case 0:
                    i = R.string.control_update_apk_file_invalid;
                    break;
                case 1:
                    i = R.string.control_update_apk_unreadable;
                    break;
                case 2:
                    i = R.string.control_update_apk_package_mismatch;
                    break;
                case 3:
                    i = R.string.control_update_apk_not_newer;
                    break;
                case 4:
                    i = R.string.control_update_apk_version_code_mismatch;
                    break;
                case 5:
                    i = R.string.control_update_apk_version_mismatch;
                    break;
                case 6:
                    i = R.string.control_update_installed_signer_unavailable;
                    break;
                case 7:
                    i = R.string.control_update_apk_signer_unavailable;
                    break;
                case 8:
                    i = R.string.control_update_apk_signer_mismatch;
                    break;
                case 9:
                    i = R.string.control_update_apk_validation_failed;
                    break;
                case 10:
                    i = R.string.control_update_module_too_many_entries;
                    break;
                case 11:
                    i = R.string.control_update_module_unsafe_path;
                    break;
                case 12:
                    i = R.string.control_update_module_entry_too_large;
                    break;
                case 13:
                    i = R.string.control_update_module_expanded_too_large;
                    break;
                case 14:
                    i = R.string.control_update_module_empty;
                    break;
                case 15:
                    i = R.string.control_update_module_identity_missing;
                    break;
                case 16:
                    i = R.string.control_update_module_package_invalid;
                    break;
                case 17:
                    i = R.string.control_update_module_contract_mismatch;
                    break;
                case 18:
                    i = R.string.control_update_module_validation_failed;
                    break;
                default:
                    ErrorReporter.unreachable();
                    return null;
            }
            return new ResourceErrorMessage(i);
        } else if (updateFailure.equals(UnsupportedAbi.INSTANCE)) {
            return new ResourceErrorMessage(R.string.control_update_unsupported_abi);
        } else {
            if (updateFailure.equals(InstallerUnavailable.INSTANCE)) {
                return new ResourceErrorMessage(R.string.control_update_apk_installer_unavailable);
            }
            if (updateFailure.equals(ModuleRejected.INSTANCE)) {
                return new ResourceErrorMessage(R.string.control_update_module_rejected);
            }
            // A failure matching none of the known kinds is reported as unreachable and null is
            // returned.
            if (!updateFailure.equals(ModuleInstallFailed.INSTANCE)) {
                ErrorReporter.unreachable();
                return null;
            }
            return new ResourceErrorMessage(R.string.control_update_module_install_failed);
        }
    }

    /**
     * While isUpdating is set, the update function is not called and the state comes back
     * unchanged.
     */
    public static final ControlUiState updateUnlessReleasePending(ControlUiState controlUiState, LambdaFunction update) {
        if (controlUiState.isUpdating) {
            return controlUiState;
        }
        return (ControlUiState) update.invoke(controlUiState);
    }
}

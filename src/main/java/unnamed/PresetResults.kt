@file:JvmName("PresetResults")

package unnamed

// The fixed preset results, one per outcome; a rejection is built with PresetRejected(reason).
@JvmField val PresetApplied = PresetResult(PresetOutcome.APPLIED, null)
/**
 * These are shared instances, but equals compares by value, so a result built elsewhere still
 * equals the matching one here.
 */
@JvmField val PresetSaved = PresetResult(PresetOutcome.SAVED, null)
@JvmField val PresetSavedAndApplied = PresetResult(PresetOutcome.SAVED_AND_APPLIED, null)
@JvmField val PresetRolledBack = PresetResult(PresetOutcome.ROLLED_BACK, null)
@JvmField val PresetApplyRolledBack = PresetResult(PresetOutcome.APPLY_ROLLED_BACK, null)
@JvmField val PresetInconsistent = PresetResult(PresetOutcome.INCONSISTENT, null)
@JvmField val PresetConflict = PresetResult(PresetOutcome.CONFLICT, null)
@JvmField val PresetBusy = PresetResult(PresetOutcome.BUSY, null)
/**
 * presetStatus also gives this for any exception other than busy or cancellation.
 */
@JvmField val PresetFailed = PresetResult(PresetOutcome.FAILED, null)

/** A write refused for this reason. */
fun PresetRejected(reason: PresetRejection): PresetResult = PresetResult(reason)

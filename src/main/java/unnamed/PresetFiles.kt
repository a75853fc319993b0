package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The preset file steps that hand-written state machines call with their own continuation: each
 * returns the step's value, or COROUTINE_SUSPENDED and later resumes that continuation with it.
 */
object PresetFiles {
    /** PresetExists, PresetMissing or PresetFailure for the name. */
    @JvmStatic
    fun checkExists(store: PresetStore, name: String, completion: Continuation): Any? =
        suspend { store.presetStatus(name) }.startCoroutineUninterceptedOrReturn(completion)

    /** Makes the existing preset current; the PresetOutcome. */
    @JvmStatic
    fun resolve(store: PresetStore, name: String, completion: Continuation): Any? =
        suspend { store.requestPreset(name).outcome() }.startCoroutineUninterceptedOrReturn(completion)

    /** Creates the preset with the starting text; the PresetOutcome. */
    @JvmStatic
    fun write(store: PresetStore, name: String, completion: Continuation): Any? =
        suspend { store.writePresetFile(name, NEW_PRESET_TEXT).outcome() }.startCoroutineUninterceptedOrReturn(completion)
}

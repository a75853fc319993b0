package unnamed

/**
 * Where the preset backend works: the presets directory, runtime.conf (whose `preset=` line names
 * the current preset), the root apply script and the service script that reports status.
 */
class PresetOptions(
    @JvmField val presetsDir: String = ModulePaths.DATA_DIR + "/presets",
    @JvmField val runtimeConf: String = ModulePaths.DATA_DIR + "/runtime.conf",
    @JvmField val applyScript: String = ModulePaths.DATA_DIR + "/scripts/apply-preset.sh",
    @JvmField val serviceScript: String = ModulePaths.DATA_DIR + "/scripts/zapret2-service.sh",
)

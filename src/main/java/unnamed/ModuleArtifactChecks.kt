package unnamed

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.util.Properties
import java.util.zip.ZipException
import java.util.zip.ZipFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The install side of the release repository (ModuleInstaller's ModuleCacheManager): the checks of
// a downloaded module archive and APK, the module install through the root manager, and the
// hand-off of the APK to the system installer.

/** The module id that an update archive must carry in its module.prop. */
const val MODULE_ID = "zapret2"
private const val MAX_MODULE_ENTRIES = 4096
private const val MAX_MODULE_ENTRY_BYTES = 64L * 1024 * 1024
private const val MAX_MODULE_EXPANDED_BYTES = 256L * 1024 * 1024
private const val MAX_MODULE_PROP_BYTES = 64 * 1024
const val APK_MIME_TYPE = "application/vnd.android.package-archive"
private const val STAGED_LINE = "Z2_STAGED=1"

/**
 * Checks a downloaded module archive before it is installed: entry count, safe paths, entry and
 * unpacked sizes (counted while reading, not taken from the headers), a module.prop naming this
 * module, the binaries of the chosen ABI, and a module version that is the release's tag (the
 * contract between this app and its module). Null when it passes.
 */
suspend fun CacheStorage.verifyModule(file: File, abi: String, tag: String): ValidationReason? =
    withContext(Dispatchers.IO) {
        try {
            ZipFile(file).use { zip ->
                when (val report = inspectModuleArchive(zip, abi)) {
                    is ValidationReport -> if (report.version.removePrefix("v") != tag) {
                        ValidationReason.MODULE_CONTRACT_MISMATCH
                    } else {
                        null
                    }
                    else -> report as ValidationReason
                }
            }
        } catch (error: ZipException) {
            ValidationReason.MODULE_PACKAGE_INVALID
        } catch (error: IOException) {
            ValidationReason.MODULE_VALIDATION_FAILED
        }
    }

/** The archive's report, or the ValidationReason it fails with. */
private fun inspectModuleArchive(zip: ZipFile, abi: String): Any {
    if (zip.size() > MAX_MODULE_ENTRIES) return ValidationReason.MODULE_TOO_MANY_ENTRIES
    val binaries = AbiSupport.binaryDirectory(abi)
    var files = 0
    var expanded = 0L
    var moduleProp: ByteArray? = null
    var hasBinaries = false
    val buffer = ByteArray(8192)
    for (entry in zip.entries()) {
        val name = entry.name
        if (name.startsWith("/") || '\\' in name || '\u0000' in name || name.split('/').any { it == ".." }) {
            return ValidationReason.MODULE_UNSAFE_PATH
        }
        if (entry.isDirectory) continue
        files++
        val prop = if (name == "module.prop") java.io.ByteArrayOutputStream() else null
        var size = 0L
        zip.getInputStream(entry).use { input ->
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                size += read
                if (size > MAX_MODULE_ENTRY_BYTES) return ValidationReason.MODULE_ENTRY_TOO_LARGE
                if (expanded + size > MAX_MODULE_EXPANDED_BYTES) return ValidationReason.MODULE_EXPANDED_TOO_LARGE
                if (prop != null) {
                    if (prop.size() + read > MAX_MODULE_PROP_BYTES) return ValidationReason.MODULE_PACKAGE_INVALID
                    prop.write(buffer, 0, read)
                }
            }
        }
        expanded += size
        if (prop != null) moduleProp = prop.toByteArray()
        if (name.startsWith(binaries)) hasBinaries = true
    }
    if (files == 0) return ValidationReason.MODULE_EMPTY
    val text = moduleProp ?: return ValidationReason.MODULE_IDENTITY_MISSING
    val props = Properties().apply { load(text.inputStream().reader(Charsets.UTF_8)) }
    val id = props.getProperty("id")?.trim()
    if (id.isNullOrEmpty()) return ValidationReason.MODULE_IDENTITY_MISSING
    if (id != MODULE_ID || !hasBinaries) return ValidationReason.MODULE_PACKAGE_INVALID
    val version = props.getProperty("version")?.trim() ?: return ValidationReason.MODULE_CONTRACT_MISMATCH
    return ValidationReport(id, version, abi, files, expanded)
}

/**
 * Checks a downloaded APK against the release and the installed app: a readable package archive of
 * this app's package, newer than the installed one, with the release's version code and name, and
 * signed by the installed app's signers. Null when it passes.
 */
suspend fun CacheStorage.verifyApk(file: File, tag: String, versionCode: Long): ValidationReason? =
    withContext(Dispatchers.IO) {
        try {
            checkApk(this@verifyApk, file, tag, versionCode)
        } catch (error: Exception) {
            ValidationReason.APK_VALIDATION_FAILED
        }
    }

private fun checkApk(storage: CacheStorage, file: File, tag: String, versionCode: Long): ValidationReason? {
    if (!file.isFile || file.length() < 4 || !hasZipMagic(file)) return ValidationReason.APK_FILE_INVALID
    val context = storage.context
    val manager = context.packageManager
    @Suppress("DEPRECATION")
    val flags = if (Build.VERSION.SDK_INT >= 28) PackageManager.GET_SIGNING_CERTIFICATES else PackageManager.GET_SIGNATURES
    val archive = manager.getPackageArchiveInfo(file.path, flags) ?: return ValidationReason.APK_UNREADABLE
    if (archive.packageName != context.packageName) return ValidationReason.APK_PACKAGE_MISMATCH
    val installed = try {
        manager.getPackageInfo(context.packageName, flags)
    } catch (error: PackageManager.NameNotFoundException) {
        null
    }
    if (installed != null && versionCode <= versionCodeOf(installed)) return ValidationReason.APK_NOT_NEWER
    if (versionCodeOf(archive) != versionCode) return ValidationReason.APK_VERSION_CODE_MISMATCH
    if (archive.versionName?.removePrefix("v") != tag) return ValidationReason.APK_VERSION_MISMATCH
    val installedSigners = installed?.let(::signersOf) ?: return ValidationReason.INSTALLED_SIGNER_UNAVAILABLE
    val apkSigners = signersOf(archive) ?: return ValidationReason.APK_SIGNER_UNAVAILABLE
    if (installedSigners != apkSigners) return ValidationReason.APK_SIGNER_MISMATCH
    return null
}

private fun hasZipMagic(file: File): Boolean {
    val head = ByteArray(4)
    file.inputStream().use { if (it.read(head) != 4) return false }
    return head[0] == 'P'.code.toByte() && head[1] == 'K'.code.toByte() && head[2] == 3.toByte() && head[3] == 4.toByte()
}

@Suppress("DEPRECATION")
private fun versionCodeOf(info: PackageInfo): Long =
    if (Build.VERSION.SDK_INT >= 28) info.longVersionCode else info.versionCode.toLong()

/** The certificates that sign the package's contents, or null when the package info has none. */
@Suppress("DEPRECATION")
private fun signersOf(info: PackageInfo): Set<String>? {
    val signatures = if (Build.VERSION.SDK_INT >= 28) info.signingInfo?.apkContentsSigners else info.signatures
    return signatures?.takeIf { it.isNotEmpty() }?.map { it.toCharsString() }?.toSet()
}

/**
 * Installs a checked module archive as root through the root manager's own command (Magisk, KernelSU
 * or APatch), which stages it for the next boot. Unless forced, a module already installed at the
 * release's version is left alone. The archive is hashed again first, so a file changed since its
 * checks is refused. Throws ModuleInstallException when the manager refuses it or none is found.
 */
suspend fun CacheStorage.installModule(module: ValidatedArtifact, tag: String, force: Boolean): ModuleInstallResult =
    withContext(Dispatchers.IO) {
        if (!sha256Of(module.file).equals(module.archiveSha256, ignoreCase = true)) {
            throw ModuleInstallException("the module archive changed after it was checked")
        }
        if (!force && installedModuleVersion()?.removePrefix("v") == tag) {
            return@withContext ModuleInstallResult(true, false)
        }
        val result = ShellRunner.run(ShellCommands.prepare(moduleInstallScript(module.file)), RunPurpose.MUTATION)
        if (result.exitCode != 0) {
            val said = result.lines.filter { it != STAGED_LINE }.joinToString("\n").trim()
            throw ModuleInstallException(said.ifEmpty { "the root manager exited with ${result.exitCode}" })
        }
        ModuleInstallResult(true, STAGED_LINE in result.lines)
    }

/** The version in the installed module's module.prop, or null when there is none to read. */
private fun installedModuleVersion(): String? {
    val prop = ShellCommands.quote(ModulePaths.MODULE_DIR + "/module.prop")
    val result = ShellRunner.run(ShellCommands.prepare("[ -f $prop ] || exit 3\ncat $prop"), RunPurpose.OBSERVATION)
    if (result.exitCode != 0) return null
    val props = Properties().apply { load(result.lines.joinToString("\n").reader()) }
    return props.getProperty("version")?.trim()
}

private fun moduleInstallScript(file: File): String {
    val zip = ShellCommands.quote(file.absolutePath)
    return """
        |if command -v magisk >/dev/null 2>&1; then magisk --install-module $zip
        |elif command -v ksud >/dev/null 2>&1; then ksud module install $zip
        |elif command -v apd >/dev/null 2>&1; then apd module install $zip
        |else echo "no root manager command found"; exit 127
        |fi
        |rc=${'$'}?
        |[ ${'$'}rc -eq 0 ] || exit ${'$'}rc
        |if [ -d ${ShellCommands.quote(ModulePaths.STAGED_UPDATE_DIR)} ] || [ -e ${ShellCommands.quote(ModulePaths.UPDATE_MARKER)} ]; then echo $STAGED_LINE; fi
        |exit 0
    """.trimMargin()
}

private fun sha256Of(file: File): String {
    val digest = MessageDigest.getInstance("SHA-256")
    val buffer = ByteArray(8192)
    file.inputStream().use { input ->
        while (true) {
            val read = input.read(buffer)
            if (read < 0) break
            digest.update(buffer, 0, read)
        }
    }
    return digest.digest().joinToString("") { "%02x".format(it) }
}

/**
 * Opens the system package installer on a checked APK (a VIEW intent of the APK type in a new
 * task, its content URI from ApkFileProvider with read access granted). Throws when no activity
 * takes it.
 */
fun CacheStorage.launchApkInstaller(file: File) {
    val intent = Intent(Intent.ACTION_VIEW)
        .setDataAndType(ApkFileProvider.uriFor(file), APK_MIME_TYPE)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
    context.startActivity(intent)
}

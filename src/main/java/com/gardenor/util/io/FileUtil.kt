@file:JvmName("FileUtil")

package com.gardenor.util.io

import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import androidx.core.os.EnvironmentCompat
import java.io.File
import java.io.IOException

const val FILE_PROVIDER_AUTH_SUFFIX = ".fileprovider"

private const val SHARE_DIR_NAME = "share"

/**
 * Deletes this file and everything below it, children first.
 * When [deleteRoot] is false, only the content is removed and this file is kept.
 */
@JvmOverloads
fun File.deleteRecursively(deleteRoot: Boolean = true) {
    if (exists()) {
        // File.delete only removes empty directories, so children must go before their parent.
        // Each delete result is ignored, so a failure leaves that entry and its ancestors in
        // place.
        walkBottomUp().forEach { if (it != this || deleteRoot) it.delete() }
    }
}

/**
 * Sums in Long so totals over 2 GB don't overflow Int.
 */
private inline fun <T> Sequence<T>.sumByLong(selector: (T) -> Long): Long {
    var sum = 0L
    for (element in this) sum += selector(element)
    return sum
}

/**
 * Only regular files count; a missing file gives 0.
 */
fun File.computeSize() =
    walk().filter { it.isFile }.sumByLong { it.length() }

/**
 * True for any ancestor, not just the direct parent. File equality compares path strings, so a
 * relative path never matches an absolute one.
 */
fun File.isParent(file: File): Boolean {
    if (isDirectory) {
        var current: File? = file.parentFile
        while (current != null) {
            if (current == this) return true
            current = current.parentFile
        }
    }
    return false
}

/**
 * Tente de retourner le dossier dans lequel il est possible de stocker des fichiers temporaires destinés à être partagés.
 * Si ce dossier n'existe pas, il sera créé s'il est possible.
 *
 * Le résultat sera soit null soit un dossier existant.
 */
fun Context.getShareDir(): File? {
    var dataDir: File? = getExternalFilesDir(null)
    // External app storage is used only when it exists and is mounted; otherwise internal filesDir
    // is used.
    if (dataDir == null || !dataDir.exists() || EnvironmentCompat.getStorageState(dataDir) != Environment.MEDIA_MOUNTED) {
        dataDir = filesDir
    }
    val shareDir = File(dataDir, SHARE_DIR_NAME)
    // Null only when the directory is missing and mkdirs fails.
    return shareDir.takeIf { it.exists() || it.mkdirs() }
}

@JvmOverloads
@Throws(IOException::class)
fun Context.getShareUri(toShare: File, copyToRightDir: Boolean = true): Uri? =
    try {
        FileProvider.getUriForFile(this, getFileProviderAuthority(), toShare)
    } catch (_: IllegalArgumentException) {
        // The file is outside the provider's paths: copy it into the share directory first
        getShareDir()?.let { contextDir ->
            if (copyToRightDir) FileProvider.getUriForFile(this, getFileProviderAuthority(), File(contextDir, toShare.name).also {
                // A file of the same name already in the share directory is replaced; copy errors
                // surface as IOException.
                toShare.copyTo(it, overwrite = true)
            })
            else null
        }
    }

/**
 * For package "com.example.app" this gives "com.example.app.fileprovider".
 */
fun Context.getFileProviderAuthority() = "$packageName$FILE_PROVIDER_AUTH_SUFFIX"

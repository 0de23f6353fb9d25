package com.gardenor.util.io

import android.content.Context
import java.io.File

object FileSystemUtil {
    /**
     * Bytes usable on the volume holding [dir]; 0 when it can't be read.
     */
    @JvmStatic
    fun getUsableSpace(@Suppress("UNUSED_PARAMETER") context: Context, dir: File): Long = try {
        dir.usableSpace
    } catch (_: SecurityException) {
        0L
    }
}

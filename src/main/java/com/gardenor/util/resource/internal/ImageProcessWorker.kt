/*
 * Runs as a background work request that takes an image, given either as a file path or a content
 * uri, and hands it to ImageProcessor with limits read from the input data. A uri is first copied
 * into a cache file that this worker then owns and may delete. The work always finishes as a
 * success. The output data carries a success flag, an optional error code and the canonical path
 * of the resulting file.
 */
package com.gardenor.util.resource.internal

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.gardenor.util.application.findBestCacheDir
import com.gardenor.util.io.safeCopyTo
import com.gardenor.util.resource.ImageProcessResult
import com.gardenor.util.work.inputData
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Receives arguments and handles image processing based on the input file path or uri passed.
 */
class ImageProcessWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    /**
     * Path to the input image file to process.
     */
    private val inputFilePath: String? by inputData(EXTRA_INPUT_FILE_PATH, null)

    /**
     * Read only when inputFilePath is null, since a path takes precedence.
     */
    private val inputUri: String? by inputData(EXTRA_INPUT_URI, null)

    /**
     * Used to process images to fit given format and size requirements.
     */
    private val imageProcessor = ImageProcessor(context)

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        var errorCode: Int? = null
        var outputFile: File? = null
        // True only when the input file is a cache copy made here, which makes it this worker's to
        // delete.
        var isOwner = false
        val inputFile = when {
            inputFilePath != null -> File(inputFilePath!!)
            inputUri != null -> {
                val uri = Uri.parse(inputUri)
                uri?.toCachedFile(applicationContext)?.also {
                    isOwner = true
                }
            }
            else -> null
        }
        if (inputFile != null) {
            val result = imageProcessor.postProcessImage(inputFile, Limits(inputData))
            when (result) {
                is ImageProcessResult.Success -> outputFile = result.file
                is ImageProcessResult.Error -> {
                    if (result.error != null) {
                        Log.w(TAG, result.error)
                    }
                    errorCode = result.code
                    // On a processing error the input itself is reported as output, so a uri copy
                    // is kept rather than deleted below.
                    outputFile = inputFile
                }
            }
        } else {
            // Code 0 here means neither input was given or the uri could not be copied.
            // ImageProcessor also returns 0 for a missing or unreadable file.
            errorCode = 0
        }
        try {
            // Comparing canonical files keeps the copy when the processor returned it unchanged as
            // its result. If canonicalFile or canonicalPath throws, the output path becomes null.
            if (isOwner && inputFile?.canonicalFile != outputFile?.canonicalFile) {
                inputFile?.delete()
            }
            outputFile?.canonicalPath
        } catch (e: IOException) {
            Log.w(TAG, e)
            null
        }.run {
            if (errorCode == null) {
                workDataOf(
                    "success" to true,
                    EXTRA_OUTPUT_FILE_PATH to this
                )
            } else {
                workDataOf(
                    "success" to false,
                    "errorCode" to errorCode,
                    EXTRA_OUTPUT_FILE_PATH to this
                )
            }
        }.run {
            // Errors travel in the output data rather than as Result.failure, so callers must
            // check the success flag.
            return@withContext Result.success(this)
        }
    }

    /**
     * Tries to create a local cache file from [this].
     */
    private fun Uri.toCachedFile(context: Context, useInternalCache: Boolean = true): File? {
        var dir = context.findBestCacheDir(useInternalCache)
        if (dir != null) {
            // A cache directory that cannot be created is treated as absent, so no copy is
            // attempted.
            if (!dir.exists() && !dir.mkdirs()) dir = null
        }
        // A random UUID gives each copy a distinct name in the shared cache directory.
        val result: File? = dir?.let { File(it, "$RESULT_PREFIX${UUID.randomUUID()}") }
        if (result != null) {
            try {
                context.contentResolver
                    .openInputStream(this)
                    ?.safeCopyTo(result)
                    ?.also { if (it) return result }
            } catch (e: FileNotFoundException) {
                Log.w(TAG, "Unable to open gallery file for uri $this", e)
            }
        }
        // Reached when there is no directory, the stream is null, opening fails, or the copy
        // reports false.
        return null
    }

    companion object {

        private const val TAG = "ImageProcessWorker"

        private const val RESULT_PREFIX = "result_"

        const val EXTRA_MAX_SIZE = "com.gardenor.core.util.maxSize"
        const val EXTRA_MAX_FILE_SIZE = "com.gardenor.core.util.maxFileSize"
        const val EXTRA_COMPRESS_FORMATS = "com.gardenor.core.util.compressFormats"

        const val EXTRA_MIN_WIDTH = "com.gardenor.core.util.minWidth"
        const val EXTRA_MIN_HEIGHT = "com.gardenor.core.util.minHeight"

        const val EXTRA_INPUT_FILE_PATH = "inputFilePath"
        const val EXTRA_INPUT_URI = "inputUri"
        const val EXTRA_OUTPUT_FILE_PATH = "outputFilePath"
    }
}

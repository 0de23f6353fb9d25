/*
 * Combines per-operation results from input data into one outcome. Any false success flag makes
 * the work fail, reporting the output paths and error codes; otherwise it succeeds with only the
 * paths.
 */
package com.gardenor.util.resource.internal

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.gardenor.util.work.inputData

internal class ImageProcessResultsWorker(
    context: Context,
    params: WorkerParameters
) : Worker(context, params) {
    private val successes by inputData(OPERATION_SUCCESS, booleanArrayOf())

    private val outputPaths by inputData("outputFilePath", emptyArray<String>())

    private val errorCodes by inputData(OPERATION_ERROR_CODE, intArrayOf())

    override fun doWork(): Result {
        // An empty success array yields success, while [true, false] fails at the second flag.
        successes.forEach {
            if (!it) return Result.failure(
                workDataOf(
                    "com.gardenor.core.util.image.outputFilePaths" to outputPaths,
                    OPERATION_ERROR_CODE to errorCodes
                )
            )
        }
        return Result.success(
            workDataOf(
                "com.gardenor.core.util.image.outputFilePaths" to outputPaths
            )
        )
    }

    companion object {

        const val OPERATION_ERROR_CODE = "errorCode"

        const val OPERATION_SUCCESS = "success"
    }

}

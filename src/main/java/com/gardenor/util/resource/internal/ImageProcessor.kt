package com.gardenor.util.resource.internal

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.graphics.Matrix
import android.media.ExifInterface
import android.os.Build
import com.gardenor.util.application.findBestCacheDir
import com.gardenor.util.io.safeCopyTo
import com.gardenor.util.resource.ImageProcessResult
import com.gardenor.util.resource.calculateInSampleSize
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID
import kotlin.math.max

/**
 * Class handling image processing to fit given requirements.
 */
internal class ImageProcessor(private val context: Context) {

    /**
     * Post-process image file and conform its size and format to given [limits].
     *
     * @return the processing result, holding the conformed image file on success.
     */
    fun postProcessImage(
        imageFile: File,
        limits: Limits
    ): ImageProcessResult {
        if (!imageFile.exists() || !imageFile.canRead()) {
            return ImageProcessResult.Error(imageFile, 0, IllegalArgumentException("File $imageFile is invalid"))
        }
        try {
            val info = BitmapFactory.Options().run {
                // Reads only the dimensions and MIME type, without allocating pixels.
                inJustDecodeBounds = true
                BitmapFactory.decodeFile(imageFile.canonicalPath, this)
                BitmapInfo(
                    width = outWidth,
                    height = outHeight,
                    fileSize = imageFile.length(),
                    format = MimeType(outMimeType).toCompressFormat(COMPRESS_QUALITY),
                    orientation = imageFile.getExifOrientationAttribute()
                )
            }
            // Images that are too small are rejected with code 2 before any copying or pixel
            // decoding.
            if (!info.fitsMinSize(limits)) {
                return ImageProcessResult.Error(imageFile, 2)
            }
            // An image that already meets every limit is returned as the same file, without
            // copying.
            if (info.fitsRequirements(limits)) {
                return ImageProcessResult.Success(imageFile)
            }
            // All changes go to a cache copy so that the input file stays untouched. Code 1 is
            // returned when no copy could be made.
            val copy = copyFile(imageFile) ?: return ImageProcessResult.Error(
                imageFile,
                1,
                IOException("Unable to copy file $imageFile for processing")
            )
            var result: Bitmap? = null
            var wasResized = false
            // Order matters: dimensions first, then file size reusing the resized bitmap, then
            // format only if neither step already rewrote the file in the target format.
            if (!info.fitsMaxSize(limits)) {
                result = copy.tailorToSize(null, info, limits)
                wasResized = true
            }
            if (!info.fitsMaxFileSize(limits)) {
                result = copy.tailorToFileSize(result, wasResized, info, limits)
            }
            if (!info.hasCorrectFormat(limits)) {
                result.tailorToFormat(copy, info, limits.minFormat)
            }
            // Only the file is returned, so the last bitmap is released here.
            if (result != null && !result.isRecycled) result.recycle()
            return ImageProcessResult.Success(copy)
        } catch (e: Exception) {
            // Any failure while decoding, copying or encoding yields code 3.
            return ImageProcessResult.Error(imageFile, 3, e)
        }
    }

    /**
     * Copies image file for post-processing.
     *
     * @return the copied image result file.
     */
    private fun copyFile(imageFile: File): File? {
        var dir = context.findBestCacheDir()
        if (dir != null) {
            if (!dir.exists() && !dir.mkdirs()) dir = null
        }
        val result: File? = dir?.let { File(it, "$POSTPROCESS_PREFIX${UUID.randomUUID()}") }
        if (result != null && !imageFile.safeCopyTo(result)) return null
        return result
    }

    /**
     * Computes the sample size to use when decoding the file.
     */
    private fun computeSampleSize(
        info: BitmapInfo,
        limits: Limits
    ): Int {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            calculateInSampleSize(
                info.maxSize, info.maxSize,
                limits.maxSize, limits.maxSize
            )
        } else {
            // Integer division rounds down, so sampling never takes the image below the limit:
            // 4000 / 1000 = 4, while 1500 / 1000 = 1. resizeToRatio does the remaining scaling.
            info.maxSize / limits.maxSize
        }
    }

    /**
     * Tailors image file to maximum given size.
     * Will update [info] width and height if the size of the image
     * is lower than [Limits.maxSize].
     *
     * @return the image as [Bitmap].
     */
    private fun File.tailorToSize(
        inBitmap: Bitmap?,
        info: BitmapInfo,
        limits: Limits
    ): Bitmap {
        val bitmap = inBitmap ?: toBitmap(computeSampleSize(info, limits))
        val maxSize = max(bitmap.width, bitmap.height)
        // Sampling alone may already meet the limit. In that case the sampled bitmap is written
        // to the file without further scaling.
        return if (maxSize <= limits.maxSize) {
            info.width = bitmap.width
            info.height = bitmap.height
            bitmap.resizeToRatio(this, info, limits, 1.0)
        } else {
            // For example, 3000×2000 with a limit of 1200 gives 0.4, so the result is 1200×800.
            val ratio = limits.maxSize.toDouble() / maxSize
            bitmap.resizeToRatio(this, info, limits, ratio)
        }
    }

    /**
     * Tailors image file to maximum given file size.
     *
     * @return the image as [Bitmap].
     */
    private fun File.tailorToFileSize(
        inBitmap: Bitmap?,
        resized: Boolean,
        info: BitmapInfo,
        limits: Limits
    ): Bitmap {
        val bitmap = inBitmap ?: toBitmap()
        // A resize has already written the file in the target format. Otherwise the format change
        // is tried alone first, and it stops here if that brings the file under the limit.
        if (!resized && !info.hasCorrectFormat(limits)) {
            /* unfold format here because we need to know if
               said format reduces size enough */
            bitmap.tailorToFormat(file = this, info = info, format = limits.minFormat)
            if (info.fitsMaxFileSize(limits)) return bitmap /* we conformed using format */
        }
        var currentBitmap = bitmap
        /* shrink by the file size ratio, with some margin, until it fits */
        while (!info.fitsMaxFileSize(limits)) {
            // Dimensions shrink by the size ratio with a 20% margin. For example, 500 KB allowed
            // for a 2000 KB file gives 0.25 × 0.8 = 0.2, so 4000×3000 becomes 800×600. The loop
            // repeats on the rewritten file until it fits.
            val ratio = (limits.maxFileSize.toDouble() / info.fileSize) * 4 / 5
            currentBitmap = currentBitmap.resizeToRatio(this, info, limits, ratio)
            info.fileSize = length()
        }
        return currentBitmap
    }

    /**
     * Converts this [File] to [Bitmap].
     *
     * @return the loaded bitmap.
     */
    private fun File.toBitmap(sampleSize: Int = 1): Bitmap {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ImageDecoder.decodeBitmap(ImageDecoder.createSource(this)) { decoder, _, _ ->
                decoder.setTargetSampleSize(sampleSize)
            }
        } else {
            BitmapFactory.Options().apply {
                this.inSampleSize = sampleSize
            }.run {
                BitmapFactory.decodeFile(canonicalPath, this)
            }
        }
    }

    /**
     * Tailors [file] to given [format]. then updates [info].
     * Decodes [file] when no bitmap is given.
     */
    private fun Bitmap?.tailorToFormat(
        file: File,
        info: BitmapInfo,
        format: Bitmap.CompressFormat
    ) {
        FileOutputStream(file).use { (this ?: file.toBitmap()).compress(format, COMPRESS_QUALITY, it) }
        info.fileSize = file.length()
        info.format = format
        // Compressing writes a new file without the original EXIF data, so the orientation is
        // written back.
        file.setExifOrientationAttribute(info.orientation)
    }

    /**
     * Resize bitmap to given ratio.
     */
    private fun Bitmap.resizeToRatio(
        file: File,
        info: BitmapInfo,
        limits: Limits,
        ratio: Double
    ): Bitmap {
        // The result is truncated: 1333 × 0.4 = 533.2 gives 533.
        val dstWidth = (this.width * ratio).toInt()
        val dstHeight = (this.height * ratio).toInt()
        val resized =
            if (needsRotation(limits.minFormat, info.orientation)) {
                val oldOrientation = info.orientation
                resizeAndRotate(oldOrientation, dstWidth, dstHeight).apply {
                    info.orientation = ExifInterface.ORIENTATION_NORMAL
                }
            } else {
                Bitmap.createScaledBitmap(this@resizeToRatio, dstWidth, dstHeight, false)
            }
        FileOutputStream(file).use { resized.compress(limits.minFormat, COMPRESS_QUALITY, it) }
        // createScaledBitmap can return the same instance when the size is unchanged, so the
        // source is recycled only when a new bitmap was made.
        if (this != resized) this.recycle()
        file.setExifOrientationAttribute(info.orientation)
        info.apply {
            this.format = limits.minFormat
            this.fileSize = file.length()
            this.width = dstWidth
            this.height = dstHeight
        }
        return resized
    }

    /**
     * Checks if bitmap needs custom rotation which is done by first
     * decoding source bitmap and creating new bitmap with given [orientation].
     */
    private fun needsRotation(format: Bitmap.CompressFormat, orientation: Int): Boolean {
        return format != Bitmap.CompressFormat.JPEG && orientation in PROBLEMATIC_ORIENTATIONS
    }

    /**
     * Rotates and resize this [Bitmap] instance.
     *
     * @return [dstWidth] x [dstHeight] bitmap with correct
     * [orientation].
     */
    private fun Bitmap.resizeAndRotate(
        orientation: Int,
        dstWidth: Int,
        dstHeight: Int
    ): Bitmap {

        val w = width
        val h = height

        val matrix = Matrix()
        matrix.setScale(
            /* sx = */ dstWidth.toFloat() / width.toFloat(),
            /* sy = */ dstHeight.toFloat() / height.toFloat()
        )
        val settings = when (orientation) {
            // Each orientation maps to the same clockwise angle. Scaling is set first and the
            // rotation is applied after it.
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> null
        }
        if (settings != null) matrix.postRotate(settings.toFloat())
        return Bitmap.createBitmap(
            /* source = */ this,
            /* x = */ 0,
            /* y = */ 0,
            /* width = */ w,
            /* height = */ h,
            /* m = */ matrix,
            /* filter = */ false
        )
    }

    companion object {
        /**
         * Used for every compress call. Lossless formats such as PNG ignore it.
         */
        private const val COMPRESS_QUALITY = 90

        private const val POSTPROCESS_PREFIX = "postprocess_"

        /**
         * Orientations which need rotation to be set so that images
         * keep correct orientation.
         */
        private val PROBLEMATIC_ORIENTATIONS = intArrayOf(
            ExifInterface.ORIENTATION_ROTATE_90,
            ExifInterface.ORIENTATION_ROTATE_180,
            ExifInterface.ORIENTATION_ROTATE_270
        )
    }
}

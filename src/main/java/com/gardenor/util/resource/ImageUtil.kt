/*
 * Builds intents that pick images from the gallery or capture one with the camera, turns each
 * activity result into chained WorkManager jobs that process the chosen images, and offers bitmap
 * decoding helpers that downsample to a requested size. The camera path creates a target file in a
 * cache directory and keeps it in the returned ImageIntentInfo; that same info must come back to
 * onImageAcquisitionActivityResult, which reads the file instead of the result intent. The
 * decoding helpers use ImageDecoder on API 28 and later, and a BitmapFactory bounds pass followed
 * by a sampled decode on earlier versions. The exact-size variants rescale that result and release
 * the intermediate bitmap through use.
 */
@file:JvmName("ImageUtil")

package com.gardenor.util.resource

import android.Manifest
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ImageDecoder
import android.graphics.Picture
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Size
import android.util.SparseArray

import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.EnvironmentCompat
import androidx.lifecycle.LiveData
import androidx.work.ArrayCreatingInputMerger
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

import com.gardenor.util.application.AppsUtil
import com.gardenor.util.compat.CompatUtil
import com.gardenor.util.io.FileUtil
import com.gardenor.util.resource.internal.ImageProcessResultsWorker
import com.gardenor.util.resource.internal.ImageProcessWorker
import com.gardenor.util.resource.internal.ImageProcessor
import com.gardenor.util.resource.internal.Limits

import java.io.File
import java.nio.ByteBuffer
import java.util.EnumSet
import java.util.UUID

import kotlin.math.min

import kotlinx.coroutines.flow.Flow

const val EXTRA_OUTPUT_FILE_PATHS = "com.gardenor.core.util.image.outputFilePaths"

/**
 * Source ids are used as keys of the SparseArray from getImageCaptureIntents and are stored in
 * ImageIntentInfo.source, which picks how a result is read.
 */
const val SOURCE_GALLERY = 0
const val SOURCE_CAMERA = 1

/**
 * Fallback when getImageCaptureIntents receives no sources.
 */
private val ALL_SOURCES = intArrayOf(SOURCE_CAMERA, SOURCE_GALLERY)
private const val CAMERA_PERM = Manifest.permission.CAMERA
/**
 * The capture file name is this prefix followed by a random UUID, so each getCameraIntent call
 * targets a distinct file.
 */
private const val CAMERA_PREFIX = "camera_"

/**
 * Iterates over the items of this [ClipData].
 */
private val ClipData.items: Sequence<ClipData.Item>
    get() = object : Sequence<ClipData.Item> {
        // Every iterator() call starts again at index 0, so the sequence can be walked more than
        // once. onImageAcquisitionActivityResult relies on this when it tests for emptiness and
        // later collects the requests. hasNext reads itemCount on each call.
        override fun iterator(): Iterator<ClipData.Item> = object : Iterator<ClipData.Item> {
            private var index = 0

            override fun hasNext(): Boolean = index < itemCount

            override fun next(): ClipData.Item = getItemAt(index++)
        }
    }

fun Context.isImageSourceAvailable(@ImageSource source: Int): Boolean =
    when (source) {
        SOURCE_GALLERY -> Intent(Intent.ACTION_OPEN_DOCUMENT).setType("image/*").resolveActivity(packageManager) != null
        SOURCE_CAMERA -> Intent(MediaStore.ACTION_IMAGE_CAPTURE).resolveActivity(packageManager) != null &&
                (!AppsUtil.declaresPermission(this, CAMERA_PERM) || ContextCompat.checkSelfPermission(this, CAMERA_PERM) != PackageManager.PERMISSION_DENIED)
        else -> false
    }

/**
 * Availability is not checked here. With multiple set, the picker may return several images
 * through clipData rather than data. The persistable flag lets the receiver keep access to the
 * URIs after a restart.
 */
@JvmOverloads
fun getGalleryIntent(multiple: Boolean = false): ImageIntentInfo =
    ImageIntentInfo(SOURCE_GALLERY, Intent(Intent.ACTION_OPEN_DOCUMENT)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
            .setType("image/*")
    )

/**
 * Returns null when neither cache directory is usable or the images subdirectory cannot be
 * created. Only a path is chosen, and the file itself is left for the camera app to write.
 */
fun Context.getCameraIntent(): ImageIntentInfo? {
    // External cache is preferred only when it exists and its storage state is mounted; otherwise
    // the internal cache is used if it exists.
    val cacheDir = externalCacheDir?.takeIf { it.exists() && EnvironmentCompat.getStorageState(it) == Environment.MEDIA_MOUNTED } ?: this.cacheDir?.takeIf { it.exists() }
    return if (cacheDir != null) {
        File(cacheDir, "images").let { dir ->
            if (dir.exists() || dir.mkdirs()) File(dir, "$CAMERA_PREFIX${UUID.randomUUID()}")
            else null
        }?.let { file ->
            val uri = FileProvider.getUriForFile(this, FileUtil.getFileProviderAuthority(this), file)
            // EXTRA_OUTPUT asks the camera app to write the full image through the FileProvider
            // URI.
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
            // The camera app writes through a content URI it does not own, so every package
            // resolving the intent with MATCH_DEFAULT_ONLY is granted read and write access up
            // front.
            CompatUtil.queryIntentActivitiesCompat(packageManager, intent, PackageManager.MATCH_DEFAULT_ONLY)
                .forEach { grantUriPermission(it.activityInfo.packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION) }
            // The file travels in the info because the camera result intent is not read for
            // SOURCE_CAMERA.
            ImageIntentInfo(SOURCE_CAMERA, intent, file = file)
        }
    } else null
}

/**
 * An empty vararg means all sources. Unavailable sources are dropped, and so is a camera whose
 * getCameraIntent returns null. A repeated id overwrites the same key. For example, passing only
 * SOURCE_CAMERA while the camera permission is denied yields an empty array.
 */
@JvmOverloads
fun Context.getImageCaptureIntents(@ImageSource vararg sources: Int, multiple: Boolean = false): SparseArray<ImageIntentInfo> {
    val array = SparseArray<ImageIntentInfo>()
    (sources.takeUnless { it.isEmpty() } ?: ALL_SOURCES)
        .filter { isImageSourceAvailable(it) }
        .mapNotNull { if (it == SOURCE_CAMERA) getCameraIntent() else getGalleryIntent(multiple) }
        .forEach { array.put(it.source, it) }
    return array
}

/**
 * Creates one ImageProcessWorker request per image, then one ImageProcessResultsWorker that runs
 * after all of them. ArrayCreatingInputMerger gathers their outputs into arrays. Returns that
 * final worker's id for observation, or null when there is no image, such as a gallery result with
 * null data or a camera info without a file.
 */
fun Context.onImageAcquisitionActivityResult(
        captureInput: ImageCaptureInput,
        data: Intent?
): UUID? {
    // The camera branch reads only the stored file and ignores data.
    return (if (captureInput.imageInfo.source == SOURCE_CAMERA) {
        captureInput.imageInfo.file?.let { sequenceOf(ImageInput.File(it)) } ?: emptySequence()
    } else {
        // A single data URI takes precedence. Otherwise each clip item contributes its URI and
        // items without one are skipped. The map chain applies only to the clip items, because ?:
        // binds more loosely than the calls after it.
        data?.data?.let { sequenceOf(ImageInput.Uri(it)) } ?: (data?.clipData?.items ?: emptySequence())
                .map { it.uri }.filterNotNull().map { ImageInput.Uri(it) }
    })
            .map {
                // Each request carries exactly one of inputUri or inputFilePath, with the other
                // stored as null. Compress formats are sent as enum names, since Data holds no
                // enum values.
                OneTimeWorkRequestBuilder<ImageProcessWorker>()
                        .setInputData(Data.Builder()
                                .putString("inputUri", (it as? ImageInput.Uri)?.uri?.toString())
                                .putString("inputFilePath", (it as? ImageInput.File)?.file?.canonicalPath)
                                .putInt("com.gardenor.core.util.maxSize", captureInput.maxSize)
                                .putLong("com.gardenor.core.util.maxFileSize", captureInput.maxFileSize)
                                .putInt("com.gardenor.core.util.minWidth", captureInput.minSize.width)
                                .putInt("com.gardenor.core.util.minHeight", captureInput.minSize.height)
                                .putStringArray("com.gardenor.core.util.compressFormats", captureInput.compressFormats.map { format -> format.name }.toTypedArray())
                                .build()
                        )
                        .build()
            }
            .takeUnless { it.none() }
            ?.let { workRequests ->
                OneTimeWorkRequestBuilder<ImageProcessResultsWorker>()
                        .setInputMerger(ArrayCreatingInputMerger::class.java)
                        .build()
                        .also { WorkManager.getInstance(this).beginWith(workRequests.toList()).then(it).enqueue() }
                        .id
            }
}

/**
 * A null compressFormat becomes an empty array, and any other value becomes a one-element array.
 */
@JvmOverloads
@Deprecated("Use CaptureImageContract instead")
fun Context.onImageAcquisitionActivityResult(
        info: ImageIntentInfo,
        data: Intent?,
        maxSize: Int = Int.MAX_VALUE,
        maxFileSize: Long = Long.MAX_VALUE,
        compressFormat: Bitmap.CompressFormat? = null
): UUID? = ImageCaptureInput(info, maxSize, maxFileSize, compressFormats = if (compressFormat == null) emptyArray() else arrayOf(compressFormat)).let { onImageAcquisitionActivityResult(it, data) }

/**
 * Wraps the possibly null work id from onImageAcquisitionActivityResult in an
 * ImageProcessingResult and exposes it as LiveData.
 */
@JvmOverloads
@Deprecated("Use CaptureImageContract instead")
fun getLiveAcquiredImages(
        context: Context,
        info: ImageIntentInfo,
        data: Intent?,
        maxSize: Int = Int.MAX_VALUE,
        maxFileSize: Long = Long.MAX_VALUE,
        compressFormat: Bitmap.CompressFormat? = null
): LiveData<ImageProcessingState> {
    return ImageProcessingResult(context.onImageAcquisitionActivityResult(info, data, maxSize, maxFileSize, compressFormat)).toLiveData(context)
}

/**
 * Same as getLiveAcquiredImages but exposed as a Flow.
 */
@Deprecated("Use CaptureImageContract instead")
fun getAcquiredImages(
        context: Context,
        info: ImageIntentInfo,
        data: Intent?,
        maxSize: Int = Int.MAX_VALUE,
        maxFileSize: Long = Long.MAX_VALUE,
        compressFormat: Bitmap.CompressFormat? = null
): Flow<ImageProcessingState> = ImageProcessingResult(context.onImageAcquisitionActivityResult(info, data, maxSize, maxFileSize, compressFormat)).toFlow(context)

/**
 * Runs ImageProcessor directly on the calling thread without WorkManager. The format array becomes
 * an EnumSet, so repeated formats collapse into one.
 */
@JvmOverloads
@JvmName("postProcessImage")
fun postProcessImage(
        context: Context,
        imageFile: File,
        maxSize: Int = Int.MAX_VALUE,
        maxFileSize: Long = Long.MAX_VALUE,
        minSize: Size = Size(0, 0),
        compressFormats: Array<Bitmap.CompressFormat> = emptyArray()
): ImageProcessResult = ImageProcessor(context).postProcessImage(imageFile, Limits(maxSize, minSize, maxFileSize, EnumSet.noneOf(Bitmap.CompressFormat::class.java).also { set -> compressFormats.forEach { format -> set.add(format) } }))

/**
 * Doubles the sample size while both halved dimensions still exceed the request, so the decoded
 * image stays at least as large as requested. For 4000x3000 and a request of 1000x750, halves are
 * 2000x1500. 2000/1>1000 and 1500/1>750 gives 2. Then 1000/2>1000 fails, so the result is 2 and
 * the decode is 2000x1500. Default requests equal the source size, which gives 1.
 */
@JvmOverloads
fun calculateInSampleSize(width: Int, height: Int, reqWidth: Int = width, reqHeight: Int = height): Int {
    var inSampleSize = 1

    if (height > reqHeight || width > reqWidth) {
        val halfHeight: Int = height / 2
        val halfWidth: Int = width / 2

        while (halfHeight / inSampleSize > reqHeight && halfWidth / inSampleSize > reqWidth) {
            inSampleSize *= 2
        }
    }

    return inSampleSize
}

/**
 * Uses the floor ratio of the less reduced axis, not a power of two, with a minimum of 1. For
 * 4000x3000 and 1000x1000, min(4, 3) gives 3. A zero requested dimension throws
 * ArithmeticException.
 */
@RequiresApi(Build.VERSION_CODES.P)
internal fun calculateSampleSize(imageInfo: ImageDecoder.ImageInfo, reqWidth: Int, reqHeight: Int): Int {
    return min(imageInfo.size.width / reqWidth, imageInfo.size.height / reqHeight).coerceAtLeast(1)
}

/**
 * Callers set their computed sample size before calling this, so a positive options.inSampleSize
 * from the caller replaces it. A fresh Options has inSampleSize 0 and keeps the computed value.
 * The out fields are filled from the source info, as BitmapFactory would fill them.
 */
@RequiresApi(Build.VERSION_CODES.P)
internal fun processBitmapOptions(options: BitmapFactory.Options, decoder: ImageDecoder, info: ImageDecoder.ImageInfo) {
    decoder.setMutableRequired(options.inMutable)
    if (options.inPreferredColorSpace != null) {
        decoder.setTargetColorSpace(options.inPreferredColorSpace)
    }
    decoder.setUnpremultipliedRequired(!options.inPremultiplied)
    if (options.inSampleSize > 0) {
        decoder.setTargetSampleSize(options.inSampleSize)
    }
    options.outColorSpace = info.colorSpace
    options.outWidth = info.size.width
    options.outHeight = info.size.height
    options.outMimeType = info.mimeType
}

/**
 * Shared form of the public overloads: imageSourceCreator serves the ImageDecoder branch and
 * factoryDecodeMethod is called twice in the BitmapFactory branch.
 */
private fun decodeAutoScaledBitmap(imageSourceCreator: () -> ImageDecoder.Source, factoryDecodeMethod: (BitmapFactory.Options) -> Bitmap?, options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Bitmap? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        ImageDecoder.decodeBitmap(imageSourceCreator()) { decoder, info, _ ->
            decoder.setTargetSampleSize(calculateSampleSize(info, reqWidth, reqHeight))
            processBitmapOptions(options, decoder, info)
        }
    } else {
        // With inJustDecodeBounds, the first call allocates no pixels and only fills outWidth and
        // outHeight, which the sample size needs. The flag must be cleared before the second call,
        // or no bitmap is returned.
        options.inJustDecodeBounds = true
        factoryDecodeMethod(options)

        options.inSampleSize = calculateInSampleSize(options.outWidth, options.outHeight, reqWidth, reqHeight)

        options.inJustDecodeBounds = false
        factoryDecodeMethod(options)
    }
}

/**
 * Decodes and scales the given resource and returns a bitmap whose area is less than or equal to
 * the requested width and height.
 */
@JvmOverloads
@JvmName("decodeAutoScaledBitmap")
fun Context.decodeAutoScaledBitmap(@DrawableRes resId: Int, options: BitmapFactory.Options = BitmapFactory.Options(), reqWidth: Int, reqHeight: Int): Bitmap? {
    // Same two-branch scheme as the private overload, reading a drawable resource; the passed
    // options object is modified in either branch.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        ImageDecoder.decodeBitmap(ImageDecoder.createSource(resources, resId)) { decoder, info, _ ->
            decoder.setTargetSampleSize(calculateSampleSize(info, reqWidth, reqHeight))
            processBitmapOptions(options, decoder, info)
        }
    } else {
        options.inJustDecodeBounds = true
        BitmapFactory.decodeResource(resources, resId, options)

        options.inSampleSize = calculateInSampleSize(options.outWidth, options.outHeight, reqWidth, reqHeight)

        options.inJustDecodeBounds = false
        BitmapFactory.decodeResource(resources, resId, options)
    }
}

/**
 * Decodes and scales the given resource and returns a bitmap whose area is less than or equal to
 * the requested width and height.
 */
@JvmOverloads
@JvmName("decodeAutoScaledBitmap")
fun decodeAutoScaledBitmap(path: String, options: BitmapFactory.Options = BitmapFactory.Options(), reqWidth: Int, reqHeight: Int): Bitmap? {
    // Reads the file at path; on older versions the file is opened twice, once for bounds and once
    // for pixels.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        ImageDecoder.decodeBitmap(ImageDecoder.createSource(File(path))) { decoder, info, _ ->
            decoder.setTargetSampleSize(calculateSampleSize(info, reqWidth, reqHeight))
            processBitmapOptions(options, decoder, info)
        }
    } else {
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)

        options.inSampleSize = calculateInSampleSize(options.outWidth, options.outHeight, reqWidth, reqHeight)

        options.inJustDecodeBounds = false
        BitmapFactory.decodeFile(path, options)
    }
}

/**
 * Decodes and scales the given resource and returns a bitmap whose area is less than or equal to
 * the requested width and height.
 */
@JvmOverloads
@JvmName("decodeAutoScaledBitmap")
fun decodeAutoScaledBitmap(data: ByteArray, offset: Int = 0, length: Int = data.size, options: BitmapFactory.Options = BitmapFactory.Options(), reqWidth: Int, reqHeight: Int): Bitmap? {
    // Only the bytes from offset through offset+length are decoded, in both branches.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        ImageDecoder.decodeBitmap(ImageDecoder.createSource(ByteBuffer.wrap(data, offset, length))) { decoder, info, _ ->
            decoder.setTargetSampleSize(calculateSampleSize(info, reqWidth, reqHeight))
            processBitmapOptions(options, decoder, info)
        }
    } else {
        options.inJustDecodeBounds = true
        BitmapFactory.decodeByteArray(data, offset, length, options)

        options.inSampleSize = calculateInSampleSize(options.outWidth, options.outHeight, reqWidth, reqHeight)

        options.inJustDecodeBounds = false
        BitmapFactory.decodeByteArray(data, offset, length, options)
    }
}

/**
 * Decodes the given resource and returns a bitmap whose area is exactly matching the requested
 * width and height.
 */
@JvmOverloads
@JvmName("decodeExactScaledBitmap")
fun Context.decodeExactScaledBitmap(@DrawableRes resId: Int, options: BitmapFactory.Options = BitmapFactory.Options(), reqWidth: Int, reqHeight: Int): Bitmap? {
    // createScaledBitmap uses no filtering. use recycles the sampled intermediate, except when
    // createScaledBitmap returns that same bitmap because its size already matches.
    return decodeAutoScaledBitmap(resId, options, reqWidth, reqHeight)?.use { source -> Bitmap.createScaledBitmap(source, reqWidth, reqHeight, false) }
}

/**
 * Decodes the given resource and returns a bitmap whose area is exactly matching the requested
 * width and height.
 */
@JvmOverloads
@JvmName("decodeExactScaledBitmap")
fun decodeExactScaledBitmap(path: String, options: BitmapFactory.Options = BitmapFactory.Options(), reqWidth: Int, reqHeight: Int): Bitmap? {
    // Same as the resource variant, reading from a file path.
    return decodeAutoScaledBitmap(path, options, reqWidth, reqHeight)?.use { source -> Bitmap.createScaledBitmap(source, reqWidth, reqHeight, false) }
}

/**
 * Decodes the given resource and returns a bitmap whose area is exactly matching the requested
 * width and height.
 */
@JvmOverloads
@JvmName("decodeExactScaledBitmap")
fun decodeExactScaledBitmap(data: ByteArray, offset: Int = 0, length: Int = data.size, options: BitmapFactory.Options = BitmapFactory.Options(), reqWidth: Int, reqHeight: Int) =
        decodeAutoScaledBitmap(data, offset, length, options, reqWidth, reqHeight)?.use { source -> Bitmap.createScaledBitmap(source, reqWidth, reqHeight, false) }

/**
 * Renders the picture at its recorded size; a zero width or height makes createBitmap throw.
 */
fun Picture.toBitmap() = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }

/**
 * Runs [action] on this bitmap, then recycles it unless [action] returned this same bitmap.
 * The bitmap is always recycled when [action] throws.
 */
inline fun <R> Bitmap.use(action: (Bitmap) -> R): R {
    val result = try {
        action(this)
    } catch (e: Throwable) {
        // A failure while recycling is swallowed so that the exception from action is the one
        // rethrown.
        try {
            if (!isRecycled) recycle()
        } catch (ignored: Throwable) {
        }
        throw e
    }
    if (!isRecycled && result != this) recycle()
    return result
}

/**
 * The buffer is sized to rowBytes*height, the amount copyPixelsToBuffer writes. The copy advances
 * the position, so it is reset to 0 for readers to start at the first pixel.
 */
fun Bitmap.toBuffer(): ByteBuffer = ByteBuffer.allocateDirect(rowBytes * height).let { buffer -> copyPixelsToBuffer(buffer); buffer.position(0); buffer }

/**
 * Converts this [Drawable] into a Bitmap.
 *
 * @return A Bitmap instance.
 */
fun Drawable.toBitmap(): Bitmap = when (this) {
    is BitmapDrawable -> bitmap
    else -> Bitmap.createBitmap(intrinsicWidth.coerceAtLeast(1), intrinsicHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888).let {
        // A BitmapDrawable returns its own bitmap rather than a copy. Other drawables are drawn
        // into a new ARGB_8888 bitmap, and the setBounds call below leaves the drawable's bounds
        // changed after return.
        val canvas = Canvas(it)
        // Bounds cover the whole new bitmap, so the drawable fills it at its intrinsic size, or at
        // one pixel on a side that has none.
        setBounds(0, 0, canvas.width, canvas.height)
        draw(canvas)
        it
    }
}

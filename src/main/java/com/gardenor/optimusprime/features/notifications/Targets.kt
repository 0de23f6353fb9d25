/*
 * Loads Glide bitmaps synchronously, from a URL or a resource id, and keeps every submitted
 * request so that clearTargets can release them later. The loaders are member extensions on
 * Context, so callers must run them inside this instance's scope.
 */
package com.gardenor.optimusprime.features.notifications

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.FutureTarget
import com.google.android.exoplayer2.util.Log
import java.util.concurrent.ExecutionException

internal class Targets {
    companion object {
        private const val TAG = "Targets"
    }

    /**
     * Each request is added before its result is awaited, so failed loads are listed too.
     */
    private val targets = arrayListOf<FutureTarget<Bitmap>>()

    private fun loadBitmapSync(builder: RequestBuilder<Bitmap>): Bitmap? = try {
        // get() blocks the calling thread; a failed load raises ExecutionException, which is
        // logged and turned into null.
        builder.submit().also(targets::add).get()
    } catch (e: ExecutionException) {
        Log.w(TAG, "$e")
        null
    }

    fun Context.loadBitmapSync(url: String?): Bitmap? =
        loadBitmapSync(Glide.with(this).asBitmap().load(url))

    fun Context.loadBitmapSync(@DrawableRes @RawRes resId: Int): Bitmap? =
        loadBitmapSync(Glide.with(this).asBitmap().load(resId))

    fun clearTargets(context: Context) {
        targets.forEach { target ->
            Glide.with(context).clear(target)
        }
    }
}

package com.gardenor.optimusprime.ui.ticket.stub

import android.content.ContentResolver
import android.content.Context

/** android.resource:// URI of a drawable of the app, for the image loaders that take a URL. */
fun getUriStringFromResourceDrawable(context: Context, resId: Int): String =
    "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.resources.getResourcePackageName(resId)}/" +
        "${context.resources.getResourceTypeName(resId)}/${context.resources.getResourceEntryName(resId)}"

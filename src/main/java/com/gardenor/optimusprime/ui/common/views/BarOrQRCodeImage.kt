/*
 * Encodes a non-blank string into a bitmap once per value, either as a CODE_128 barcode or as a QR
 * code depending on a build flag. The image then takes a fraction of the available width.
 */
package com.gardenor.optimusprime.ui.common.views

import android.content.res.Resources
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import com.gardenor.optimusprime.BuildConfig
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.journeyapps.barcodescanner.BarcodeEncoder
import net.glxn.qrgen.android.QRCode

/**
 * The loyalty card number as a CODE_128 barcode (FEATURE_DISPLAY_CARDHOLDER_AS_BARCODE) or a QR
 * code, [widthRatio] of the available width; nothing is drawn for a null or blank value.
 */
@Composable
fun BarOrQRCodeImage(
    value: String?,
    modifier: Modifier = Modifier,
    widthRatio: Float = 0.6f,
) {
    if (value.isNullOrBlank()) return
    // Because remember is keyed on value, the code is encoded again only when the text changes,
    // not on every recomposition.
    val bitmap = remember(value) {
        if (BuildConfig.FEATURE_DISPLAY_CARDHOLDER_AS_BARCODE) {
            // The barcode matrix is as wide as the device screen in pixels and 300 px high;
            // FillWidth then stretches it to the image's width.
            val matrix = MultiFormatWriter().encode(value, BarcodeFormat.CODE_128, Resources.getSystem().displayMetrics.widthPixels, 300)
            BarcodeEncoder().createBitmap(matrix)
        } else {
            // The QR bitmap is a fixed 700x700 square, and Fit scales it without changing its
            // proportions.
            QRCode.from(value).withSize(700, 700).bitmap()
        }
    }
    Image(
        bitmap = bitmap.asImageBitmap(),
        contentDescription = value,
        modifier = modifier.fillMaxWidth(widthRatio),
        contentScale = if (BuildConfig.FEATURE_DISPLAY_CARDHOLDER_AS_BARCODE) ContentScale.FillWidth else ContentScale.Fit
    )
}

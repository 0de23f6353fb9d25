package com.gardenor.optimusprime.ui.common.views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.ads.admanager.AdManagerAdView

/**
 * Ad banner at the top of a screen: the Ad Manager banner of the ad unit dfpKey, for the position
 * type ("header", ...). Without an ad it takes no room.
 */
@Composable
fun ImpactBanner(dfpKey: String, type: String) {
    AndroidView(
        modifier = Modifier.fillMaxWidth(),
        factory = { context ->
            AdManagerAdView(context, null).apply { tag = "$type:$dfpKey" }
        }
    )
}

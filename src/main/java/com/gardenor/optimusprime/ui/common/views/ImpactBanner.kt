package com.gardenor.optimusprime.ui.common.views

import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.gardenor.optimusprime.features.ads.OptimusAdsManager
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView

/**
 * An ad banner of unit [dfpKey] targeted at [type] ("header", ...); it stays hidden until an
 * ad is loaded, and nothing is requested for a blank unit id or a build without ads.
 */
@Composable
fun ImpactBanner(dfpKey: String, type: String, modifier: Modifier = Modifier) {
    AndroidView(
        modifier = modifier.fillMaxWidth(),
        factory = { context ->
            AdManagerAdView(context).apply {
                visibility = View.GONE
                adUnitId = dfpKey
                setAdSizes(AdSize.BANNER)
                OptimusAdsManager.loadImpactBanner(this, type, context)
            }
        }
    )
}

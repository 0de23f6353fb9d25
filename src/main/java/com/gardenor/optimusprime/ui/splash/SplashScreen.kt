/*
 * Draws the app's splash screen in Jetpack Compose and picks one of two layouts from
 * DdayManager.isItDday(). Both layouts fill the screen with a splash background, place an image
 * layer, and then add SplashLoadingFooter, which uses BoxScope to pin a progress spinner and the
 * version name to the bottom of the enclosing Box. SplashScreen reads the version name once
 * through AppsUtil and passes it down. The default layout takes its colors from DSTheme.colors.
 * The D-day layout takes its background and text colors from DSTheme.lightColors instead.
 */
package com.gardenor.optimusprime.ui.splash

import android.content.Context
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.features.dday.DdayManager
import com.gardenor.optimusprime.ui.common.views.getActionBarSize
import com.gardenor.util.application.AppsUtil

@Composable
fun SplashScreen(
    context: Context = LocalContext.current
) {
    // The check runs on every recomposition, so the layout can switch if the D-day result changes
    // while the splash is showing.
    if (DdayManager.isItDday()) {
        SplashScreenDday(AppsUtil.getVersionName(context))
    } else {
        SplashScreenDefault(AppsUtil.getVersionName(context))
    }
}

@Composable
private fun SplashScreenDefault(versionName : String) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(DSTheme.colors.bgSplash))
    ) {
        SplashImageDefault()
        // SplashLoadingFooter is a BoxScope extension, so it can only be called inside a Box. It
        // is drawn after the image, so it sits on top of the image.
        SplashLoadingFooter(
            versionName = versionName,
            color = Color(DSTheme.colors.onBackground)
        )
    }
}

@Composable
private fun SplashImageDefault() {
    Box(modifier = Modifier.fillMaxSize()) {
        // The image fills the width minus space56 on each side and uses ContentScale.Fit, so the
        // whole logo stays visible and centered for any screen shape.
        Image(
            painter = painterResource(R.drawable.splashscreen),
            contentDescription = stringResource(R.string.cd_application_logo, "CGR"),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = DSTheme.dimen.space56)
                .align(Alignment.Center),
            contentScale = ContentScale.Fit
        )
    }
}

@Composable
private fun BoxScope.SplashLoadingFooter(
    versionName: String,
    color: Color,
) {
    // The spinner sits above the version text, and the column is lifted space24 off the bottom
    // edge.
    Column(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .padding(bottom = DSTheme.dimen.space24),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(DSTheme.dimen.size40),
            color = Color(DSTheme.colors.highlight)
        )
        // The version text reuses the caller's color with alpha30 applied, and space16 above and
        // below separates it from the spinner.
        Text(
            modifier = Modifier.padding(vertical = DSTheme.dimen.space16),
            text = versionName,
            color = color.copy(alpha = DSTheme.dimen.alpha30)
        )
    }
}



@Composable
private fun SplashScreenDday(versionName : String) {
    // Reserve room for the action bar on Android 11 and below
    val actionBarSize =
        if (Build.VERSION.SDK_INT <= 30) getActionBarSize() else 0.dp
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(DSTheme.lightColors.bgSplash))
    ) {
        // The strip has the same height as actionBarSize. Unlike the rest of this layout, it takes
        // bgStatusbar from DSTheme.colors rather than lightColors.
        if (Build.VERSION.SDK_INT <= 30) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(actionBarSize)
                    .background(color = Color(DSTheme.colors.bgStatusbar))
                    .align(Alignment.TopCenter)
            )
        }
        // Passing the strip height as top padding stops the image column from extending under the
        // strip. On newer versions the padding is 0.dp.
        SplashImageDday(topPadding = actionBarSize)
        SplashLoadingFooter(
            versionName = versionName,
            color = Color(DSTheme.lightColors.onBackground)
        )
    }
}

@Composable
private fun SplashImageDday(
    topPadding: Dp
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // Aligned to BottomCenter, the title, image and credit stack upward from the bottom edge,
        // and topPadding limits how high the stack can reach.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = topPadding)
                .align(Alignment.BottomCenter),
            horizontalAlignment = Alignment.Start
        ) {
            BoxWithConstraints(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(DSTheme.dimen.space24)
            ) {
                Text(
                    text = stringResource(id = R.string.dday_splash_screen_title),
                    fontSize = 24.sp,
                    color = Color(DSTheme.lightColors.onBackground)
                )
            }
            // FillWidth scales the image to the full width and lets its height follow the aspect
            // ratio. The combined bottom padding of space56 plus space24 keeps room for the credit
            // line and the footer overlay.
            Image(
                painter = painterResource(R.drawable.dday_image),
                contentDescription = stringResource(R.string.cd_application_logo, "CGR"),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        bottom = DSTheme.dimen.space56 + DSTheme.dimen.space24
                    ),
                contentScale = ContentScale.FillWidth
            )
            // The credit line is right-aligned in a small 10sp size and faded with alpha30,
            // matching the version text.
            Text(
                text = "\u00a92025 Disney Enterprises, Inc.",
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(
                        end = DSTheme.dimen.space16,
                        bottom = DSTheme.dimen.space16
                    ),
                color = Color(DSTheme.lightColors.onBackground).copy(alpha = DSTheme.dimen.alpha30),
                fontSize = 10.sp
            )
        }
    }
}

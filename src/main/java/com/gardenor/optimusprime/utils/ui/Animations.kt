/*
 * Provides three composables that show or switch content using preset Compose enter and exit
 * animations. Each one turns `durationMillis` and, where taken, an `easing` into `tween` specs and
 * hands them to `AnimatedVisibility` or `AnimatedContent`. The caller drives the animation only
 * through `visible`. Flipping it starts the matching enter or exit on the next recomposition.
 */
package com.gardenor.optimusprime.utils.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.animation.with
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize

/**
 * Fades and scales `content` in or out. Scaling starts from `enterScale` on enter and ends at
 * `exitScale` on exit. With the defaults, entering grows from 80% to full size while alpha goes
 * from 0 to 1 over 200 ms.
 */
@Composable
fun AnimFadeAndScale(
    visible: Boolean,
    modifier: Modifier = Modifier,
    durationMillis: Int = 200,
    enterScale: Float = 0.8f,
    exitScale: Float = 0.8f,
    easing: Easing = FastOutSlowInEasing,
    content: @Composable () -> Unit
) {
    // One Float tween is shared by fade and scale, so both run with the same timing and easing and
    // finish together.
    val animSpec = tween<Float>(
        durationMillis = durationMillis,
        easing = easing
    )
    // `+` merges the two transitions so they play at once rather than one after the other.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(initialAlpha = 0f, animationSpec = animSpec) +
                scaleIn(initialScale = enterScale, animationSpec = animSpec),
        exit = fadeOut(targetAlpha = 0f, animationSpec = animSpec) +
                scaleOut(targetScale = exitScale, animationSpec = animSpec)
    ) {
        content()
    }
}

/**
 * Fades in on enter. On exit it fades out while collapsing its height, so the layout below moves
 * up instead of leaving a gap.
 */
@Composable
fun AnimFadeAndShrink(
    visible: Boolean,
    modifier: Modifier = Modifier,
    durationMillis: Int = 500,
    easing: Easing = FastOutSlowInEasing,
    content: @Composable () -> Unit
) {
    val animSpec = tween<Float>(
        durationMillis = durationMillis,
        easing = easing
    )
    // `shrinkVertically` animates an `IntSize`, so it needs its own tween typed on `IntSize`. It
    // reuses the same duration and easing so the collapse and the fade stay in step.
    val sizeAnimSpec = tween<IntSize>(
        durationMillis = durationMillis,
        easing = easing
    )
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(initialAlpha = 0f, animationSpec = animSpec),
        exit = fadeOut(targetAlpha = 0f, animationSpec = animSpec) +
                shrinkVertically(animationSpec = sizeAnimSpec)
    ) {
        content()
    }
}

/**
 * Transition de type "Swipe Horizontal" pour passer entre deux états (A vers B ou B vers A).
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun AnimSwipeTransition(
    visible: Boolean,
    durationMillis: Int = 300,
    content: @Composable (Boolean) -> Unit
) {
    // Direction depends on the new target. With a width of 400 px and `visible` becoming true, the
    // incoming content starts at x=400 and the outgoing one leaves toward x=-400. When it becomes
    // false the sides swap. `remember` rebuilds the lambda only when `visible` or `durationMillis`
    // changes. `SizeTransform(clip = false)` lets sliding content draw outside the container's
    // bounds while its size animates.
    val transitionSpec: AnimatedContentTransitionScope<Boolean>.() -> ContentTransform =
        remember(visible, durationMillis) {
            {
                (if (visible) {
                    (slideInHorizontally(tween(durationMillis)) { width -> width } +
                            fadeIn(tween(durationMillis))) togetherWith
                            (slideOutHorizontally(tween(durationMillis)) { width -> -width } +
                                    fadeOut(tween(durationMillis)))
                } else {
                    (slideInHorizontally(tween(durationMillis)) { width -> -width } +
                            fadeIn(tween(durationMillis))) with
                            (slideOutHorizontally(tween(durationMillis)) { width -> width } +
                                    fadeOut(tween(durationMillis)))
                }).using(SizeTransform(clip = false))
            }
        }

    // The content lambda receives the state being shown, so during a swipe the old and new content
    // are each drawn with their own Boolean.
    AnimatedContent(
        targetState = visible,
        transitionSpec = transitionSpec
    ) { state ->
        content(state)
    }
}

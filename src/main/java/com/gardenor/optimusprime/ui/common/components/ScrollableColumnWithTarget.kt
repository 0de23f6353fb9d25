package com.gardenor.optimusprime.ui.common.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import com.gardenor.optimusprime.ds.DSTheme
import kotlinx.coroutines.launch

/**
 * Scrollable column with 3 sections: header, target and body.
 * The target content gets a callback that animates the scroll to the target.
 * The body content gets callbacks to register named targets by their Y position in root and to animate the scroll to them.
 * Target positions are measured when laid out, so size changes of headerContent or bodyContent are taken into account.
 *
 * @param modifier modifier applied to the fillMaxSize Box wrapping the Column.
 * @param headerContent scrollable child above the target.
 * @param targetContent part of the view between header and body that the scroll animates to.
 * @param bodyContent scrollable child below the target contentView.
 * @param noNeedToScrollThresholdPx minimum scroll in px under which the scroll animation won't be triggered.
 * @param backgroundColor color of the scrollable Column of the view.
 */
@Composable
fun ScrollableColumnWithTarget(
    modifier: Modifier = Modifier,
    headerContent: @Composable () -> Unit,
    targetContent: @Composable (onScrollToTarget: () -> Unit) -> Unit = {},
    bodyContent: @Composable (
        scrollToTarget: (String) -> Unit,
        registerTarget: (String, Int) -> Unit,
    ) -> Unit,
    noNeedToScrollThresholdPx: Int = 0,
    backgroundColor: Color = Color(DSTheme.colors.background),
) {
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    val parentGlobalY = remember { mutableIntStateOf(0) }
    val currentTargetTop = remember { mutableStateOf<Int?>(null) }
    // A plain map, not state, so registering a target never triggers recomposition. A name
    // registered twice keeps only the last position.
    val targets = remember { mutableMapOf<String, Int>() }

    // Keyed on the captured values so the lambda is rebuilt when the threshold, scope or scroll
    // state changes.
    val onScrollToTarget: () -> Unit = remember(noNeedToScrollThresholdPx, coroutineScope, scrollState) {
        {
            // Null until the target Box has been laid out, so a call before the first layout does
            // nothing.
            currentTargetTop.value?.let { targetTop ->

                val targetTopY = targetTop - parentGlobalY.intValue

                // Only targets more than the threshold below the viewport top trigger a scroll.
                // Targets above the viewport or within the threshold are left alone.
                if (targetTopY > noNeedToScrollThresholdPx) {
                    coroutineScope.launch {
                        // Both Y values are in root coordinates and already reflect the current
                        // scroll, so their difference is the target's distance below the viewport
                        // top. For example, a parent at 100, a target at 700 and a scroll of 200
                        // give 600, so the animation goes to 800.
                        scrollState.animateScrollTo(scrollState.value + targetTopY)
                    }
                }
            }
        }
    }

    val scrollToTarget: (String) -> Unit = remember(
        targets,
        noNeedToScrollThresholdPx,
        coroutineScope,
        scrollState,
    ) {
        { target: String ->
            targets[target]?.let { doneTargetTopResultFormEventDoneMessage ->
                val targetTop = doneTargetTopResultFormEventDoneMessage - parentGlobalY.intValue

                if (targetTop > noNeedToScrollThresholdPx) {
                    coroutineScope.launch {
                        scrollState.animateScrollTo(scrollState.value + targetTop)
                    }
                }
            }
        }
    }

    val registerTarget = remember(targets) {
        { target: String, position: Int ->
            targets[target] = position
        }
    }

    // Records its root Y after each layout so offsets stay relative to the visible top.
    Box(
        modifier
            .onGloballyPositioned { coordinates ->
                parentGlobalY.intValue = coordinates.positionInRoot().y.toInt()
            }
            .fillMaxSize(),
    ) {
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .background(backgroundColor),
        ) {
            headerContent()

            Box(
                modifier = Modifier.onGloballyPositioned { coordinates ->
                    currentTargetTop.value =
                        coordinates.positionInRoot().y.toInt()
                },
            ) {
                targetContent(onScrollToTarget)
            }

            bodyContent(scrollToTarget, registerTarget)
        }
    }
}

/*
 * Lays out a row of text tabs that adapts to the available width and marks the selected tab with
 * an animated triangle icon. TabRowM3 measures every label and then picks one of three layouts:
 * equal fixed-width tabs, a centered row sized to the labels, or a horizontally scrolling row. The
 * first two layouts use SimpleTabRow, and the third builds a ScrollableTabRow directly. All three
 * take TriangleTabIndicator as the indicator. The caller owns the selected index: a click only
 * reports its index through onTabSelected, and the row changes only when a new currentTab is
 * passed back in.
 */
package com.gardenor.optimusprime.ui.common.components

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme

import kotlin.math.max

/**
 * Picks a fixed-width tab row when all tabs fit at the widest tab's width, a centered
 * tab row when the tabs fit at their own width, and a scrollable tab row otherwise.
 */
@Composable
fun TabRowM3(
    modifier: Modifier = Modifier,
    columns: List<String>,
    currentTab: Int,
    onTabSelected: (index: Int) -> Unit,
    textStyle: TextStyle = DSTheme.typo.titleSmall,
    textColor: Color = Color(DSTheme.colors.onPrimary),
    backgroundColor: Color = Color(DSTheme.colors.primary),
    tabPadding: Dp = DSTheme.dimen.space16
) {
    // BoxWithConstraints exposes the maximum width in pixels, so the measurement and the layout
    // choice rerun whenever the parent width changes.
    BoxWithConstraints(modifier = modifier.fillMaxWidth()) {
        val density = LocalDensity.current
        // The margin counts both sides. It is subtracted once to get tabRowSpaceWidth and added
        // again in the second test.
        val horizontalMarginPx = with(density) { DSTheme.dimen.space16.toPx() } * 2
        val columnWidth = constraints.maxWidth
        val tabRowSpaceWidth = columnWidth - horizontalMarginPx

        val textMeasurer = rememberTextMeasurer()
        val minimumWidthPX = with(density) { 90.dp.toPx() }
        val paddingPx: Float = with(density) { tabPadding.toPx() }

        // Each tab width is the measured text width plus padding on both sides, raised to at least
        // 90 dp so that short labels still get a minimum tab size.
        val textWidths = columns.map { column ->
            max(
                textMeasurer.measure(AnnotatedString(column), style = textStyle).size.width +
                        paddingPx * 2,
                minimumWidthPX
            )
        }
        val largestTextWidth = textWidths.maxOrNull() ?: 0f
        // This is the width the row would need if every tab were as wide as the widest one, with
        // one padding gap between neighbours.
        val neededWidth = (largestTextWidth * columns.size) +
                paddingPx * (columns.size - 1)
        val textWidth = textWidths.sum()
        // Example at density 1 with a 360 px width, a 32 px margin and paddingPx 16: labels with
        // padded widths 100, 90 and 95 need 3 × 100 + 2 × 16 = 332 px. That is more than the 328
        // px space, so this branch is skipped. Their sum of 285 plus 32 is 317, which is under
        // 328, so the centered branch is chosen.
        if (neededWidth <= tabRowSpaceWidth) {
            // The full constraint width, not the margin-reduced space, is split across the tabs
            // after the gaps are removed. For example, 360 dp with 16 dp padding and three tabs
            // gives (360 - 32) / 3 ≈ 109.3 dp per tab.
            val tabWith =
                (with(density) { constraints.maxWidth.toDp() } - (tabPadding * (columns.size - 1))) / columns.size
            SimpleTabRow(
                columns = columns,
                currentTab = currentTab,
                onTabSelected = onTabSelected,
                textStyle = textStyle,
                textColor = textColor,
                backgroundColor = backgroundColor,
                tabPadding = tabPadding,
                tabModifier = Modifier
                    .width(tabWith)
            )
        } else if (horizontalMarginPx + textWidth < tabRowSpaceWidth) {
            val maxWidthDp = with(density) { constraints.maxWidth.toDp() }
            val textWidthDp = with(density) { textWidth.toDp() }
            // Equal side padding of half the spare width centers the row. In the example above
            // each side gets (360 - 285) / 2 = 37.5.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = if (maxWidthDp > textWidthDp) {
                            (
                                maxWidthDp - textWidthDp
                            ) / 2f
                        } else {
                            // This keeps the padding from going negative when the labels together
                            // are wider than the box.
                            0.dp
                        }
                    )
            ) {
                SimpleTabRow(
                    columns = columns,
                    currentTab = currentTab,
                    onTabSelected = onTabSelected,
                    textStyle = textStyle,
                    textColor = textColor,
                    backgroundColor = backgroundColor,
                    tabPadding = tabPadding
                )
            }
        } else {
            // This layout is used when the labels do not fit even at their own widths. An
            // edgePadding of 0 puts the first tab flush with the start edge, and the empty divider
            // matches the other two layouts.
            ScrollableTabRow(
                selectedTabIndex = currentTab,
                modifier = Modifier
                    .fillMaxWidth(),
                containerColor = backgroundColor,
                edgePadding = 0.dp,
                indicator = { tabPositions ->
                    TriangleTabIndicator(
                        tabPositions = tabPositions,
                        currentTab = currentTab
                    )
                },
                divider = {},
                tabs = {
                    columns.forEachIndexed { idx, title ->
                        val selected = currentTab == idx
                        Tab(
                            selected = selected,
                            onClick = { onTabSelected(idx) }
                        ) {
                            // The styling matches SimpleTabRow: unselected labels are dimmed to
                            // alpha54 and each label stays on one line.
                            Text(
                                text = title,
                                modifier = Modifier.padding(
                                    horizontal = tabPadding,
                                    vertical = tabPadding
                                ),
                                color = if (selected) textColor else textColor.copy(
                                    alpha = DSTheme.dimen.alpha54
                                ),
                                maxLines = 1,
                                style = textStyle
                            )
                        }
                    }
                }
            )
        }
    }
}

/**
 * A fixed-height TabRow with no divider. tabModifier is applied to every Tab, which is how
 * TabRowM3 forces equal widths. With the default empty modifier, TabRow decides the tab widths.
 */
@Composable
fun SimpleTabRow(
    columns: List<String>,
    currentTab: Int,
    onTabSelected: (index: Int) -> Unit,
    textStyle: TextStyle,
    textColor: Color,
    backgroundColor: Color,
    tabPadding: Dp,
    modifier: Modifier = Modifier,
    tabModifier: Modifier = Modifier
) {
    TabRow(
        selectedTabIndex = currentTab,
        modifier = modifier
            .fillMaxWidth()
            .height(DSTheme.dimen.tabRowHeight50dp),
        containerColor = backgroundColor,
        indicator = { tabPositions ->
            TriangleTabIndicator(
                tabPositions = tabPositions,
                currentTab = currentTab
            )
        },
        divider = {}
    ) {
        // Tabs are emitted in list order, so each tab's index is both the value passed to
        // onTabSelected and the value compared with currentTab.
        columns.forEachIndexed { idx, title ->
            val selected = currentTab == idx
            Tab(
                selected = selected,
                onClick = { onTabSelected(idx) },
                modifier = tabModifier
            ) {
                Text(
                    text = title,
                    modifier = Modifier
                        .padding(
                            horizontal = tabPadding,
                            vertical = tabPadding
                        ),
                    color = if (selected) textColor else textColor.copy(
                        alpha = DSTheme.dimen.alpha54
                    ),
                    maxLines = 1,
                    style = textStyle
                )
            }
        }
    }
}

/**
 * Draws the tinted drawable at the bottom start of the indicator area and shifts it right by an
 * animated offset. currentTab must be a valid index into tabPositions. The target centers a span
 * of width height under the selected tab: left 100 dp, width 120 dp and height 24 dp give 100 +
 * (120 - 24) / 2 = 148 dp. animateDpAsState makes the triangle slide to a newly selected tab
 * instead of jumping.
 */
@Composable
fun TriangleTabIndicator(
    tabPositions: List<TabPosition>,
    currentTab: Int,
    height: Dp = DSTheme.dimen.size24,
    color: Color = Color(DSTheme.colors.background)
) {
    val startPosition by animateDpAsState(
        targetValue =
            tabPositions[currentTab].left +
                    ((tabPositions[currentTab].width - height) / 2)
    )
    Box(
        Modifier
            .fillMaxWidth()
            .wrapContentSize(Alignment.BottomStart)
            .offset(x = startPosition)
    ) {
        Icon(
            painter = painterResource(id = R.drawable.item_top_triang),
            contentDescription = null,
            tint = color
        )
    }
}

/*
 * Renders a cost bar chart card: title, subtitle, a row of bars with value labels and icons over
 * dashed guide lines, and below it either the selected bar's details or a footer. CostChartView
 * keeps the selected id in saved state and passes it to ChartRender. ChartRender gives each
 * CartRenderItem a selected flag and a callback that writes the tapped id back, and CostChartView
 * then looks that id up to choose between DetailedItem and the footer. When lockedData is set, the
 * chart is blurred, scrolling and taps are off, and an overlaid unlock button reports analyticsKey
 * through onSelect.
 */
package com.valvorix.features.tags.feature_tag_cost.presentation.common.compose

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.unit.dp

import com.valvorix.common.common_resources.R
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.common.common_ui.presentation.compose.common.HorizontalSpacer
import com.valvorix.common.common_ui.presentation.compose.common.ImageSize
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImage
import com.valvorix.common.common_ui.presentation.compose.common.VerticalSpacer
import com.valvorix.common.common_ui.presentation.compose.common.content_blocker.UnlockDataButton
import com.valvorix.common.common_ui.presentation.compose.extensions.RectSide
import com.valvorix.common.common_ui.presentation.compose.extensions.backgroundMain
import com.valvorix.common.common_ui.presentation.compose.extensions.blurContent
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithShape
import com.valvorix.common.common_ui.presentation.compose.extensions.nestedHorizontalScroll
import com.valvorix.common.common_ui.presentation.compose.extensions.optional
import com.valvorix.common.common_ui.presentation.compose.extensions.rectBorder
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.features.tags.feature_tag_cost.presentation.common.model.CostChartItemDetailsUIModel
import com.valvorix.features.tags.feature_tag_cost.presentation.common.model.CostChartItemUIModel
import com.valvorix.features.tags.feature_tag_cost.presentation.common.model.CostChartUIModel

import compose.AppTypography
import compose.ThemeColors

/**
 * The only outward signal is onSelect, which the unlock button calls with chart.analyticsKey.
 * Tapping bars changes only the local selection and is never reported. The default argument is the
 * sample chart, so calling this with no arguments shows the locked state.
 */
@Composable
internal fun CostChartView(
    modifier: Modifier = Modifier,
    chart: CostChartUIModel = createSampleChart(),
    onSelect: (String) -> Unit = {},
) {
    // rememberSaveable keeps the selection across recreation. It starts as an empty string, so the
    // footer shows until a bar or icon is tapped, provided no item has that id.
    val selectedId = rememberSaveable { mutableStateOf("") }
    // The outer Box lets the unlock panel be layered over the bottom of the card when data is
    // locked.
    Box(
        modifier = modifier
            .fillMaxWidth(),
    ) {
        // animateContentSize smooths the height change when the area under the chart switches
        // between the footer and a details block of different length.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
                .backgroundMain(BackgroundMainType.ROUNDED)
                .padding(8.dp)
                .animateContentSize(),
        ) {
            Text(
                text = chart.title,
                color = getColor(ThemeColors.textPrimary),
                style = AppTypography.title,
            )
            VerticalSpacer(8.dp)
            Text(
                text = chart.subtitle,
                color = getColor(ThemeColors.textPrimary),
                style = AppTypography.body,
            )
            VerticalSpacer(16.dp)
            // When locked, half-alpha blur covers the chart and the area below it, while the title
            // and subtitle above stay sharp.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .optional(chart.lockedData) {
                        blurContent(alpha = 0.5f)
                    },
            ) {
                // ChartRender receives the MutableState itself rather than its value, so taps
                // inside it write straight to this state and recompose this function.
                ChartRender(chart = chart, selectedId = selectedId)
                VerticalSpacer(16.dp)
                if (!chart.lockedData) {
                    // find returns the first item whose id matches, so with duplicate ids only the
                    // first one's details show. No match gives null, and the footer is shown
                    // instead.
                    val itemDetails = chart.items.find { it.id == selectedId.value }
                    if (itemDetails != null) {
                        DetailedItem(
                            details = itemDetails.details,
                        )
                    } else {
                        Text(
                            text = chart.footerText,
                            color = getColor(ThemeColors.textTertiary),
                            style = AppTypography.body,
                        )
                    }
                } else {
                    // Instead of details, a fixed 40dp gap is left under the blurred bars, giving
                    // room for the unlock panel that the outer Box draws over the bottom edge.
                    VerticalSpacer(40.dp)
                }
            }
        }
        // The panel comes after the Column in the same Box, so it is drawn on top. BottomCenter
        // plus its own 8dp horizontal padding lines it up with the card's inset.
        if (chart.lockedData) {
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(horizontal = 8.dp)
                    .padding(top = 12.dp)
                    .backgroundMain(BackgroundMainType.BOTTOM_ROUNDED)
                    .padding(horizontal = 8.dp, vertical = 12.dp),
            ) {
                UnlockDataButton(
                    onClick = { onSelect.invoke(chart.analyticsKey) },
                )
            }
        }
    }
}

/**
 * Lays out one CartRenderItem per chart item, in list order, inside a fixed-height row with the
 * dashed guides drawn behind them.
 */
@Composable
private fun ChartRender(modifier: Modifier = Modifier, chart: CostChartUIModel, selectedId: MutableState<String>) {
    // Held at true and passed with the scroll state to nestedHorizontalScroll; nothing in this
    // file changes it.
    val isNestedScrollEnabled = remember { mutableStateOf(true) }
    val scrollState = rememberScrollState()
    val lineColor = getColor(ThemeColors.filmDivider)
    // 304dp equals the tallest item column: 24dp label + 238dp full bar + 10dp gap + 32dp icon =
    // 304dp, so a percentageValue of 1 fills the row exactly.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(304.dp)
            .optional(!chart.lockedData) {
                // Scrolling is attached only when unlocked, so a locked row stays fixed at its
                // start.
                horizontalScroll(scrollState)
                    .nestedHorizontalScroll(scrollState, isNestedScrollEnabled)
            }
            .drawBehind { drawDashedLines(lineColor) },
    ) {
        // Each selected flag compares the shared id with the item's id. The callback only ever
        // sets the id, so tapping the already selected bar keeps it selected.
        chart.items.forEach { item ->
            CartRenderItem(
                item = item,
                isLocked = chart.lockedData,
                isSelected = selectedId.value == item.id,
                onSelect = { id -> selectedId.value = id },
            )
        }
    }
}

/**
 * One chart column, bottom-aligned: value label, bar, gap and circular icon. The modifier
 * parameter is applied to the inner Column, not the outer Box.
 */
@Composable
private fun CartRenderItem(
    modifier: Modifier = Modifier,
    item: CostChartItemUIModel,
    isLocked: Boolean,
    isSelected: Boolean,
    onSelect: (String) -> Unit,
) {
    // fillMaxHeight with BottomCenter alignment pins every column to the row's bottom, so bars of
    // different heights share one baseline and rise upward.
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .wrapContentWidth(),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // The column is 48dp wide while the bar is 32dp, which leaves 8dp on each side as spacing
        // between neighbouring bars.
        Column(
            modifier = modifier
                .width(48.dp)
                .wrapContentHeight(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = item.textValue,
                modifier = Modifier
                    .wrapContentWidth()
                    .height(24.dp),
                color = getColor(ThemeColors.textSecondary),
                style = AppTypography.body,
            )
            // Bar height is proportional to the item's share
            val barHeight = 238 * item.percentageValue
            // Selected bars use the same color at both gradient stops, so they fill flat.
            // Unselected bars use two different stops and shade from top to bottom.
            val gradientColors = if (isSelected) {
                listOf(Color(0xCCA0BAF8), Color(0xCCA0BAF8))
            } else {
                listOf(Color(0xCCECEFF3), Color(0x80ECEFF3))
            }
            val borderColor = if (isSelected) {
                getColor(ThemeColors.accent)
            } else {
                getColor(ThemeColors.filmDivider)
            }
            // Only the top corners are rounded, so the bar sits flat on the baseline. The same
            // shape bounds the click area.
            val barShape = RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp)
            // Size is set before the background and border are drawn. The click handler is added
            // last and only when unlocked, so a locked chart ignores taps on bars.
            Spacer(
                modifier = Modifier
                    .height(barHeight.dp)
                    .width(32.dp)
                    .background(Brush.verticalGradient(gradientColors), barShape)
                    .rectBorder(borderColor, 4.dp, 1.dp, setOf(RectSide.Bottom))
                    .optional(!isLocked) {
                        clickableWithShape(
                            shape = barShape,
                            onClick = { onSelect.invoke(item.id) },
                        )
                    },
            )
            VerticalSpacer(10.dp)
            // The icon is a second tap target that selects the same item, with a circular click
            // area matching its 32dp circle.
            Icon(
                modifier = Modifier.optional(!isLocked) {
                    clickableWithShape(
                        shape = CircleShape,
                        onClick = { onSelect.invoke(item.id) },
                    )
                },
                url = item.icon,
                placeholderId = item.iconPlaceholderId,
                isBlurred = item.applyBlurForIcon,
            )
        }
    }
}

/**
 * A 16dp circular image shown beside a details title. Unlike Icon, placeholderId here may be null.
 */
@Composable
private fun SmallIcon(
    modifier: Modifier = Modifier,
    url: String,
    placeholderId: Int?,
) {
    // The circular background is drawn first and then the content is clipped to the same circle,
    // so the loaded image is cut to match.
    RemoteImage(
        modifier
            .size(16.dp)
            .background(getColor(ThemeColors.primary), CircleShape)
            .clip(CircleShape),
        url,
        ImageSize(16, 16),
        placeholderId,
    )
}

/**
 * Shows the selected item's details: the title with an optional small icon, then one Text per
 * entry in rows. An empty rows list shows just the title.
 */
@Composable
private fun DetailedItem(modifier: Modifier = Modifier, details: CostChartItemDetailsUIModel) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(getColor(ThemeColors.primary), RoundedCornerShape(12.dp))
            .padding(8.dp),
    ) {
        BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
            // Leave room for the small icon next to the title
            val titleMaxWidth = if (details.icon.isEmpty()) maxWidth else maxWidth - 24.dp
            // The 24dp reserved above covers the 5dp spacer plus the 16dp icon with 3dp to spare,
            // so a long title wraps instead of pushing the icon out of the row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = details.title,
                    modifier = Modifier.widthIn(max = titleMaxWidth),
                    color = getColor(ThemeColors.textPrimary),
                    style = AppTypography.body,
                )
                // The same emptiness test is used for the width reservation above, so the reserved
                // space and the icon always appear together.
                if (details.icon.isNotEmpty()) {
                    HorizontalSpacer(5.dp)
                    SmallIcon(
                        url = details.icon,
                        placeholderId = details.iconPlaceholderId,
                    )
                }
            }
        }
        VerticalSpacer(5.dp)
        details.rows.forEach { row ->
            Text(
                text = row,
                color = getColor(ThemeColors.textPrimary),
                style = AppTypography.body,
            )
        }
    }
}

/**
 * Default for chart. Because lockedData is true it shows the blurred, non-scrolling state with
 * the unlock button. Only the first item carries detail text.
 */
private fun createSampleChart() = CostChartUIModel(
    id = "dsdsd",
    title = "Title",
    subtitle = "Subtitle",
    footerText = "Footer",
    items = listOf(
        CostChartItemUIModel(
            id = "1",
            percentageValue = 0.1f,
            textValue = "100.2",
            icon = "",
            iconPlaceholderId = R.drawable.ic_placeholder,
            applyBlurForIcon = false,
            details = CostChartItemDetailsUIModel(
                title = "item 1",
                rows = listOf("some text for render item", "some text for render item 2"),
                icon = "sdsd",
                iconPlaceholderId = R.drawable.ic_placeholder_secondary,
            ),
        ),
        CostChartItemUIModel(
            id = "2",
            percentageValue = 0.2f,
            textValue = "100.2",
            icon = "",
            iconPlaceholderId = R.drawable.ic_placeholder,
            applyBlurForIcon = false,
            details = CostChartItemDetailsUIModel(
                title = "",
                rows = emptyList(),
            ),
        ),
        CostChartItemUIModel(
            id = "3",
            percentageValue = 0.2f,
            textValue = "100.2",
            icon = "",
            iconPlaceholderId = R.drawable.ic_placeholder,
            applyBlurForIcon = false,
            details = CostChartItemDetailsUIModel(
                title = "",
                rows = emptyList(),
            ),
        ),
        CostChartItemUIModel(
            id = "4",
            percentageValue = 0.3f,
            textValue = "100.2",
            icon = "",
            iconPlaceholderId = R.drawable.ic_placeholder,
            applyBlurForIcon = false,
            details = CostChartItemDetailsUIModel(
                title = "",
                rows = emptyList(),
            ),
        ),
        CostChartItemUIModel(
            id = "5",
            percentageValue = 0.8f,
            textValue = "100.2",
            icon = "",
            iconPlaceholderId = R.drawable.ic_placeholder,
            applyBlurForIcon = false,
            details = CostChartItemDetailsUIModel(
                title = "",
                rows = emptyList(),
            ),
        ),
        CostChartItemUIModel(
            id = "6",
            percentageValue = 1f,
            textValue = "100.2",
            icon = "",
            iconPlaceholderId = R.drawable.ic_placeholder,
            applyBlurForIcon = false,
            details = CostChartItemDetailsUIModel(
                title = "",
                rows = emptyList(),
            ),
        ),
        CostChartItemUIModel(
            id = "7",
            percentageValue = 0.5f,
            textValue = "100.2",
            icon = "",
            iconPlaceholderId = R.drawable.ic_placeholder,
            applyBlurForIcon = false,
            details = CostChartItemDetailsUIModel(
                title = "",
                rows = emptyList(),
            ),
        ),
        CostChartItemUIModel(
            id = "8",
            percentageValue = 0.1f,
            textValue = "100.2",
            icon = "",
            iconPlaceholderId = R.drawable.ic_placeholder,
            applyBlurForIcon = false,
            details = CostChartItemDetailsUIModel(
                title = "",
                rows = emptyList(),
            ),
        ),
        CostChartItemUIModel(
            id = "9",
            percentageValue = 0.2f,
            textValue = "100.2",
            icon = "",
            iconPlaceholderId = R.drawable.ic_placeholder,
            applyBlurForIcon = false,
            details = CostChartItemDetailsUIModel(
                title = "",
                rows = emptyList(),
            ),
        ),
    ),
    lockedData = true,
    analyticsKey = "",
)

// Horizontal dashed guide lines, drawn upwards from just above the bar icons
private fun DrawScope.drawDashedLines(color: Color) {
    // Despite its name, this is the vertical step between guide lines, not the length of a dash.
    // The dashes themselves are 2dp on and 2dp off, from the intervals below.
    val pathDashLength = 40.dp.toPx()
    val pathEffect = PathEffect.dashPathEffect(
        intervals = floatArrayOf(2.dp.toPx(), 2.dp.toPx()),
        phase = 0f,
    )
    // The first line sits at the bar baseline: the row height minus the 32dp icon and the 10dp
    // gap. For a 304dp row that is 262dp, then 222, 182, 142, 102, 62 and 22dp. The next value,
    // -18, ends the loop, giving seven lines.
    var startYOffset = size.height - 32.dp.toPx() - 10.dp.toPx()
    while (startYOffset > 0f) {
        // translate moves the origin down by the current offset, so each line is drawn at y = 0
        // across the full width.
        translate(top = startYOffset) {
            drawLine(
                color = color,
                start = Offset(
                    x = 0f,
                    y = 0f,
                ),
                end = Offset(
                    x = size.width,
                    y = 0f,
                ),
                strokeWidth = 1.dp.toPx(),
                pathEffect = pathEffect,
            )
        }
        startYOffset -= pathDashLength
    }
}

/**
 * A 32dp circle holding a 28dp remote image requested at 24x24. When isBlurred is set, the image
 * is blurred at full alpha.
 */
@Composable
private fun Icon(
    modifier: Modifier = Modifier,
    url: String,
    placeholderId: Int,
    isBlurred: Boolean,
) {
    Box(
        modifier = modifier
            .size(32.dp)
            .background(getColor(ThemeColors.primary), CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        RemoteImage(
            Modifier.size(28.dp).optional(isBlurred) { blurContent(alpha = 1f) },
            url,
            ImageSize(24, 24),
            placeholderId,
        )
    }
}

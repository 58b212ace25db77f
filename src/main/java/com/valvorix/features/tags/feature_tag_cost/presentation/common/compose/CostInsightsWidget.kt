/*
 * Renders a titled, horizontally scrolling strip of cost cards from a CostInsightsWidgetUIModel,
 * calling onUnlockClick with an item's analyticsKey when a lock icon is tapped. CostInsightsWidget
 * builds the rounded outer column and the scrollable row, and creates one size state that it hands
 * to every CostInsightsItem. Each card passes that shared state to applyMaxCalculatedHeight on its
 * upper section. One ScrollState and one scrollEnabled flag are shared by horizontalScroll and
 * nestedHorizontalScroll on the row.
 */
package com.valvorix.features.tags.feature_tag_cost.presentation.common.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.common.common_ui.presentation.compose.common.HorizontalSpace
import com.valvorix.common.common_ui.presentation.compose.common.VerticalSpace
import com.valvorix.common.common_ui.presentation.compose.extensions.rememberSizeMutableState
import com.valvorix.common.common_ui.presentation.compose.extensions.applyIconShimmerByAlphaLeftToRight
import com.valvorix.common.common_ui.presentation.compose.extensions.applyMainBackground
import com.valvorix.common.common_ui.presentation.compose.extensions.applyMaxCalculatedHeight
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithLightRipple
import com.valvorix.common.common_ui.presentation.compose.extensions.nestedHorizontalScroll
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.features.tags.feature_tag_cost.presentation.common.model.CostInsightsItemUIModel
import com.valvorix.features.tags.feature_tag_cost.presentation.common.model.CostInsightsWidgetUIModel

import compose.AppTypography
import compose.ThemeColors

/**
 * Title plus a row of cards in model order; the click callback is passed unchanged to every card,
 * so the caller tells cards apart only by the analyticsKey it receives.
 */
@Composable
internal fun CostInsightsWidget(
    modifier: Modifier = Modifier,
    model: CostInsightsWidgetUIModel,
    onUnlockClick: (analyticsKey: String) -> Unit,
) {
    // Starts as true and is only read here; it is handed to nestedHorizontalScroll together with
    // the same ScrollState that drives horizontalScroll.
    val scrollEnabled = remember { mutableStateOf(true) }
    // This ScrollState is used by both scroll modifiers on the Row, so they see the same offset.
    val state = rememberScrollState()
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 8.dp)
            .applyMainBackground(BackgroundMainType.ROUNDED)
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier.padding(horizontal = 8.dp),
            text = stringResource(id = StringResourceIds.costInsightsTitle),
            color = getColor(ThemeColors.textPrimary),
            style = AppTypography.sectionTitle,
        )
        VerticalSpace(16.dp)
        // The Row scrolls horizontally, so cards that overflow the screen width stay reachable
        // instead of being squeezed; each card keeps its fixed 180dp width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .horizontalScroll(state)
                .nestedHorizontalScroll(state, scrollEnabled),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Leading gap; with one trailing gap per card, three cards take 3 × 180dp plus 4 × 8dp
            // = 572dp of scrollable width.
            HorizontalSpace(8.dp)
            // Created once for the whole row and passed to every card, so all cards' upper
            // sections read and write one IntSize value rather than one each.
            val sizeState = rememberSizeMutableState()
            // An empty item list leaves only the leading 8dp spacer in the row.
            model.items.forEach { item ->
                CostInsightsItem(
                    sizeState = sizeState,
                    item = item,
                    onUnlockClick = onUnlockClick,
                )
                HorizontalSpace(8.dp)
            }
        }
    }
}

/**
 * One 180dp-wide card with two value rows. When blockedData is true, both values are replaced by lock
 * icons, and both icons report the same analyticsKey.
 */
@Composable
private fun CostInsightsItem(
    modifier: Modifier = Modifier,
    sizeState: MutableState<IntSize>,
    item: CostInsightsItemUIModel,
    onUnlockClick: (analyticsKey: String) -> Unit,
) {
    // Fixed 180dp width minus 8dp padding on each side leaves 164dp for the upper section and the
    // lower row.
    Column(
        modifier = modifier
            .width(180.dp)
            .wrapContentHeight()
            .background(getColor(ThemeColors.cardBackground), RoundedCornerShape(12.dp))
            .padding(8.dp),
    ) {
        // Cards in the row share the tallest measured height
        Column(
            modifier = Modifier
                .applyMaxCalculatedHeight(100.dp, sizeState)
                .fillMaxWidth()
                .applyMainBackground(BackgroundMainType.ROUNDED)
                .padding(8.dp),
        ) {
            // The title has no maxLines, so a long title can wrap and make this card's upper
            // section taller than the others.
            Text(
                text = item.title,
                color = getColor(ThemeColors.textPrimary),
                style = AppTypography.cardTitle,
            )
            VerticalSpace(8.dp)
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Locked values show a clickable lock icon instead of the value
                if (item.blockedData) {
                    // Shown in place of costValue; the click reports item.analyticsKey, the same
                    // key the lower lock icon reports.
                    Image(
                        painter = painterResource(id = DrawableIds.lockIcon),
                        contentDescription = null,
                        modifier = Modifier
                            .size(20.dp)
                            .applyIconShimmerByAlphaLeftToRight()
                            .clickableWithLightRipple(
                                shape = CircleShape,
                                onClick = { onUnlockClick(item.analyticsKey) },
                            ),
                    )
                } else {
                    Text(
                        text = item.costValue,
                        color = getColor(ThemeColors.textPrimary),
                        style = AppTypography.valueLarge,
                    )
                }
                // The unit text and its 4dp gap are drawn whether the value or the lock icon is
                // shown, so a locked card still shows costUnit.
                HorizontalSpace(4.dp)
                Text(
                    text = item.costUnit,
                    color = getColor(ThemeColors.textPrimary),
                    style = AppTypography.captionLarge,
                )
            }
            VerticalSpace(8.dp)
            // A weighted spacer takes any extra height in this column, so the label sits at the
            // bottom when the section is taller than its content, which lets labels line up across
            // cards of different heights.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = stringResource(id = StringResourceIds.costInsightsPrimaryLabel),
                color = getColor(ThemeColors.textSecondary),
                style = AppTypography.labelSmall,
            )
        }
        VerticalSpace(8.dp)
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This 8dp gap matches the upper section's inner 8dp padding, so the lower value
            // starts at the same x position as the upper one.
            HorizontalSpace(8.dp)
            // Uses the same blockedData flag as the upper value, so the two values are always locked
            // or unlocked together.
            if (item.blockedData) {
                Image(
                    painter = painterResource(id = DrawableIds.lockIcon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .applyIconShimmerByAlphaLeftToRight()
                        .clickableWithLightRipple(
                            shape = CircleShape,
                            onClick = { onUnlockClick(item.analyticsKey) },
                        ),
                )
            } else {
                // Shown only when blockedData is false; salaryUnit follows in both states.
                Text(
                    text = item.salaryValue,
                    color = getColor(ThemeColors.textPrimary),
                    style = AppTypography.valueMedium,
                )
            }
            HorizontalSpace(4.dp)
            Text(
                text = item.salaryUnit,
                color = getColor(ThemeColors.textPrimary),
                style = AppTypography.captionMedium,
            )
        }
        // The gap and the 8dp start padding below keep the secondary label in line with the lower
        // row, which also starts 8dp in.
        VerticalSpace(8.dp)
        Text(
            modifier = Modifier.padding(start = 8.dp),
            text = stringResource(id = StringResourceIds.costInsightsSecondaryLabel),
            color = getColor(ThemeColors.textSecondary),
            style = AppTypography.labelSmall,
        )
    }
}

/*
 * Renders a horizontally scrolling strip of cost info cards from a CostCommonInfoWidgetUIModel.
 * CostCommonInfoWidget places every item in a row with 8 dp gaps and passes its single onClick
 * callback to each CostCommonInfoItem. Each card shows a title and then a row whose layout depends
 * on blockedData. When blockedData is set, a checkbox sits in a rounded pill and the value is
 * plain text. Otherwise the description is plain text and the value sits in the pill.
 */
package com.valvorix.features.tags.feature_tag_cost.presentation.common.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.valvorix.common.common_resources.R
import com.valvorix.common.common_ui.presentation.compose.common.HorizontalSpacer
import com.valvorix.common.common_ui.presentation.compose.common.VerticalSpacer
import com.valvorix.common.common_ui.presentation.compose.extensions.background
import com.valvorix.common.common_ui.presentation.compose.extensions.nestedHorizontalScroll
import com.valvorix.common.common_ui.presentation.compose.extensions.optional
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithLightRipple
import com.valvorix.common.common_ui.presentation.compose.extensions.touchArea
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.features.tags.feature_tag_cost.presentation.common.model.CostCommonInfoItemUIModel
import com.valvorix.features.tags.feature_tag_cost.presentation.common.model.CostCommonInfoWidgetUIModel

import compose.AppTypography
import compose.ThemeColors

@Composable
internal fun CostCommonInfoWidget(
    modifier: Modifier = Modifier,
    model: CostCommonInfoWidgetUIModel,
    onClick: (String) -> Unit = {},
) {
    // This remembered flag goes to nestedHorizontalScroll along with scrollState. It starts true,
    // and nothing in this file changes it.
    val scrollEnabled = remember { mutableStateOf(true) }
    // The same ScrollState is passed to horizontalScroll and nestedHorizontalScroll, so both work
    // on one scroll offset.
    val scrollState = rememberScrollState()
    // The row fills the width and has a fixed height of 103 dp. Cards that do not fit across the
    // screen are reached by scrolling.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(103.dp)
            .horizontalScroll(scrollState)
            .nestedHorizontalScroll(scrollState, scrollEnabled),
    ) {
        // There is one leading spacer plus one after each card, so N items give N+1 gaps. For
        // example, 3 items give 4 spacers, or 32 dp. An empty list still draws one 8 dp spacer.
        HorizontalSpacer(8.dp)
        // Cards are emitted in list order without keys, so each card's composition identity
        // follows its position.
        model.items.forEach {
            CostCommonInfoItem(
                item = it,
                onClick = onClick,
            )
            HorizontalSpacer(8.dp)
        }
    }
}

@Composable
private fun CostCommonInfoItem(
    modifier: Modifier = Modifier,
    item: CostCommonInfoItemUIModel,
    onClick: (String) -> Unit = {},
) {
    // The card wraps its content height. The rounded main background is applied before padding, so
    // the 16 dp padding falls inside the background.
    Column(
        modifier = modifier
            .wrapContentHeight()
            .background(type = BackgroundMainType.ROUNDED)
            .padding(16.dp),
    ) {
        Text(
            text = item.title,
            color = ThemeColors.primary.getColor(),
            style = AppTypography.body4Medium,
        )
        VerticalSpacer(8.dp)

        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The pill style applies here only when blockedData is true: a 6 dp rounded
            // background, a 52 dp minimum height and 8 dp horizontal padding. Padding comes after
            // the background, so it is inside the pill.
            Row(
                modifier = Modifier.optional(item.blockedData) {
                    background(
                        color = ThemeColors.backgroundColorR.getColor(),
                        shape = RoundedCornerShape(6.dp),
                    )
                        .defaultMinSize(minHeight = 52.dp)
                        .wrapContentWidth()
                        .padding(horizontal = 8.dp)
                },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (item.blockedData) {
                    // Only the checkbox is clickable, and it passes item.analyticsKey to onClick. Text
                    // and background never react to taps.
                    Image(
                        painter = painterResource(id = R.drawable.ic_checkbox_selected),
                        contentDescription = null,
                        modifier = Modifier
                            .size(20.dp)
                            .touchArea()
                            .clickableWithLightRipple(shape = CircleShape, onClick = {
                                onClick(item.analyticsKey)
                            }),
                    )
                } else {
                    // The description appears only for items that are not blocked. Blocked items
                    // never show it.
                    Text(
                        text = item.description,
                        color = ThemeColors.primary.getColor(),
                        style = AppTypography.body3,
                    )
                }
                // This spacer is always drawn, whichever element sits before the value.
                HorizontalSpacer(8.dp)

                // The same pill style is applied under the opposite condition. The inner Row and
                // this Box are never both styled: a blocked item puts the checkbox in the pill,
                // and an unblocked item puts the value there.
                Box(
                    modifier = Modifier.optional(!item.blockedData) {
                        background(
                            color = ThemeColors.backgroundColorR.getColor(),
                            shape = RoundedCornerShape(6.dp),
                        )
                            .defaultMinSize(minHeight = 52.dp)
                            .wrapContentWidth()
                            .padding(horizontal = 8.dp)
                    },
                ) {
                    // The value is cut to two lines with an ellipsis. CenterStart keeps it
                    // vertically centred when the pill's 52 dp minimum height is taller than the
                    // text.
                    Text(
                        text = item.value,
                        modifier = Modifier.align(Alignment.CenterStart),
                        color = ThemeColors.primary.getColor(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = AppTypography.caption2,
                    )
                }
            }
            // additionalInfo is drawn in red, outside the pill, only when showAdditionalInfo is set.
            if (item.showAdditionalInfo) {
                // This spacer exists only together with the additional info, so hidden info leaves
                // no trailing gap.
                HorizontalSpacer(8.dp)
                Text(
                    text = item.additionalInfo,
                    color = ThemeColors.red.getColor(),
                    style = AppTypography.body4Medium,
                )
            }
        }
    }
}

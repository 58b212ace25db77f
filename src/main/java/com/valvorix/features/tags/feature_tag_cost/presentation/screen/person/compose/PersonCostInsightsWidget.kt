/*
 * Renders a titled, rounded card holding a horizontally scrolling row of fixed-size insight tiles,
 * one tile per entry in model.items. PersonCostInsightsWidget owns the row's scroll state and
 * passes both callbacks unchanged to every PersonCostInsightsItem, which hands each subtitle part
 * to PersonCostInsightsItemSubtitle. A tile shows either its value text or a tappable lock icon,
 * depending on blockedData. Tapping the lock reports the item's analyticsKey through
 * onUnlockClick. Tapping the footer action reports the item's type through
 * onPersonCostInsightShowClick. Tiles share no state; the only remembered state is the row's
 * scroll position and its enabled flag.
 */
package com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.compose.common.HorizontalSpace
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageSize
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageView
import com.valvorix.common.common_ui.presentation.compose.common.VerticalSpace
import com.valvorix.common.common_ui.presentation.compose.extensions.applyIconShimmerByAlphaLeftToRight
import com.valvorix.common.common_ui.presentation.compose.extensions.applyMainBackground
import com.valvorix.common.common_ui.presentation.compose.extensions.nestedHorizontalScroll
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithLightRipple
import com.valvorix.common.common_ui.presentation.compose.extensions.optional
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.model.PersonCostInsightsItemUIModel
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.model.PersonCostInsightsWidgetUIModel
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.model.PersonCostSubtitle
import compose.AppTypography
import compose.ThemeColors

@Composable
@Suppress("LongMethod")
fun PersonCostInsightsWidget(
    modifier: Modifier = Modifier,
    model: PersonCostInsightsWidgetUIModel,
    onUnlockClick: (String) -> Unit,
    onPersonCostInsightShowClick: (Any?) -> Unit,
) {
    // This starts as true and is handed to nestedHorizontalScroll together with the row's
    // scroll state.
    val isScrollEnabled = remember {
        mutableStateOf(value = true)
    }
    // The scroll offset is remembered, so it survives recomposition. The same instance must reach
    // both horizontalScroll and nestedHorizontalScroll so that both work on one position.
    val scrollState = rememberScrollState()

    // Modifier order matters here. The 8dp horizontal padding comes before applyMainBackground, so
    // the background is inset from the parent's edges. The 8dp vertical padding comes after it, so
    // that space falls inside the background.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 8.dp)
            .applyMainBackground(backgroundMainType = BackgroundMainType.ROUNDED)
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier
                .padding(horizontal = 8.dp),
            text = stringResource(id = StringResourceIds.personCostInsightsTitle),
            color = ThemeColors.textPrimary.getColor(),
            style = AppTypography.widgetTitle
        )
        VerticalSpace(
            height = 16.dp
        )
        // The row fills the width, but its tiles may be wider than the screen, so horizontalScroll
        // lets them overflow and be scrolled into view.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .horizontalScroll(
                    state = scrollState
                )
                .nestedHorizontalScroll(scrollState, isScrollEnabled)
            ,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // This leading spacer, plus one spacer after each tile, gives 8dp at both ends and
            // between tiles. For three items that is four spacers, and the content width is 3 ×
            // 217 + 4 × 8 = 683dp.
            HorizontalSpace(
                width = 8.dp
            )
            // Tiles appear in list order. An empty items list leaves only the leading spacer under
            // the title.
            model.items.forEach { item ->
                PersonCostInsightsItem(
                    item = item,
                    onUnlockClick = onUnlockClick,
                    onShowClick = onPersonCostInsightShowClick
                )
                HorizontalSpace(
                    width = 8.dp
                )
            }
        }
    }
}

/**
 * Every tile has the same fixed footprint, whatever its text length. Long text is therefore laid
 * out inside the space that remains after padding, not by growing the tile.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun PersonCostInsightsItem(
    modifier: Modifier = Modifier,
    item: PersonCostInsightsItemUIModel,
    onUnlockClick: (String) -> Unit,
    onShowClick: (Any?) -> Unit
) {
    // Size is applied first, so the border and the padding stay within 217×175dp. After 16dp
    // padding on each side, 185×143dp is left for content.
    Column(
        modifier = modifier
            .size(
                width = 217.dp,
                height = 175.dp
            )
            .border(
                width = 1.dp,
                color = ThemeColors.border.getColor(),
                shape = RoundedCornerShape(12.dp)
            )
            .padding(
                all = 16.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = item.title,
            color = ThemeColors.textPrimary.getColor(),
            style = AppTypography.itemTitle
        )
        VerticalSpace(
            height = 4.dp
        )
        // Subtitle parts can mix text and logos. FlowRow wraps them onto further lines once they
        // pass the 185dp content width, with a 4dp gap between neighbours.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(
                space = 4.dp
            ),
            verticalArrangement = Arrangement.Center,
        ) {
            item.subtitle.forEach { subtitle ->
                PersonCostInsightsItemSubtitle(
                    subtitle = subtitle
                )
            }
        }
        VerticalSpace(
            height = 16.dp
        )
        // The badge styling is keyed to blockedData on this Row and to !blockedData on the inner
        // Box, so the two conditions are complementary. When blocked, the badge styling is keyed
        // to the whole lock-and-unit row. Otherwise it is keyed to the unit alone.
        Row(
            modifier = Modifier
                .optional(
                    condition = item.blockedData,
                    factory = {
                        height(48.dp)
                            .wrapContentWidth()
                            .background(
                                color = ThemeColors.badgeBackground.getColor(),
                                shape = RoundedCornerShape(
                                    size = 6.dp
                                )
                            )
                            .padding(
                                horizontal = 8.dp
                            )
                    }
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A blocked item hides item.value entirely and shows the lock instead. The unit text
            // is still rendered in either case.
            if (item.blockedData) {
                // The click lambda is remembered with onUnlockClick and item as keys. It is
                // rebuilt only when one of them changes, and it always reports the current item's
                // analyticsKey.
                Image(
                    modifier = Modifier
                        .size(
                            size = 20.dp
                        )
                        .applyIconShimmerByAlphaLeftToRight()
                        .clickableWithLightRipple(
                            shape = CircleShape,
                            onClick = remember(onUnlockClick, item) {
                                { onUnlockClick(item.analyticsKey) }
                            },
                        ),
                    painter = painterResource(
                        id = DrawableIds.icLock
                    ),
                    contentDescription = null
                )
            } else {
                Text(
                    text = item.value,
                    color = ThemeColors.textPrimary.getColor(),
                    style = AppTypography.itemValue
                )
            }
            // This gap is present in both branches, so it separates the unit from either the lock
            // icon or the value.
            HorizontalSpace(
                width = 8.dp
            )
            Box(
                modifier = Modifier.optional(
                    condition = !item.blockedData,
                    factory = {
                        height(48.dp)
                            .wrapContentWidth()
                            .background(
                                color = ThemeColors.badgeBackground.getColor(),
                                shape = RoundedCornerShape(
                                    size = 6.dp
                                )
                            )
                            .padding(
                                horizontal = 8.dp,
                                vertical = 4.dp
                            )
                    }
                ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = item.unit,
                    modifier = Modifier.wrapContentWidth(),
                    color = ThemeColors.textPrimary.getColor(),
                    style = AppTypography.itemUnit
                )
            }
        }
        // A weighted spacer inside the fixed 175dp column takes whatever height is left. This
        // pushes the footer to the bottom of the tile. If the content above already fills the
        // tile, the spacer gets no height.
        Spacer(modifier = Modifier.weight(weight = 1f))
        // The footer text and the action link share a FlowRow, so the link moves to a new line
        // when both do not fit in one line of the tile width.
        FlowRow {
            Text(
                text = item.footerText,
                color = ThemeColors.textSecondary.getColor(),
                style = AppTypography.footnote
            )
            // The action link and its 4dp gap appear only for a non-empty footerActionText.
            // Otherwise the footer is just footerText and offers no click target.
            if (item.footerActionText.isNotEmpty()) {
                HorizontalSpace(
                    width = 4.dp
                )
                Text(
                    text = item.footerActionText,
                    modifier = Modifier
                        .clickableWithLightRipple(
                            onClick = remember(onShowClick, item) {
                                {
                                    // item.type is passed through as Any?, so the receiver of
                                    // onPersonCostInsightShowClick decides how to interpret it.
                                    onShowClick(item.type)
                                }
                            }
                        ),
                    color = ThemeColors.textAccent.getColor(),
                    style = AppTypography.footnote
                )
            }
        }
    }
}

@Composable
private fun PersonCostInsightsItemSubtitle(
    subtitle: PersonCostSubtitle
) {
    // Each subtitle part is rendered either as caption text or as a 14dp circular remote logo. The
    // logo's RemoteImageSize(14, 14) matches its 14dp modifier size, and imagePlaceholder is given
    // for the image.
    when (subtitle) {
        is PersonCostSubtitle.Text -> Text(
            text = subtitle.text,
            color = ThemeColors.textPrimary.getColor(),
            style = AppTypography.caption
        )
        is PersonCostSubtitle.Logo -> RemoteImageView(
            modifier = Modifier
                .size(
                    size = 14.dp
                )
                .clip(
                    shape = CircleShape
                ),
            url = subtitle.url,
            size = RemoteImageSize(14, 14),
            placeholder = DrawableIds.imagePlaceholder
        )
    }
}

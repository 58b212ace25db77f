/*
 * Renders a horizontal strip of stat cards from a summary model. Each card shows a title, an
 * optional icon beside a subtitle, and an optional accent-coloured link text.
 * PlayerSummaryStatsView lays the stats out in a LazyRow and hands each one to
 * PlayerSummaryStatItemView. The same click callback is passed to every card, so any card's link
 * fires the one handler, and that handler receives no item.
 */
package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_ui.presentation.compose.common.VerticalSpace
import com.valvorix.common.common_ui.presentation.compose.extensions.noRippleClickable
import com.valvorix.common.common_ui.presentation.compose.extensions.nestedHorizontalScroll
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.model.PlayerSummaryStatItemUIModel
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.model.PlayerSummaryStatsUIModel
import compose.AppTypography
import compose.ThemeColors

@Composable
internal fun PlayerSummaryStatsView(
    modifier: Modifier = Modifier,
    playerSummaryStats: PlayerSummaryStatsUIModel,
    onSummaryStatsRatingClick: () -> Unit,
) {
    // Passed as state so the scroll extension can toggle nested scrolling
    val isNestedScrollEnabled = remember { mutableStateOf(true) }
    // The background is applied before the padding, so the screen colour also fills the 8dp top
    // and 16dp bottom padding around the cards.
    LazyRow(
        contentPadding = PaddingValues(horizontal = 8.dp),
        modifier = modifier
            .nestedHorizontalScroll(rememberScrollState(), isNestedScrollEnabled)
            .fillMaxWidth()
            .background(ThemeColors.screenBackground.getColor())
            .padding(top = 8.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Keys come from item.id, so ids must be unique within stats, because LazyRow rejects
        // duplicate keys. The keys also keep each card tied to its item when the list changes.
        items(
            items = playerSummaryStats.stats,
            key = { item -> item.id },
        ) { gameStatItem ->
            PlayerSummaryStatItemView(
                statItem = gameStatItem,
                onSummaryStatsRatingClick = onSummaryStatsRatingClick,
            )
        }
    }
}

@Composable
fun PlayerSummaryStatItemView(
    statItem: PlayerSummaryStatItemUIModel,
    onSummaryStatsRatingClick: () -> Unit,
) {
    // Cards are at least 120dp wide and 101dp tall and grow with their content. Padding comes
    // after background, so the two padding calls add up inside the rounded fill: 16dp on each
    // side, 8dp on top and 16dp at the bottom.
    Column(
        modifier = Modifier
            .heightIn(min = 101.dp)
            .widthIn(min = 120.dp)
            .background(
                color = ThemeColors.cardBackground.getColor(),
                shape = RoundedCornerShape(8.dp),
            )
            .padding(horizontal = 16.dp)
            .padding(top = 8.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = statItem.title,
            style = AppTypography.h8,
            color = ThemeColors.textPrimary.getColor(),
        )

        // This gap separates the title from the icon-and-subtitle row.
        VerticalSpace(4.dp)

        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is a drawable resource. With no icon, spacedBy adds no gap, so the subtitle
            // starts at the card's left padding.
            statItem.icon?.let { icon ->
                Image(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(15.dp),
                )
            }

            // A null subtitle becomes an empty string, so this Text is still laid out even with
            // nothing to show.
            Text(
                text = statItem.subtitle.orEmpty(),
                style = AppTypography.caption,
                color = ThemeColors.textPrimary.getColor(),
            )
        }

        // With no clickableText the whole bottom row and its 8dp spacer are left out.
        statItem.clickableText?.let {
            // This gap separates the subtitle row from the link row.
            VerticalSpace(8.dp)

            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (statItem.clickableText != null) {
                    // Only the text itself is tappable, and it shows no ripple. The callback takes
                    // no arguments, so the caller cannot tell which card was tapped.
                    Text(
                        modifier = Modifier.noRippleClickable {
                            onSummaryStatsRatingClick.invoke()
                        },
                        text = statItem.clickableText,
                        style = AppTypography.caption,
                        color = ThemeColors.textAccent.getColor(),
                    )
                }
            }
        }
    }
}

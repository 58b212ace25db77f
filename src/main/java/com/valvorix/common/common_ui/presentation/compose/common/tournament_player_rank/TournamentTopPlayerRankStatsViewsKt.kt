/*
 * Renders a tournament's top-player stats block: a one-line title, a link row that reports taps
 * through onShowFullStatsClick, and a horizontally scrolling row of cards, one per entry in
 * stats.players. RankStatTopPlayers builds each card by stacking up to three player cells from one
 * TopThreePlayersStatsUIModel, and each cell passes its player's id to onPlayerClick. The widget
 * creates one scroll state and one remembered flag and hands both to nestedHorizontalScroll and
 * the LazyRow, so the flag's value decides whether the row accepts user drags.
 */
@file:JvmName("TournamentTopPlayerRankStatsViewsKt")

package com.valvorix.common.common_ui.presentation.compose.common.tournament_player_rank

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.compose.common.rank_stats.PlayerDetailsElement
import com.valvorix.common.common_ui.presentation.compose.common.rank_stats.RankStatTopBackground
import com.valvorix.common.common_ui.presentation.compose.common.rank_stats.StatTextDetails
import com.valvorix.common.common_ui.presentation.compose.common.rank_stats.StatTitleTeamImageTop
import com.valvorix.common.common_ui.presentation.compose.common.rank_stats.StatTitleTeamImageTopShimmer
import com.valvorix.common.common_ui.presentation.compose.common.rank_stats.StatValue
import com.valvorix.common.common_ui.presentation.compose.extensions.drawBorder
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithLightRipple
import com.valvorix.common.common_ui.presentation.compose.extensions.nestedHorizontalScroll
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.RankStatsBlockUiModel
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.TopThreePlayersStatsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.BorderDrawItemType

import compose.AppTypography
import compose.ThemeColors

/**
 * Neither callback is invoked during composition; they run only from click handlers, so callers
 * may pass lambdas that navigate or update state.
 */
@OptIn(ExperimentalFoundationApi::class)
@Suppress("UnusedPrivateMember", "MagicNumber", "LongMethod")
@Composable
fun TournamentTopPlayerRankStatsViewsWidget(
    modifier: Modifier = Modifier,
    stats: RankStatsBlockUiModel,
    onShowFullStatsClick: () -> Unit,
    onPlayerClick: (String) -> Unit,
) {
    // Remembered so the scroll position survives recomposition, and hoisted so the same instance
    // reaches both the nestedHorizontalScroll modifier and the LazyRow's state.
    val listState = rememberLazyListState()

    Column(
        modifier = modifier,
        content = {
            Text(
                modifier = Modifier.padding(horizontal = 8.dp),
                text = stats.title,
                color = ThemeColors.titleText.getColor(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.blockTitle,
            )
            Row(
                modifier = Modifier
                    .padding(horizontal = 8.dp, vertical = 8.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .padding(horizontal = 2.dp)
                    .clickableWithLightRipple {
                        // The clip comes before clickableWithLightRipple, so the ripple stays
                        // inside the 8dp rounded corners, while the inner 2dp padding keeps the
                        // text off that edge.
                        onShowFullStatsClick()
                    },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(StringResourceIds.string_details_link),
                    color = ThemeColors.linkText.getColor(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.linkText,
                )

                Icon(
                    painter = painterResource(DrawableIds.ic_chevron_right),
                    contentDescription = "",
                    tint = ThemeColors.linkIcon.getColor(),
                )
            }
            val horizontalScrollContainerAllowed = remember { mutableStateOf(true) }
            CompositionLocalProvider(
                LocalOverscrollConfiguration provides null,
            ) {
                // With the overscroll configuration set to null, the row shows no overscroll
                // effect at its ends. userScrollEnabled reads the flag on every recomposition, so
                // while it is false, drags on the row are ignored.
                LazyRow(
                    modifier = Modifier
                        .nestedHorizontalScroll(listState, horizontalScrollContainerAllowed)
                        .fillMaxSize()
                        .padding(vertical = 8.dp),
                    state = listState,
                    contentPadding = PaddingValues(horizontal = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    userScrollEnabled = horizontalScrollContainerAllowed.value,
                ) {
                    // Keys are player-list ids, so an item's state follows its entry when the list
                    // changes. Ids must be unique within stats.players, because LazyRow throws on
                    // duplicate keys.
                    items(
                        items = stats.players,
                        key = { item -> item.id },
                    ) {
                        // Each card is 80% of the row's viewport width, so part of the next card
                        // stays visible. For example, a 400dp viewport gives 320dp cards, and 8dp
                        // padding plus 320dp leaves 72dp for the gap and the next card.
                        RankStatTopPlayers(
                            modifier = Modifier.fillParentMaxWidth(0.8f),
                            item = it,
                            onPlayerClick = onPlayerClick,
                        )
                    }
                }
            }
        },
    )
}

/**
 * Draws one card as a column of bordered cells. Only the first cell carries the background, the
 * stat header and the larger team image.
 */
@Suppress("MagicNumber")
@Composable
fun RankStatTopPlayers(
    modifier: Modifier = Modifier,
    item: TopThreePlayersStatsUIModel,
    onPlayerClick: (String) -> Unit,
) {
    Column(
        modifier = modifier,
    ) {
        // Null players are dropped, so a card has zero to three cells and indices count the
        // filtered list. If player1 is null, player2 becomes the top cell, and an all-null item
        // yields an empty column.
        val players = listOfNotNull(item.player1, item.player2, item.player3)
        players.forEachIndexed { index, entity ->
            val borderDrawItemType = when {
                // The checks must stay in this order because index 0 of a one-item list is also
                // its last index. Three players map to TOP, MIDDLE, BOTTOM, two map to TOP,
                // BOTTOM, and one maps to SINGLE.
                index == 0 && players.size == 1 -> BorderDrawItemType.SINGLE
                index == 0 -> BorderDrawItemType.TOP
                index == players.lastIndex -> BorderDrawItemType.BOTTOM
                else -> BorderDrawItemType.MIDDLE
            }
            // The first cell also carries the background and the player details header.
            val addIcon = borderDrawItemType == BorderDrawItemType.TOP ||
                borderDrawItemType == BorderDrawItemType.SINGLE

            // Each cell clips its ripple to the 8dp rounded shape and reports its own entity.id,
            // so a tap on any cell identifies that player.
            Box(
                modifier = Modifier
                    .drawBorder(borderDrawItemType, ThemeColors.cellBorder.getColor(), 1.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .clickableWithLightRipple { onPlayerClick(entity.id) },
            ) {
                // Box stacks children in call order, so the background is drawn first and sits
                // beneath the header and the content row.
                if (addIcon) {
                    RankStatTopBackground(Modifier.fillMaxSize())
                }
                if (addIcon) {
                    PlayerDetailsElement(item.statAttribute)
                }

                // The first cell's 36dp top padding, against 12dp for the others, leaves space
                // above the row for PlayerDetailsElement, which is drawn in the same Box.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 8.dp,
                            top = if (addIcon) 36.dp else 12.dp,
                            end = 8.dp,
                            bottom = 12.dp,
                        ),
                ) {
                    // Only the first cell passes the team icon, subtitle and fallback drawable.
                    // The other cells pass just logoUrl to StatTitleTeamImageTopShimmer.
                    if (addIcon) {
                        StatTitleTeamImageTop(
                            entity.logoUrl,
                            DrawableIds.ic_team,
                            entity.subtitle,
                            DrawableIds.bg_fallback_team,
                            true,
                        )
                    } else {
                        StatTitleTeamImageTopShimmer(entity.logoUrl)
                    }
                    // A weight of 1f gives the stat name all the width left between the image and
                    // the value, so a long name takes less room instead of pushing the value out.
                    StatTextDetails(
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = 8.dp),
                        statName = entity.title,
                    )
                    // The first cell shows its value in topStatValue and the others use statValue,
                    // so the leading player's number is styled apart.
                    StatValue(
                        if (addIcon) {
                            AppTypography.topStatValue
                        } else {
                            AppTypography.statValue
                        },
                        entity.statValue,
                    )
                }
            }
        }
    }
}

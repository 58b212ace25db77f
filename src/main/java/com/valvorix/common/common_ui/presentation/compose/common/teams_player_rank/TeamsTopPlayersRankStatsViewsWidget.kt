/*
 * Renders a rounded card of top-player rank stats for a match: a one-line title, a tappable "show
 * full stats" row, a home/away team switcher and a horizontally scrolling row of player stat
 * cards. MatchTeamsTopPlayerRankStatsViewsWidget owns the row's scroll state and passes the
 * switcher model to MatchTeamsSwitcherView, which turns the switcher's first/second choice back
 * into a team id for onTeamSelect. No selection is held here: the highlighted team is read from
 * stats.switcherItem, so the caller must supply new stats after onTeamSelect for the switcher and
 * cards to change.
 */
package com.valvorix.common.common_ui.presentation.compose.common.teams_player_rank

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_resources.R
import com.valvorix.common.common_strings.R as StringsR
import com.valvorix.common.common_ui.presentation.compose.common.ImageSize
import com.valvorix.common.common_ui.presentation.compose.common.NetworkImage
import com.valvorix.common.common_ui.presentation.compose.common.VerticalSpacer
import com.valvorix.common.common_ui.presentation.compose.common.switcher.TwoButtonsSwitcher
import com.valvorix.common.common_ui.presentation.compose.common.tournament_player_rank.RankStatTopPlayers
import com.valvorix.common.common_ui.presentation.compose.extensions.mainBackground
import com.valvorix.common.common_ui.presentation.compose.extensions.nestedHorizontalScroll
import com.valvorix.common.common_ui.presentation.compose.extensions.noRippleClickable
import com.valvorix.common.common_ui.presentation.compose.themeColor
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.RankStatsBlockItem
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.RankStatsSwitcherItem
import compose.AppColors
import compose.AppTypography

/**
 * The opt-in is required because LocalOverscrollConfiguration, used below to turn off overscroll
 * on the card row, is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MatchTeamsTopPlayerRankStatsViewsWidget(
    modifier: Modifier = Modifier,
    stats: RankStatsBlockItem,
    onShowFullStatsClick: (String) -> Unit,
    onPlayerClick: (String) -> Unit,
    onTeamSelect: (String) -> Unit
) {
    // One remembered state is shared by nestedHorizontalScroll and the LazyRow so both see the
    // same scroll position; it is kept across recompositions and is not reset when the selected
    // team changes.
    val listState = rememberLazyListState()
    // The ROUNDED background wraps the title, link, switcher and cards as one block.
    Column(modifier = modifier.mainBackground(BackgroundMainType.ROUNDED)) {
        Text(
            text = stats.title,
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .padding(top = 8.dp),
            color = themeColor(AppColors.textPrimary),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTypography.headline
        )
        // The outer padding is applied before clip and the click handler, so only the clipped area
        // inside it reacts to taps; a null selectedTeamId is sent as an empty string, so the
        // callback never receives null.
        Row(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 8.dp)
                .clip(RoundedCornerShape(8.dp))
                .padding(horizontal = 2.dp)
                .noRippleClickable { onShowFullStatsClick(stats.switcherItem.selectedTeamId.orEmpty()) },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(StringsR.string.show_full_stats),
                color = themeColor(AppColors.textAccent),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.body
            )
            Icon(
                painter = painterResource(R.drawable.ic_show_more),
                contentDescription = "",
                tint = themeColor(AppColors.iconAccent)
            )
        }
        // The switcher sits between the header and the cards and reports a team id, not a button
        // index, through onTeamSelect.
        MatchTeamsSwitcherView(stats.switcherItem, onTeamSelect)
        // Lets the nested horizontal scroll handling toggle the row's own scrolling
        val enabled = remember { mutableStateOf(true) }
        // Providing null here removes the overscroll effect, and the override reaches only the
        // LazyRow inside this block.
        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
            // Reading enabled.value inside this scope makes the row recompose whenever
            // nestedHorizontalScroll flips the flag, so userScrollEnabled follows it.
            val userScrollEnabled = enabled.value
            LazyRow(
                modifier = Modifier
                    .nestedHorizontalScroll(listState, enabled)
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                state = listState,
                contentPadding = PaddingValues(horizontal = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                userScrollEnabled = userScrollEnabled
            ) {
                // Items are keyed by id, so ids in stats.items must be unique; LazyRow throws on
                // duplicate keys. Each card takes 80% of the row's width so the next one peeks in,
                // e.g. a 360dp row gives 288dp cards.
                items(stats.items, key = { item -> item.id }) { item ->
                    RankStatTopPlayers(Modifier.fillParentMaxWidth(0.8f), item, onPlayerClick)
                }
            }
        }
    }
}

/**
 * Shows the home and away teams as a two-button switcher and maps the chosen button to that team's
 * id, so the caller only ever deals with ids.
 */
@Composable
fun MatchTeamsSwitcherView(
    model: RankStatsSwitcherItem,
    onTeamTopPlayersSelect: (String) -> Unit
) {
    // A FLAT background is used here, while the enclosing widget uses ROUNDED.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .mainBackground(BackgroundMainType.FLAT)
    ) {
        VerticalSpacer(8.dp)
        // The first button is highlighted only when the ids match; any other selectedTeamId,
        // including null, highlights the away button. For example, home "a" with selected null
        // gives false. If the home and away ids are equal, the first button is always highlighted.
        val isFirstSelected = model.selectedTeamId == model.homeTeamId
        // Keyed on both ids and the callback, so the lambda is rebuilt when any of them changes
        // and never sends a stale id; selectedTeamId is left out because the lambda does not read
        // it.
        val onSwitch = remember(model.homeTeamId, model.awayTeamId, onTeamTopPlayersSelect) {
            { isFirst: Boolean ->
                if (isFirst) {
                    onTeamTopPlayersSelect(model.homeTeamId)
                } else {
                    onTeamTopPlayersSelect(model.awayTeamId)
                }
            }
        }
        // The isSelected value given to each button slot comes from TwoButtonsSwitcher, and
        // onSwitch receives true for the first (home) button.
        TwoButtonsSwitcher(
            isFirstSelected = isFirstSelected,
            horizontalPadding = 8.dp,
            firstButtonContent = { isSelected ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The 24dp layout size matches the requested ImageSize(24, 24), and the team
                    // placeholder drawable is passed for when no logo is shown.
                    NetworkImage(
                        Modifier
                            .padding(end = 4.dp)
                            .size(24.dp),
                        model.homeTeamLogoUrl,
                        ImageSize(24, 24),
                        R.drawable.team_logo_placeholder
                    )
                    // Selected labels use primaryDark and unselected ones primaryLight; the away
                    // button repeats the same rule so both stay consistent.
                    val color = if (isSelected) {
                        themeColor(AppColors.primaryDark)
                    } else {
                        themeColor(AppColors.primaryLight)
                    }
                    Text(
                        text = model.homeTeamName,
                        color = color,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTypography.body
                    )
                }
            },
            secondButtonContent = { isSelected ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Mirrors the home button but reads the away logo, so any layout change must
                    // be made in both slots.
                    NetworkImage(
                        Modifier
                            .padding(end = 4.dp)
                            .size(24.dp),
                        model.awayTeamLogoUrl,
                        ImageSize(24, 24),
                        R.drawable.team_logo_placeholder
                    )
                    val color = if (isSelected) {
                        themeColor(AppColors.primaryDark)
                    } else {
                        themeColor(AppColors.primaryLight)
                    }
                    Text(
                        text = model.awayTeamName,
                        color = color,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTypography.body
                    )
                }
            },
            onSelectionChanged = onSwitch
        )
        // Matches the top spacer, giving the switcher equal 8dp space above and below.
        VerticalSpacer(8.dp)
    }
}

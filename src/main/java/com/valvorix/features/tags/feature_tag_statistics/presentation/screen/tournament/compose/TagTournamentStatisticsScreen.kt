/*
 * The tournament statistics tab: the loader while the first load runs, the error view with a
 * retry, else one lazy list of the state's render items (header ad, players/teams switcher, season
 * selector, search field, one ranking group per stat attribute, footer ad), with the players' and
 * the teams' full ranking sheets on top. Only the off-screen copy gets a capture state.
 */
package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.compose

import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.PlayerStatRowUi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.statistics.PlayerStatAttribute
import com.valvorix.common.common_models.domain.statistics.TeamStatAttribute
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.R as StringsR
import com.valvorix.common.common_ui.presentation.bitmap.StatefulBitmapLoader
import com.valvorix.common.common_ui.presentation.compose.common.ButtonsSwitcherRow
import com.valvorix.common.common_ui.presentation.compose.common.DropDownSelectorLazyColumn
import com.valvorix.common.common_ui.presentation.compose.common.ErrorData
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageSize
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageView
import com.valvorix.common.common_ui.presentation.compose.common.SearchField
import com.valvorix.common.common_ui.presentation.compose.common.VerticalSpace
import com.valvorix.common.common_ui.presentation.compose.common.rank_stats.RankStatsPlayersBottomSheetDialog
import com.valvorix.common.common_ui.presentation.compose.common.rank_stats.RankStatsGroup
import com.valvorix.common.common_ui.presentation.compose.common.rank_stats.RankStatsPlayersGroup
import com.valvorix.common.common_ui.presentation.compose.common.rank_stats.RankStatsTeamsBottomSheetDialog
import com.valvorix.common.common_ui.presentation.compose.extensions.applyMainBackground
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithLightRipple
import com.valvorix.common.common_ui.presentation.compose.extensions.drawBorder
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsFooterBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.HeaderAdsBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.TopPlayersRankStatsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.TopTeamsRankStatsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.squad.SelectorItemUIModel
import com.valvorix.common_tool.share.bitmap_capture.compose.attachBitmapCapture
import com.valvorix.core.core_ads.presentation.compose.footer.AdsFooterComponent
import com.valvorix.core.core_ads.presentation.compose.header.AdHeaderBanner
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.model.SearchFieldUIModel
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.model.SeasonDropDownSelectorUIModel
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.model.TournamentButtonsSwitcherUIModel
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.state.TournamentStatisticsScreenState
import compose.AppTypography
import compose.ThemeColors

/**
 * One key names this screen to both the header ad and the footer ad, while the capture modifier
 * below uses its own fixed tag instead.
 */
private const val SCREEN_KEY = "tournament_statistics_screen"

/**
 * The caller owns listState, so the scroll position outlives the list leaving the composition
 * while the error view or loader shows, and it comes back when the list returns. Callbacks are
 * only routed here: onTournamentClicked reaches the season selector, and both sheets send their
 * stat selector picks to onBottomSheetDialogItemClicked.
 */
@Composable
internal fun TournamentStatisticsScreen(
    state: TournamentStatisticsScreenState,
    listState: LazyListState,
    captureState: StatefulBitmapLoader?,
    onTagClicked: (String) -> Unit,
    onTournamentClicked: (SelectorItemUIModel) -> Unit,
    onPlayerClicked: (PlayerStatAttribute) -> Unit,
    onTeamClicked: (TeamStatAttribute) -> Unit,
    onButtonClicked: (Any) -> Unit,
    onBottomSheetDialogItemClicked: (SelectorItemUIModel) -> Unit,
    onRankSearchChanged: (String) -> Unit,
    onErrorBottomSheetClosed: () -> Unit,
    onScreenshot: () -> Unit,
    onShare: () -> Unit,
) {
    // The Box holds only the main content. Both sheets are composed after it, outside the when, so
    // they can show over the list, the loader or the error view.
    Box(modifier = Modifier.fillMaxSize()) {
        // Branches are tried in order, so an error wins even over loaded items. For example,
        // loading with five items already rendered shows the list, and loading with none shows the
        // loader. Not loading with no items and no error shows an empty list.
        when {
            state.error != null -> ErrorData(onRetry = onScreenshot)
            // The loader shows only while nothing was rendered yet; later loads keep the list.
            state.loading && state.renderItems.items.isEmpty() -> TagTournamentStatisticsLoader()
            else -> LazyColumn(
                modifier = Modifier.fillMaxSize().padding(horizontal = 8.dp),
                state = listState,
            ) {
                // The 8dp horizontal padding sits on the LazyColumn, so every entry is inset by
                // it, ads and spacers included.
                tournamentStatisticsItems(
                    items = state.renderItems.items,
                    captureState = captureState,
                    onTagClicked = onTagClicked,
                    onSeasonSelected = onTournamentClicked,
                    onPlayerClicked = onPlayerClicked,
                    onTeamClicked = onTeamClicked,
                    onButtonClicked = onButtonClicked,
                    onRankSearchChanged = onRankSearchChanged,
                )
            }
        }
    }
    // Each sheet composes only while its state holds rows. A selector pick reports the chosen
    // RankStatSelectorType, handed on as a selector item's payload.
    RankStatsPlayersBottomSheetDialog(
        state = state.rankStatsPlayersBottomSheetDialogState,
        onPlayerClick = { row -> (row as? PlayerStatRowUi)?.let { onTagClicked(it.tag) } },
        onStatSelectorClick = { onBottomSheetDialogItemClicked(SelectorItemUIModel(it.toString(), it)) },
        onBottomDialogDismiss = onErrorBottomSheetClosed,
    )
    // This sheet shares its selector and dismiss handling with the players' sheet, so the
    // callbacks alone do not tell the caller which sheet sent them.
    RankStatsTeamsBottomSheetDialog(
        state = state.rankStatsTeamsBottomSheetDialogState,
        onTeamClick = { row -> (row as? PlayerStatRowUi)?.let { onTagClicked(it.tag) } },
        onStatSelectorClick = { onBottomSheetDialogItemClicked(SelectorItemUIModel(it.toString(), it)) },
        onBottomDialogDismiss = onErrorBottomSheetClosed,
    )
}

/**
 * One keyed entry per render item, picked by its type. The ranking groups get the capture
 * modifier only when a capture state is given and the group can be captured.
 */
private fun LazyListScope.tournamentStatisticsItems(
    items: List<ListItem>,
    captureState: StatefulBitmapLoader?,
    onTagClicked: (String) -> Unit,
    onSeasonSelected: (SelectorItemUIModel) -> Unit,
    onPlayerClicked: (PlayerStatAttribute) -> Unit,
    onTeamClicked: (TeamStatAttribute) -> Unit,
    onButtonClicked: (Any) -> Unit,
    onRankSearchChanged: (String) -> Unit,
) {
    // index counts every entry of the list, not just ranking groups, and it is what the capture
    // modifier receives. For example, if the header ad, switcher, spacer, selector and search
    // field fill positions 0 to 4, the first ranking group is at index 5. Keys are itemId and must
    // be unique. A selector pick reports the item at that position of the selector's own items.
    // The search field shows its clear control only when its text is non-empty, and a type with no
    // branch draws nothing.
    itemsIndexed(items = items, key = { _, item -> item.itemId }) { index, item ->
        when (item) {
            is HeaderAdsBannerUIModel -> AdHeaderBanner(screenKey = SCREEN_KEY, ad = item)
            is TournamentButtonsSwitcherUIModel -> ButtonsSwitcherRow(
                modifier = Modifier.applyMainBackground(item.backgroundMainType).padding(8.dp),
                model = item.buttons,
                onButtonSelect = onButtonClicked,
            )
            is VerticalSpaceUIModel -> VerticalSpace(item.sizeDp.dp)
            is SeasonDropDownSelectorUIModel -> DropDownSelectorLazyColumn(
                modifier = Modifier.applyMainBackground(item.backgroundMainType).padding(horizontal = 8.dp),
                model = item.selector,
                onItemSelected = { position -> onSeasonSelected(item.selector.items[position]) },
            )
            is SearchFieldUIModel -> SearchField(
                modifier = Modifier.applyMainBackground(item.backgroundMainType),
                text = item.title,
                hint = stringResource(StringsR.string.search),
                isClearVisible = item.title.isNotEmpty(),
                onSearch = onRankSearchChanged,
            )
            is TopPlayersRankStatsUIModel -> RankStatsPlayersGroup(
                modifier = Modifier.applyMainBackground(item.backgroundMainType)
                    .captured(captureState, item.canBeCaptured, item.itemId, index),
                group = item,
                onShowFullStatsClicked = onPlayerClicked,
                onPersonClick = onTagClicked,
            )
            is TopTeamsRankStatsUIModel -> RankStatsTeamsGroup(
                modifier = Modifier.applyMainBackground(item.backgroundMainType)
                    .captured(captureState, item.canBeCaptured, item.itemId, index),
                group = item,
                onShowFullStatsClicked = onTeamClicked,
                onTeamClick = onTagClicked,
            )
            is AdsFooterBannerUIModel -> AdsFooterComponent(screenName = SCREEN_KEY, item = item)
        }
    }
}

/**
 * Returns the receiver unchanged when there is no capture state or the group cannot be captured.
 * Otherwise it attaches capture under the fixed tag, with the item's key and its list index.
 */
private fun Modifier.captured(capture: StatefulBitmapLoader?, canBeCaptured: Boolean, key: String, index: Int): Modifier =
    if (capture != null && canBeCaptured) attachBitmapCapture(capture, "tag_statistic_tab", key, index) else this

// The teams' counterpart of the players' ranking group: its title with the full-stats link, then a
// row per team (logo, name, value) that opens the team.
@Composable
private fun RankStatsTeamsGroup(
    modifier: Modifier,
    group: TopTeamsRankStatsUIModel,
    onShowFullStatsClicked: (TeamStatAttribute) -> Unit,
    onTeamClick: (String) -> Unit,
) = RankStatsGroup(modifier, group.statAttributeTitle, group.showFullStatsButton, { onShowFullStatsClicked(group.statAttribute) }) {
    // Draws one bordered, clickable row per team, in the group's order, and an empty team list
    // leaves only what RankStatsGroup draws itself. clickableWithLightRipple comes before padding,
    // so the padded area around the content also takes the tap that opens team.tagId.
    group.teams.forEach { team ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .drawBorder(team.itemOrderType, ThemeColors.tableBorder.getColor(), Dp.Hairline)
                .clickableWithLightRipple { onTeamClick(team.tagId) }
                .padding(horizontal = 8.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The logo is drawn at 24dp and requested at 24 by 24, with the team logo placeholder
            // passed as its fallback drawable.
            RemoteImageView(Modifier.size(24.dp), team.teamLogo, RemoteImageSize(24, 24), DrawableIds.teamLogoPlaceholder)
            // weight(1f) gives the name only the width left after the logo and the value. A long
            // name is therefore cut to one line with an ellipsis instead of pushing the value off
            // the row.
            Text(
                modifier = Modifier.weight(1f),
                text = team.teamName,
                color = ThemeColors.primaryText.getColor(),
                style = AppTypography.rowTextStyle,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // Without a weight, the value is measured first at its full width, so it is never
            // truncated and the name absorbs any shortfall.
            Text(text = team.statValue, color = ThemeColors.primaryText.getColor(), style = AppTypography.rowNumberStyle)
        }
    }
}

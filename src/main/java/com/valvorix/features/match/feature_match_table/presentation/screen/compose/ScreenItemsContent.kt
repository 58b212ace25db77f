/*
 * Turns one entry of ViewRenderItems into its composable by matching the entry's runtime model
 * class. This covers every item of the table screen's LazyColumn except the footer ad. Table
 * title, header and position rows and playoff duels get a bitmap capture modifier when a bitmap
 * loader is present, keyed by a group name, the item id and the index. Position rows also feed the
 * clickable-value hint: the first one composed records its index in lastSelectedRowIndex and
 * publishes its LayoutCoordinates through scrollFlag, which ScreenData reads to place the tooltip.
 * The header and position rows receive the same ScrollState created in ScreenData.
 */
package com.valvorix.features.match.feature_match_table.presentation.screen.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp

import com.valvorix.common.common_models.domain.ViewRenderItems
import com.valvorix.common.common_models.domain.extensions.orThrow
import com.valvorix.common.common_ui.presentation.bitmap.StatefulBitmapLoader
import com.valvorix.common.common_ui.presentation.compose.common.VerticalSpacer
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchItemView
import com.valvorix.common.common_ui.presentation.compose.common.match.TeamsTournamentPromotionCurrentTourView
import com.valvorix.common.common_ui.presentation.compose.common.match.TeamTournamentPromotionLineGraph
import com.valvorix.common.common_ui.presentation.compose.common.match.TeamsTournamentPromotionSwitcher
import com.valvorix.common.common_ui.presentation.compose.common.match.TeamsTournamentPromotionHeader
import com.valvorix.common.common_ui.presentation.compose.common.playoff_duels.PlayoffDuels
import com.valvorix.common.common_ui.presentation.compose.common.playoff_duels.PlayoffRoundSwitcher
import com.valvorix.common.common_ui.presentation.compose.common.table.FullTableFriendlyButton
import com.valvorix.common.common_ui.presentation.compose.common.table.TableIndicatorHeaderView
import com.valvorix.common.common_ui.presentation.compose.common.table.TableIndicatorsDescriptionItemView
import com.valvorix.common.common_ui.presentation.compose.common.table.TableLegendsItemView
import com.valvorix.common.common_ui.presentation.compose.common.table.TablePositionItemView
import com.valvorix.common.common_ui.presentation.compose.common.table.TableTitleView
import com.valvorix.common.common_ui.presentation.compose.common.tournament_player_rank.TournamentTopPlayerRankStatsViewsWidget
import com.valvorix.common.common_ui.presentation.compose.extensions.backgroundMain
import com.valvorix.common.common_ui.presentation.compose.extensions.optional
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.HeaderAdsBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBannerAdUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.TeamTournamentPromotionTourUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.TeamTournamentPromotionCurrentTourUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.TeamTournamentPromotionSwitcherUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.TeamTournamentPromotionTitleUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.TeamTournamentPromotionToursUIModel
import com.valvorix.common.common_ui.presentation.ui_model.matches.match_teaser.MatchTeaserUIModel
import com.valvorix.common.common_ui.presentation.ui_model.playoff_duels.PlayoffDuelUiModel
import com.valvorix.common.common_ui.presentation.ui_model.playoff_duels.PlayoffDuelsHeaderItem
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.RankStatsBlockUiModel
import com.valvorix.common.common_ui.presentation.ui_model.table.FullTableFriendlyStandingButtonUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.FifaTableDividerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.FifaTableFooterUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.FifaTableHeaderUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.FifaTableItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.FifaWidgetHeaderUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TableHeaderIndicatorsItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TableLegendsItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TableIndicatorsDescriptionItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TablePositionItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TableBlockTitleItemUIModel
import com.valvorix.common_tool.share.bitmap_capture.compose.attachBitmapCapture
import com.valvorix.core.core_ads.presentation.compose.header.AdHeaderBanner
import com.valvorix.core.core_ads.presentation.compose.match.MatchBannerAdView

/**
 * LazyColumn calls this for each index in 0 until items.items.size, so index is always a valid
 * position. The item is looked up by position, not by key.
 */
@Composable
internal fun LazyItemScope.ScreenItemsContent(
    index: Int,
    items: ViewRenderItems,
    bitmapLoader: StatefulBitmapLoader?,
    state: ScrollState,
    scrollFlag: MutableState<LayoutCoordinates?>,
    onTagClick: (String) -> Unit,
    onTableValueClick: (String) -> Unit,
    onMatchClick: (String) -> Unit,
    onDuelExpandToggle: (String, Boolean) -> Unit,
    onPreviousRoundClick: () -> Unit,
    onNextRoundClick: () -> Unit,
    onMatchTeaserFavoriteClick: (String) -> Unit,
    onMatchBettingOddsClick: () -> Unit,
    onShowFullStatsClick: () -> Unit,
    onPlayerClick: (String) -> Unit,
    onTeamPromotionTourSelected: (TeamTournamentPromotionTourUIModel) -> Unit,
    onTeamsTournamentPromotionTeamSelected: (String) -> Unit,
    onFullTableFriendlyClick: (String) -> Unit,
    lastSelectedRowIndex: MutableIntState,
) {
    // Branches are tried in order and the first type that matches wins. Order matters only if one
    // model class extends another.
    when (val item = items.items[index]) {
        is VerticalSpaceUIModel -> {
            // sizeDp is read as a dp count, so a value of 12 gives a 12dp spacer.
            VerticalSpacer(item.sizeDp.dp)
        }

        is HeaderAdsBannerUIModel -> {
            // Header ads are ordinary render items in the list, unlike the footer ad, which
            // ScreenData appends after them.
            AdHeaderBanner(
                Modifier.fillMaxWidth(),
                "Match Table",
                item,
            )
        }

        is TableBlockTitleItemUIModel -> {
            // Table parts are only captured for sharing while a bitmap capture is set
            val modifier = Modifier
                .optional(bitmapLoader != null) {
                    // The null check is passed to optional as a value, not as an enclosing if.
                    // Kotlin therefore cannot smart-cast bitmapLoader inside the lambda, and
                    // orThrow unwraps it instead.
                    attachBitmapCapture(bitmapLoader.orThrow(), "table", item.id, index)
                }

            TableTitleView(
                modifier,
                item,
            )
        }

        is TableHeaderIndicatorsItemUIModel -> {
            val modifier = Modifier
                .optional(bitmapLoader != null) {
                    attachBitmapCapture(bitmapLoader.orThrow(), "table", item.id, index)
                }
            // Receives the ScrollState that every position row also receives.
            TableIndicatorHeaderView(
                modifier,
                item,
                state,
            )
        }

        is TablePositionItemUIModel -> {
            // The two optional steps are independent. Capture depends on bitmapLoader and the
            // position reporter on lastSelectedRowIndex, so a row can get either one, both or
            // neither.
            val modifier = Modifier
                .optional(bitmapLoader != null) {
                    attachBitmapCapture(bitmapLoader.orThrow(), "table", item.id, index)
                }
                // Only the first row composed reports where it lies, for the clickable-value hint.
                .optional(lastSelectedRowIndex.intValue == -1 || lastSelectedRowIndex.intValue == index) {
                    // Every layout pass of the chosen row overwrites scrollFlag, so the tooltip
                    // follows the row as the list scrolls. Once the row is disposed, scrollFlag
                    // keeps its last coordinates, but they are no longer attached, and ScreenData
                    // then draws no hint. No other row takes over, because the saved index stays
                    // fixed.
                    onGloballyPositioned { coordinates -> scrollFlag.value = coordinates }
                }
            // A null tag id from the row is dropped before onTagClick. A value with no
            // relatedTagId is still forwarded, as an empty string.
            TablePositionItemView(
                modifier,
                bitmapLoader,
                item,
                state,
                null,
                { tagId -> tagId?.let(onTagClick) },
                { value -> onTableValueClick(value.relatedTagId.orEmpty()) },
                onMatchClick,
            )
            // Written once, during composition, by the first row composed: rows 3, 4 and 5 composed
            // in order give row 3 the scrollFlag. Because the value is saveable, it stays set across
            // recreation.
            if (lastSelectedRowIndex.intValue == -1) lastSelectedRowIndex.intValue = index
        }

        is TableLegendsItemUIModel -> {
            TableLegendsItemView(model = item)
        }

        is TableIndicatorsDescriptionItemUIModel -> {
            TableIndicatorsDescriptionItemView(model = item)
        }

        is PlayoffDuelUiModel -> {
            val modifier = Modifier
                .optional(bitmapLoader != null) {
                    // Playoff duels use the "playoff" capture group, separate from the "table"
                    // group used by titles, headers and position rows.
                    attachBitmapCapture(bitmapLoader.orThrow(), "playoff", item.id, index)
                }

            PlayoffDuels(
                modifier,
                item,
                onMatchClick,
                onDuelExpandToggle,
            )
        }

        is PlayoffDuelsHeaderItem -> {
            PlayoffRoundSwitcher(
                model = item,
                onPreviousRoundClick = onPreviousRoundClick,
                onNextRoundClick = onNextRoundClick,
            )
        }

        is MatchTeaserUIModel -> {
            // The favourite callback receives the whole match model, but only its matchId is
            // passed on.
            MatchItemView(
                model = item,
                onMatchClick = onMatchClick,
                onFavoriteClick = { match -> onMatchTeaserFavoriteClick(match.matchId) },
                onMatchBettingOddsClick = onMatchBettingOddsClick,
            )
        }

        is RankStatsBlockUiModel -> {
            // Rank stats are the only items given a rounded main background and 8dp vertical
            // padding at this level. The other views get no background here.
            TournamentTopPlayerRankStatsViewsWidget(
                Modifier
                    .backgroundMain(BackgroundMainType.ROUNDED)
                    .padding(vertical = 8.dp),
                item,
                onShowFullStatsClick,
                onPlayerClick,
            )
        }

        is MatchBannerAdUIModel -> {
            MatchBannerAdView(
                model = item,
                screenKey = "Match Table",
            )
        }

        is TeamTournamentPromotionTitleUIModel -> {
            TeamsTournamentPromotionHeader(item)
        }

        is TeamTournamentPromotionCurrentTourUIModel -> {
            TeamsTournamentPromotionCurrentTourView(item)
        }

        is TeamTournamentPromotionToursUIModel -> {
            // Selecting a tour passes the whole tour model up, whereas the team switcher below
            // passes only a String.
            TeamTournamentPromotionLineGraph(
                item,
                onTeamPromotionTourSelected,
            )
        }

        is TeamTournamentPromotionSwitcherUIModel -> {
            TeamsTournamentPromotionSwitcher(
                item,
                onTeamsTournamentPromotionTeamSelected,
            )
        }

        is FullTableFriendlyStandingButtonUIModel -> {
            FullTableFriendlyButton(
                onClick = onFullTableFriendlyClick,
                model = item,
            )
        }

        is FifaWidgetHeaderUIModel -> {
            TableGroupHeader(model = item)
        }

        is FifaTableHeaderUIModel -> {
            TableGroupRow(item)
        }

        is FifaTableItemUIModel -> {
            TableGroupTeam(
                item,
                onTagClick,
            )
        }

        is FifaTableFooterUIModel -> {
            TableGroupLegend(item)
        }

        is FifaTableDividerUIModel -> {
            TableGroupNote(item)
        }

        else -> {
            // Any model class without a branch here throws during composition and takes down the
            // list, so each new render item type needs its own branch. The footer ad never reaches
            // this point, because ScreenData adds it as a separate item.
            throw UnsupportedOperationException(
                "Unknown item type ${item::class} in MatchTableScreen LazyList",
            )
        }
    }
}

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
import androidx.compose.ui.unit.dp

import com.valvorix.common.common_models.domain.ViewRenderItems
import com.valvorix.common.common_models.domain.extensions.orThrow
import com.valvorix.common.common_ui.presentation.bitmap.BitmapCapture
import com.valvorix.common.common_ui.presentation.compose.common.VerticalSpacer
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchItemView
import com.valvorix.common.common_ui.presentation.compose.common.match.TeamTournamentPromotionCurrentTour
import com.valvorix.common.common_ui.presentation.compose.common.match.TeamTournamentPromotionLineGraph
import com.valvorix.common.common_ui.presentation.compose.common.match.TeamTournamentPromotionSwitcher
import com.valvorix.common.common_ui.presentation.compose.common.match.TeamTournamentPromotionTitle
import com.valvorix.common.common_ui.presentation.compose.common.playoff_duels.PlayoffDuels
import com.valvorix.common.common_ui.presentation.compose.common.playoff_duels.PlayoffRoundSwitcher
import com.valvorix.common.common_ui.presentation.compose.common.table.FullTableFriendly
import com.valvorix.common.common_ui.presentation.compose.common.table.TableGroupHeader
import com.valvorix.common.common_ui.presentation.compose.common.table.TableGroupLegend
import com.valvorix.common.common_ui.presentation.compose.common.table.TableGroupNote
import com.valvorix.common.common_ui.presentation.compose.common.table.TableGroupRow
import com.valvorix.common.common_ui.presentation.compose.common.table.TableGroupTeam
import com.valvorix.common.common_ui.presentation.compose.common.table.TableHeaderIndicators
import com.valvorix.common.common_ui.presentation.compose.common.table.TableLegends
import com.valvorix.common.common_ui.presentation.compose.common.table.TableNote
import com.valvorix.common.common_ui.presentation.compose.common.table.TablePositionItem
import com.valvorix.common.common_ui.presentation.compose.common.table.TableTitle
import com.valvorix.common.common_ui.presentation.compose.common.tournament_player_rank.TournamentTopPlayerRankStats
import com.valvorix.common.common_ui.presentation.compose.extensions.backgroundMain
import com.valvorix.common.common_ui.presentation.compose.extensions.optional
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.UiModelBase
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.HeaderAdsBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.AdsBannerMatchUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.TeamTournamentPromotionCurrentTourUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.TeamTournamentPromotionSwitcherUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.TeamTournamentPromotionTitleUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.TeamTournamentPromotionToursUIModel
import com.valvorix.common.common_ui.presentation.ui_model.matches.match_teaser.MatchTeaserUIModel
import com.valvorix.common.common_ui.presentation.ui_model.playoff_duels.PlayoffDuelsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.playoff_duels.PlayoffRoundSwitcherUIModel
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.RankStatsBlockUiModel
import com.valvorix.common.common_ui.presentation.ui_model.table.FullTableFriendlyUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TableGroupHeaderUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TableGroupLegendUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TableGroupNoteUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TableGroupRowUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TableGroupTeamUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TableHeaderIndicatorsItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TableLegendsItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TableNoteUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TablePositionItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TableTitleUIModel
import com.valvorix.common_tool.share.bitmap_capture.compose.captureToBitmap
import com.valvorix.core.core_ads.presentation.compose.header.HeaderAdsBanner
import com.valvorix.core.core_ads.presentation.compose.match.MatchAdsBanner

/**
 * Draws the item at index according to its UI model type. Every type that can appear in items
 * needs a branch here, because any other type throws during composition.
 */
@Composable
internal fun LazyItemScope.ScreenItemsContent(
    index: Int,
    items: ViewRenderItems,
    bitmapLoader: BitmapCapture?,
    state: ScrollState,
    scrollFlag: MutableState<LayoutCoordinates?>,
    uiModel: UiModelBase,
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
    onTeamPromotionTourSelected: (Int) -> Unit,
    onTeamsTournamentPromotionTeamSelected: (String) -> Unit,
    onFullTableFriendlyClick: (String) -> Unit,
    lastSelectedRowIndex: MutableIntState,
) {
    // index comes from the list's count, so it always lies within items.items.
    when (val item = items.items[index]) {
        is VerticalSpaceUIModel -> {
            // sizeDp is a plain number that becomes dp here.
            VerticalSpacer(item.sizeDp.dp)
        }

        is HeaderAdsBannerUIModel -> {
            // "Match Table" is passed to the banner as the screen name.
            HeaderAdsBanner(
                Modifier.fillMaxWidth(),
                "Match Table",
                item,
            )
        }

        is TableTitleUIModel -> {
            // Table parts are only captured for sharing while a bitmap capture is set
            val modifier = Modifier
                .optional(bitmapLoader != null) {
                    // The condition does not smart-cast the loader inside the lambda, so orThrow
                    // gives a non-null loader. The title, header indicators and position rows
                    // share the "table" tag, and each passes its own id and index.
                    captureToBitmap(bitmapLoader.orThrow(), "table", item.id, index)
                }

            TableTitle(
                modifier,
                item,
            )
        }

        is TableHeaderIndicatorsItemUIModel -> {
            val modifier = Modifier
                .optional(bitmapLoader != null) {
                    captureToBitmap(bitmapLoader.orThrow(), "table", item.id, index)
                }
            TableHeaderIndicators(
                modifier,
                item,
                state,
            )
        }

        is TablePositionItemUIModel -> {
            val modifier = Modifier
                .optional(bitmapLoader != null) {
                    captureToBitmap(bitmapLoader.orThrow(), "table", item.id, index)
                }
            TablePositionItem(
                modifier,
                bitmapLoader,
                item,
                uiModel,
                state,
                if (lastSelectedRowIndex.intValue == -1) {
                    scrollFlag
                } else {
                    null
                },
                onTagClick,
                onTableValueClick,
            )
            // This is written during composition, after the row is emitted. For example, if rows
            // 3, 4 and 5 compose in order, row 3 sees -1 and gets scrollFlag, while rows 4 and 5
            // see 3 and get null. When row 3 recomposes it also sees 3 and gets null. Because the
            // value is saveable, it stays set across recreation.
            lastSelectedRowIndex.intValue = index
        }

        is TableLegendsItemUIModel -> {
            TableLegends(model = item)
        }

        is TableNoteUIModel -> {
            TableNote(model = item)
        }

        is PlayoffDuelsUIModel -> {
            val modifier = Modifier
                .optional(bitmapLoader != null) {
                    // Playoff parts are captured under their own "playoff" tag.
                    captureToBitmap(bitmapLoader.orThrow(), "playoff", item.id, index)
                }

            // captureState is null when no loader is set.
            PlayoffDuels(
                modifier,
                item,
                bitmapLoader?.captureState,
                onMatchClick,
                onDuelExpandToggle,
            )
        }

        is PlayoffRoundSwitcherUIModel -> {
            PlayoffRoundSwitcher(
                model = item,
                onPreviousRoundClick = onPreviousRoundClick,
                onNextRoundClick = onNextRoundClick,
            )
        }

        is MatchTeaserUIModel -> {
            MatchItemView(
                model = item,
                onMatchClick = onMatchClick,
                onFavoriteClick = onMatchTeaserFavoriteClick,
                onBettingOddsClick = onMatchBettingOddsClick,
            )
        }

        is RankStatsBlockUiModel -> {
            // The background is drawn before the padding, so the 8dp vertical padding sits inside
            // the rounded background.
            TournamentTopPlayerRankStats(
                Modifier
                    .backgroundMain(BackgroundMainType.ROUNDED)
                    .padding(vertical = 8.dp),
                item,
                onShowFullStatsClick,
                onPlayerClick,
            )
        }

        is AdsBannerMatchUIModel -> {
            MatchAdsBanner(
                model = item,
                screenName = "Match Table",
            )
        }

        is TeamTournamentPromotionTitleUIModel -> {
            TeamTournamentPromotionTitle(item)
        }

        is TeamTournamentPromotionCurrentTourUIModel -> {
            TeamTournamentPromotionCurrentTour(item)
        }

        is TeamTournamentPromotionToursUIModel -> {
            TeamTournamentPromotionLineGraph(
                item,
                onTeamPromotionTourSelected,
            )
        }

        is TeamTournamentPromotionSwitcherUIModel -> {
            TeamTournamentPromotionSwitcher(
                item,
                onTeamsTournamentPromotionTeamSelected,
            )
        }

        is FullTableFriendlyUIModel -> {
            FullTableFriendly(
                onClick = onFullTableFriendlyClick,
                model = item,
            )
        }

        is TableGroupHeaderUIModel -> {
            TableGroupHeader(model = item)
        }

        is TableGroupRowUIModel -> {
            TableGroupRow(item)
        }

        is TableGroupTeamUIModel -> {
            TableGroupTeam(
                item,
                onTagClick,
            )
        }

        is TableGroupLegendUIModel -> {
            TableGroupLegend(item)
        }

        is TableGroupNoteUIModel -> {
            TableGroupNote(item)
        }

        else -> {
            // Fails with the class name, so a missing branch shows up the first time such an item
            // is rendered.
            throw UnsupportedOperationException(
                "Unknown item type ${item::class} in MatchTableScreen LazyList",
            )
        }
    }
}

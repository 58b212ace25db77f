/*
 * Puts the transfers-by-tournament widget into the feed's render list. It first strips every
 * earlier piece of the widget, found by the two spacer ids and by the header, footer and transfer
 * item types. It then takes the index where the fifth counted item sits; counted items are stats,
 * rank blocks, teaser matches, news and posts. If transfers exist, an 8 dp top spacer and the
 * mapper's items are inserted there. With no transfers the cleaned list is still stored, which
 * removes the widget.
 */
package com.valvorix.feature_tags_main_feed.presentation.state

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.match.TeaserMatchModel
import com.valvorix.common.common_models.domain.news.NewsItem
import com.valvorix.common.common_models.domain.posts.Post
import com.valvorix.common.common_ui.presentation.mapper.TransfersByTournamentsWidgetUIMapper
import com.valvorix.common.common_ui.presentation.ui_model.TransferWidgetItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.RankStatsBlockUiModel
import com.valvorix.common.common_ui.presentation.ui_model.stat.StatUIModel
import com.valvorix.common.common_ui.presentation.ui_model.transfers.TournamentsTabsWidgetHeaderUIModel
import com.valvorix.common.common_ui.presentation.ui_model.transfers.TransfersByTournamentsWidgetFooterUIModel

internal class TransfersByTournamentWidgetReducer(
    private val transfersByTournamentsWidgetUIMapper: TransfersByTournamentsWidgetUIMapper,
) {

    // Index at which the n-th counted item is reached, or 0 when the list has fewer
    private fun indexOfNthStandaloneItem(list: List<ListItem>, n: Int = 5): Int {
        var itemsCount = 0
        list.forEachIndexed { index, item ->
            if (item.isCountedItem()) {
                itemsCount++
            }
            // This check runs after the count update, so it returns the index of the n-th counted
            // item itself and the widget lands before it. With counted items at indexes 0, 2, 3, 6
            // and 7, the result is 7.
            if (itemsCount >= n) {
                return index
            }
        }
        return 0
    }

    private fun ListItem.isCountedItem() = this is StatUIModel || this is RankStatsBlockUiModel ||
        this is TeaserMatchModel || this is NewsItem || this is Post

    fun withTransfersByTournament(
        state: MainFeedScreenState,
    ): MainFeedScreenState {
        // Returning before the filter means an empty tournaments map leaves any widget pieces
        // already in the list.
        if (state.transfersByTournamentWidgetState.tournamentsMap.isEmpty()) return state

        val widgetState = state.transfersByTournamentWidgetState
        val existingItems = state.renderItems.filterNot { item ->
            item.id == TRANSFERS_BY_TOURNAMENT_WIDGET_TOP_SPACE_ITEM_ID ||
                item.id == TRANSFERS_BY_TOURNAMENT_WIDGET_BOTTOM_SPACE_ITEM_ID ||
                item is TransfersByTournamentsWidgetFooterUIModel ||
                item is TournamentsTabsWidgetHeaderUIModel ||
                item is TransferWidgetItemUIModel
        }
        val items = existingItems.toMutableList()
        val insertIndex = indexOfNthStandaloneItem(items)

        if (widgetState.transfers.isNotEmpty()) {
            // filterIsInstance keeps only the ListItem results of buildItems.
            items.addAll(
                index = insertIndex,
                elements = listOf(
                    VerticalSpaceUIModel(
                        id = TRANSFERS_BY_TOURNAMENT_WIDGET_TOP_SPACE_ITEM_ID,
                        sizeDp = 8
                    )
                ) + transfersByTournamentsWidgetUIMapper.buildItems(
                    selectedTournamentId = widgetState.selectedTournamentId,
                    tournaments = widgetState.tournamentsMap.values.toList(),
                    transfers = widgetState.transfers,
                ).filterIsInstance<ListItem>()
            )
        }

        return state.copy(renderItems = items)
    }

    private companion object {
        private const val TRANSFERS_BY_TOURNAMENT_WIDGET_TOP_SPACE_ITEM_ID =
            "transfers_by_tournament_widget_top_space_item_id"
        private const val TRANSFERS_BY_TOURNAMENT_WIDGET_BOTTOM_SPACE_ITEM_ID =
            "transfers_by_tournament_widget_bottom_space_item_id"
    }
}

/*
 * Inserts one transfers container widget into the feed's render list, placed by how recent the
 * first transfer is. transfersAnchorIndex turns the first record's date into elapsed whole days,
 * and pickTransferSpacing turns that into a count of 6 or 16. indexOfNthStandaloneItem then finds
 * where that many counted items are reached. The widget goes before that item, or at the end when
 * there are too few. An empty transfer list or an empty render list returns the state unchanged,
 * which also keeps first() from running on an empty list.
 */
package com.valvorix.feature_tags_main_feed.presentation.state

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.match.TeaserMatchModel
import com.valvorix.common.common_models.domain.news.NewsItem
import com.valvorix.common.common_models.domain.posts.Post
import com.valvorix.common.common_models.domain.transfers.TransferRecord
import com.valvorix.common.common_ui.presentation.mapper.TransfersWidgetUIMapper
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.RankStatsBlockUiModel
import com.valvorix.common.common_ui.presentation.ui_model.stat.StatUIModel

internal class TransfersWidgetReducer(
    private val transfersWidgetUIMapper: TransfersWidgetUIMapper,
    private val dateFormat: com.valvorix.common.common_utils.date.DateUtils,
) {

    // Index at which the n-th counted item is reached, or -1 when the list has fewer
    private fun indexOfNthStandaloneItem(list: List<ListItem>, n: Int): Int {
        var itemsCount = 0
        list.forEachIndexed { index, item ->
            if (item.isCountedItem()) {
                itemsCount++
            }
            if (itemsCount >= n) {
                return index
            }
        }
        return -1
    }

    // Whole days since the first transfer's date, or 22 when the date can't be parsed
    private fun transfersAnchorIndex(
        transfers: List<TransferRecord>,
    ): Long {
        val parsedMs = dateFormat.parseTimestampMs(
            date = transfers.first().date,
            inputFormat = "yyyy-MM-dd'T'HH:mm:ssX",
        )
        if (parsedMs != null) {
            // Integer division truncates, so 21.9 days gives 21 and still counts as recent. A date
            // 30 days ago gives 30.
            return (System.currentTimeMillis() - parsedMs) / MS_PER_DAY
        }
        // 22 is past the 21-day limit, so an unparsable date uses the spacing of 16.
        return 22L
    }

    // Fewer counted items precede the widget while the first transfer is at most 21 days old
    private fun pickTransferSpacing(
        state: MainFeedScreenState,
    ) = if (transfersAnchorIndex(state.transfersRawData) <= 21L) DEFAULT_INSERT_INDEX else 16

    private fun ListItem.isCountedItem() = this is StatUIModel || this is RankStatsBlockUiModel ||
        this is TeaserMatchModel || this is NewsItem || this is Post

    private fun MainFeedScreenState.hasNoTransfers() = transfersRawData.isEmpty() ||
        renderItems.isEmpty()

    fun withTransfersWidget(
        state: MainFeedScreenState,
    ): MainFeedScreenState {
        if (state.hasNoTransfers()) return state

        val countedItemIndex = indexOfNthStandaloneItem(
            list = state.renderItems,
            n = pickTransferSpacing(state)
        )
        val transfersText = transfersWidgetUIMapper.toContainerUiModel(
            transfers = state.transfersRawData,
            tabState = state.transfersWidgetState,
        )
        val items = state.renderItems.toMutableList()
        if (countedItemIndex != -1) {
            // Inserting at the n-th counted item's index places the widget directly before that
            // item.
            items.add(countedItemIndex, transfersText)
        } else {
            items.add(transfersText)
        }
        return state.copy(renderItems = items)
    }

    companion object {
        private const val MS_PER_DAY = 86_400_000L
        private const val DEFAULT_INSERT_INDEX = 6
    }
}

package com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.state.reducer

import com.valvorix.common.common_models.domain.ErrorItem
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_models.domain.transfers.TransferWindow
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.transfers.TransfersPage
import com.valvorix.core.core_network.models.FeedResponse
import com.valvorix.features.tags.feature_tag_transfers.presentation.TagTransfersItemBuilder
import com.valvorix.features.tags.feature_tag_transfers.presentation.news.TransferNewsState
import com.valvorix.features.tags.feature_tag_transfers.presentation.news.mapper.TransferNewsMapper
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.mapper.TeamTransfersUIMapper
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.state.TagTeamTransfersState
import com.valvorix.features.tags.feature_tag_transfers.presentation.ui_model.ShimmerItem
import com.valvorix.features.tags.feature_tag_transfers.presentation.ui_model.SortOption

/**
 * Loading, paging, sort and banner changes of the team transfers tab. Every result goes through
 * withContent, so the list the fragment shows always matches the state.
 */
internal class CommonStateReducer(
    private val uiMapper: TeamTransfersUIMapper,
    private val newsMapper: TransferNewsMapper,
    private val itemBuilder: TagTransfersItemBuilder,
) {

    /** A full reload: the first page again, with the shimmer until it comes. */
    fun startReload(state: TagTeamTransfersState): TagTeamTransfersState = withContent(
        state.copy(
            isInitialLoading = true,
            isInitialError = false,
            transfers = emptyList(),
            transfersPage = 1,
            hasShowMore = false,
            isBottomLoading = false,
            isBottomError = false,
            news = TransferNewsState(),
        )
    )

    fun applyWindows(state: TagTeamTransfersState, windows: List<TransferWindow>): TagTeamTransfersState =
        state.copy(windows = windows)

    fun applyBanners(
        state: TagTeamTransfersState,
        headerBanner: AdsHeaderBannerModel?,
        footerBanner: AdsFooterBannerModel?,
    ): TagTeamTransfersState = withContent(state.copy(headerBanner = headerBanner, footerBanner = footerBanner))

    /** The first page of transfers; a failure replaces the list with the retry block. */
    fun applyInitialLoadResult(state: TagTeamTransfersState, result: Result2<TransfersPage>): TagTeamTransfersState =
        withContent(
            when (result) {
                is Result2.Success -> state.copy(
                    isInitialLoading = false,
                    isInitialError = false,
                    transfers = result.data.transfers,
                    transfersPage = 1,
                    hasShowMore = result.data.hasMore,
                )
                is Result2.Error -> state.copy(isInitialLoading = false, isInitialError = true)
            }
        )

    fun startNextTransfers(state: TagTeamTransfersState): TagTeamTransfersState =
        withContent(state.copy(isBottomLoading = true, isBottomError = false))

    /** A further page is appended; a failure shows the retry row under the loaded ones. */
    fun applyNextTransfers(state: TagTeamTransfersState, result: Result2<TransfersPage>): TagTeamTransfersState =
        withContent(
            when (result) {
                is Result2.Success -> state.copy(
                    isBottomLoading = false,
                    transfers = state.transfers + result.data.transfers,
                    transfersPage = state.transfersPage + 1,
                    hasShowMore = result.data.hasMore,
                )
                is Result2.Error -> state.copy(isBottomLoading = false, isBottomError = true)
            }
        )

    fun startNextNews(state: TagTeamTransfersState): TagTeamTransfersState =
        withContent(state.copy(news = state.news.copy(newsLoading = true, newsError = false)))

    /**
     * A news page (newsPage is the page to ask for next): the first one replaces the news, later
     * ones are appended. A failure shows the retry row under the news loaded so far.
     */
    fun applyNews(state: TagTeamTransfersState, result: Result2<FeedResponse>): TagTeamTransfersState {
        val news = state.news
        return withContent(
            state.copy(
                news = when (result) {
                    is Result2.Success -> news.copy(
                        newsPage = news.newsPage + 1,
                        newsLoading = false,
                        newsError = false,
                        hasMoreNews = result.data.hasNextPage,
                        loadedNewsItems = news.loadedNewsItems + result.data.news.orEmpty().filterIsInstance<ListItem>(),
                    )
                    is Result2.Error -> news.copy(newsLoading = false, newsError = true)
                }
            )
        )
    }

    /** The retry row that was tapped goes away; its load starts again. */
    fun removeRetryItem(state: TagTeamTransfersState, itemId: String): TagTeamTransfersState = withContent(
        when (itemId) {
            TRANSFERS_RETRY_ITEM_ID -> state.copy(isBottomError = false)
            NEWS_RETRY_ITEM_ID -> state.copy(news = state.news.copy(newsError = false))
            else -> state
        }
    )

    fun applySort(state: TagTeamTransfersState, option: SortOption): TagTeamTransfersState =
        state.copy(sortType = option.sortType)

    fun withContent(state: TagTeamTransfersState): TagTeamTransfersState {
        val transferItems = when {
            state.isInitialLoading -> listOf(ShimmerItem(isVisible = true))
            state.isInitialError -> listOf(ErrorItem())
            else -> uiMapper.buildItems(state)
        }
        val items = itemBuilder.buildItems(
            headerBanner = state.headerBanner,
            footerBanner = state.footerBanner,
            transferItems = transferItems,
            newsItems = newsMapper.map(state.news),
            // The footer banner waits for the end of both lists.
            showFooterBanner = !state.isInitialLoading && !state.hasShowMore && !state.news.hasMoreNews,
        )
        return state.copy(content = TagTeamTransfersState.Content(items))
    }

    companion object {
        const val TRANSFERS_RETRY_ITEM_ID = "transfers_bottom_retry_item_id"
        const val NEWS_RETRY_ITEM_ID = "news_bottom_retry_item_id"
    }
}

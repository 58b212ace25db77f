/*
 * Turns screen events such as loads, failures, paging, ad slots and window choices into new copies
 * of TagTournamentTransfersState for the tournament transfers tab. Methods that change what the
 * list shows pipe their result through renderState, which rebuilds transfersState.items from the
 * banners, mapped transfers and news. The others only update fields and leave items as they were
 * until a later rendering call. Paging counters for transfers and news live in the state and move
 * forward here before a fetch; the transfers counter also moves back on failure. Participant
 * filters are re-derived from participantIdsByKey when the tournament or the season selection
 * changes.
 */
package com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.state.reducer

import com.valvorix.common.common_models.domain.ErrorItem
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_models.domain.tournaments.participants.TournamentInfo
import com.valvorix.common.common_models.domain.transfers.TransferWindow
import com.valvorix.common.common_models.domain.transfers.TransfersPage
import com.valvorix.core.core_network.models.FeedResponse
import com.valvorix.features.tags.feature_tag_transfers.presentation.TagTransfersItemBuilder
import com.valvorix.features.tags.feature_tag_transfers.presentation.news.mapper.TransferNewsMapper
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.mapper.TournamentTransfersUIMapper
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.state.StateKeys
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.state.TagTournamentTransfersState
import com.valvorix.features.tags.feature_tag_transfers.presentation.ui_model.ShimmerItem
import com.valvorix.features.tags.feature_tag_transfers.presentation.ui_model.SortOption
import com.valvorix.features.tags.feature_tag_transfers.presentation.ui_model.TransferItemInfo

class TournamentTransfersReducer(
    private val newsUIMapper: TransferNewsMapper,
    private val tournamentTransfersUIMapper: TournamentTransfersUIMapper,
    private val renderItemsCombiner: TagTransfersItemBuilder,
) {

    // Rebuilds the rendered list items from the current state.
    private fun TagTournamentTransfersState.renderState(): TagTournamentTransfersState = copy(
        transfersState = transfersState.copy(
            items = renderItemsCombiner.buildItems(
                headerBanner = headerBanner,
                footerBanner = footerBanner,
                transferItems = tournamentTransfersUIMapper.buildItems(this),
                newsItems = newsUIMapper.map(newsState),
                showFooterBanner = !newsState.hasMoreNews,
            ),
        ),
    )

    fun onAdLoaded(state: TagTournamentTransfersState, banner: AdsFooterBannerModel?) =
        state.copy(footerBanner = banner)

    fun onAdsSlotUpdated(state: TagTournamentTransfersState, banner: AdsHeaderBannerModel?) =
        state.copy(headerBanner = banner)

    /**
     * Raises the news page before the fetch, so page 2 becomes 3. Rendering right away passes the
     * new loading flag to the news mapper.
     */
    fun onNextNewsPage(state: TagTournamentTransfersState) = state.copy(
        newsState = state.newsState.copy(
            newsPage = state.newsState.newsPage + 1,
            newsError = false,
            newsLoading = true,
        ),
    ).renderState()

    /**
     * Clears loading and sets the error flag, but newsPage keeps its raised value, unlike
     * transfersPage in onLoadFailed.
     */
    fun onNewsError(error: Throwable, state: TagTournamentTransfersState) = state.copy(
        newsState = state.newsState.copy(
            newsLoading = false,
            newsError = true,
        ),
    ).renderState()

    /**
     * Appends to the news already loaded: a null news list adds nothing, and entries that are not
     * ListItem are dropped. hasMoreNews also drives the footer banner in renderState, which shows
     * it only once no further news page remains.
     */
    fun onNewsLoaded(data: FeedResponse, state: TagTournamentTransfersState) = state.copy(
        newsState = state.newsState.copy(
            hasMoreNews = data.hasNextPage,
            newsLoading = false,
            loadedNewsItems = state.newsState.loadedNewsItems + data.news.orEmpty().filterIsInstance<ListItem>(),
        ),
    ).renderState()

    /**
     * Replaces the whole list with a single ErrorItem without calling renderState, so banners and
     * news are not rebuilt. loadFailed is cleared, which leaves transfersError as the only failure
     * flag set.
     */
    fun onTransfersError(error: Throwable, state: TagTournamentTransfersState) = state.copy(
        transfersState = state.transfersState.copy(
            items = listOf(ErrorItem()),
        ),
        transfersError = true,
        loadFailed = false,
        isLoading = false,
        newsState = state.newsState.copy(
            newsLoading = false,
            newsError = false,
        ),
    )

    /**
     * Resets both paging chains to page 1 and drops loaded transfers and news. A single shimmer
     * placeholder stands as the list until a later render replaces it.
     */
    fun onLoadingStarted(state: TagTournamentTransfersState) = state.copy(
        transfersState = state.transfersState.copy(
            items = listOf(ShimmerItem(true)),
        ),
        transferItems = emptyList(),
        isLoading = true,
        transfersPage = 1,
        loadFailed = false,
        newsState = state.newsState.copy(
            newsLoading = false,
            newsPage = 1,
            newsError = false,
            loadedNewsItems = emptyList(),
        ),
    )

    fun onModelChanged(state: TagTournamentTransfersState, model: SortOption) =
        state.copy(sortType = model.sortType)

    /**
     * participantFilter is read from the updated copy, so the lookup key sees the new
     * participantIdsByKey. A key with no entry yields an empty filter.
     */
    fun onTournamentLoaded(data: TournamentInfo, state: TagTournamentTransfersState) = state.copy(
        participants = data.participantsInfo,
        participantIdsByKey = data.tournamentPlayerSeasons,
    ).let {
        it.copy(participantFilter = it.participantIdsByKey[StateKeys.key(it)].orEmpty().toSet())
    }

    /**
     * Moves transfersPage forward before the request, so 2 becomes 3, and onLoadFailed undoes this
     * step.
     */
    fun onLoadMore(state: TagTournamentTransfersState) = state.copy(
        isLoading = true,
        loadFailed = false,
        transfersPage = state.transfersPage + 1,
    ).renderState()

    /**
     * transfersPage goes back to the last loaded page, so the retry asks for the failed page again.
     */
    fun onLoadFailed(error: Throwable, state: TagTournamentTransfersState) =
        state.copy(loadFailed = true, isLoading = false, transfersPage = state.transfersPage - 1).renderState()

    /**
     * Appends the new page after earlier transfers and keeps any repeats across pages.
     */
    fun onTransfersLoaded(data: TransfersPage, state: TagTournamentTransfersState) = state.copy(
        transferItems = state.transferItems + data.transfers,
        hasMoreTransfers = data.hasMore,
        loadFailed = false,
        isLoading = false,
    ).renderState()

    fun onTransferWindowsLoaded(
        windows: List<TransferWindow>,
        state: TagTournamentTransfersState,
    ): TagTournamentTransfersState {
        // Keep the current window if it is still present, otherwise fall back to the first one.
        val selected = windows.firstOrNull { it.id == state.selectedWindowId && it.type == state.selectedWindowType }
            ?: windows.firstOrNull()
        // With windows [A, B] where B matches the current id and type, B stays selected; if
        // nothing matches, A is picked. An empty list keeps the old selection fields but still
        // stores the empty list.
        return state.copy(
            selectedWindowType = selected?.type ?: state.selectedWindowType,
            selectedWindowId = selected?.id ?: state.selectedWindowId,
            selectedYear = selected?.year ?: state.selectedYear,
            transferWindows = windows,
        )
    }

    /**
     * Only year and type come from the tapped item, while selectedWindowId is left as it was. The
     * participant filter is then recomputed the same way as in onTournamentLoaded.
     */
    fun onWindowSelected(state: TagTournamentTransfersState, model: TransferItemInfo) = state.copy(
        selectedYear = model.year,
        selectedWindowType = model.type,
    ).let {
        it.copy(participantFilter = it.participantIdsByKey[StateKeys.key(it)].orEmpty().toSet())
    }
}

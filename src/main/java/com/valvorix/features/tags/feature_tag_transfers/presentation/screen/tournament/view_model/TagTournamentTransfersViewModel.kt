/*
 * Drives a tag screen that lists a tournament's transfers alongside transfer news for the tag,
 * with transfer-window, sort and team-direction filters and ad slots. Orbit intents read the
 * shared TagTournamentTransfersState and hand every state change to TournamentTransfersReducer or
 * TournamentFiltersReducer, while request helpers build their parameters from whatever the state
 * holds at call time. Paging and reloads run in coroutines tracked by newsJob and transfersJob, so
 * a new load cancels the tracked one. Any change of window, sort or filter first reduces the new
 * selection into state and then reloads both lists.
 */
package com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.news.domain.NewsInteractor
import com.valvorix.common.common_bl.tournaments.domain.GetTournamentParticipantsInteractor
import com.valvorix.common.common_bl.transfers.domain.GetTournamentTransferWindowsInteractor
import com.valvorix.common.common_bl.transfers.domain.GetTournamentTransfersInteractor
import com.valvorix.common.common_models.domain.tags.TagIdModel
import com.valvorix.common.common_models.domain.transfers.TournamentTransfersParams
import com.valvorix.common.common_utils.extension.launchInScope
import com.valvorix.common.common_utils.result_api.flatMap
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccess
import com.valvorix.common.common_utils.result_api.zipResultsSuspend
import com.valvorix.common.common_utils.util.TransfersUtil
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.models.news.NewsIntent
import com.valvorix.features.tags.feature_tag_transfers.domen.analitics.TransfersAnalytics
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.state.TagTournamentTransfersState
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.state.reducer.TournamentFiltersReducer
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.state.reducer.TournamentTransfersReducer
import com.valvorix.features.tags.feature_tag_transfers.presentation.ui_model.SortOption
import com.valvorix.features.tags.feature_tag_transfers.presentation.ui_model.TransferItemInfo
import com.valvorix.features.tags.feature_tag_transfers.presentation.ui_model.filter.FilterEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

internal class TagTournamentTransfersViewModel(
    private val tagId: String,
    private val statObjectId: String,
    private val commonStateReducer: TournamentTransfersReducer,
    private val filterStateReducer: TournamentFiltersReducer,
    private val getFooterBannerAdInteractor: GetFooterBannerAdInteractor,
    private val getHeaderBannerAdInteractor: GetHeaderBannerAdInteractor,
    private val getTournamentTransfersInteractor: GetTournamentTransfersInteractor,
    private val getTournamentParticipantsInteractor: GetTournamentParticipantsInteractor,
    private val getTournamentTransferWindowsInteractor: GetTournamentTransferWindowsInteractor,
    private val getTransferNewsInteractor: NewsInteractor,
    private val transfersUtil: TransfersUtil,
    private val analyticsTracker: TransfersAnalytics,
    private val navigator: NavigationRouter,
) : ViewModel(),
    ContainerHost<TagTournamentTransfersState, Nothing> {
    /**
     * The initial state is seeded from TransfersUtil with the current season, window year, window
     * type and default sort, and onCreate starts initialLoading when the container starts.
     */
    override val container: Container<TagTournamentTransfersState, Nothing> =
        container(
            initialState =
            TagTournamentTransfersState(
                seasonId = transfersUtil.currentSeason(),
                selectedYear = transfersUtil.currentWindow().year,
                selectedWindowType = transfersUtil.currentWindow().transferWindowType,
                sortType = transfersUtil.defaultSortType(),
            ),
            onCreate = {
                initialLoading()
            },
        )

    /**
     * Holds the last launched news page load so loadNextNews and full reloads can cancel it before
     * starting another.
     */
    private var newsJob: Job? = null

    /**
     * Holds the last launched transfers load, set by loadNextTransfers and
     * reloadTransfersWithNews, and cancelled before any new transfers load or full reload.
     */
    private var transfersJob: Job? = null

    fun screenShown() {
        intent { analyticsTracker.onTabSelected(statObjectId) }
    }

    fun onNewsClick(
        id: String,
        link: String,
    ) {
        intent {
            navigator.showNewsStartChain(id)
        }
    }

    /**
     * Only the two bottom retry item ids trigger a load; any other id does nothing.
     */
    fun onRetryClick(itemId: String) =
        intent {
            when (itemId) {
                "news_bottom_retry_item_id" -> loadNextNews()
                "transfers_bottom_retry_item_id" -> loadNextTransfers()
            }
        }

    fun onCommentsClick(id: String) {
        intent { navigator.showCommentsScreen(id) }
    }

    /**
     * The id is not used; the visibility only reports the show-more analytics event.
     */
    fun onNewsTitleBecomesVisible(id: String) {
        intent { analyticsTracker.onShowMoreClicked() }
    }

    fun onLoadNextNews() = loadNextNews()

    fun startInitialLoading() = initialLoading()

    /**
     * Requests the next transfers page; loadNextTransfers skips it while a load is in progress.
     */
    fun onTransfersListEnd() {
        loadNextTransfers()
    }

    /**
     * Picking a window replaces the selection in state before the reload, because fetchTransfers
     * reads its parameters from state.
     */
    fun onWindowClick(model: TransferItemInfo) =
        intent {
            // Re-clicking the active window is ignored: with 2024 and the current type selected,
            // clicking that same year and type neither reduces nor reloads.
            if (model.year == state.selectedYear && model.type == state.selectedWindowType) return@intent

            reduce {
                commonStateReducer.onWindowSelected(
                    state,
                    model,
                )
            }
            reloadTransfersWithNews()
        }

    /**
     * The analytics event is sent before the reducer fills the filter rows for the sheet.
     */
    fun onFilterClick() =
        intent {
            analyticsTracker.onFilterOpened()
            reduce { filterStateReducer.withFilterItems(state) }
        }

    fun onFilterEvent(event: FilterEvent) =
        intent {
            when (event) {
                is FilterEvent.FilterChangeEvent -> applyFilters(event)
                // Closing the sheet empties its rows. Only a change event alters the filters.
                FilterEvent.Dismissed -> reduce { filterStateReducer.clearFilters(state) }
                is FilterEvent.FilterSelection -> Unit
            }
        }

    /**
     * Choosing the sort that is already active does nothing; otherwise the reducer stores the new
     * option and both lists reload under it.
     */
    fun onSortClick(model: SortOption) =
        intent {
            if (model.sortType != state.sortType) {
                reduce { commonStateReducer.onModelChanged(state, model) }
                reloadTransfersWithNews()
            }
        }

    /**
     * This runs directly on the caller, not inside an intent: navigation to the player's tag
     * screen happens first, then the analytics event.
     */
    fun onPlayerClick(playerId: String) {
        navigator.showTagScreen(TagIdModel(playerId, TagIdModel.Type.ID))
        analyticsTracker.onPlayerClicked(playerId)
    }

    private fun initialLoading() =
        intent {
            // Cancelling both tracked jobs keeps a page load started before the reset from
            // reducing its results into the fresh state.
            transfersJob?.cancel()
            newsJob?.cancel()
            launchInScope {
                reduce {
                    commonStateReducer.onLoadingStarted(state)
                }
                // A failed windows request leaves the window list empty. Transfers and news still
                // load after it.
                getTournamentTransferWindowsInteractor.execute(statObjectId)
                    .onSuccess { windows ->
                        reduce {
                            commonStateReducer.onTransferWindowsLoaded(
                                windows,
                                state,
                            )
                        }
                    }
                // Each step runs only after the previous one succeeded; the first failure skips
                // the rest.
                getHeaderBannerAdInteractor.execute()
                    .onSuccess { reduce { commonStateReducer.onAdsSlotUpdated(state, it) } }
                    .flatMap { getFooterBannerAdInteractor.execute() }
                    .onSuccess { reduce { commonStateReducer.onAdLoaded(state, it) } }
                    .flatMap { getTournamentParticipantsInteractor.execute(statObjectId) }
                    .onSuccess { reduce { commonStateReducer.onTournamentLoaded(it, state) } }
                // The launched coroutine's own scope is passed so both fetches run under this
                // load.
                getReloadTransfersWithNewsResult(this, this@intent)
                    .onSuccess { (transfers, news) ->
                        reduce {
                            // Applying onNewsLoaded to the result of onTransfersLoaded puts both
                            // lists into state in one reduce.
                            commonStateReducer.onNewsLoaded(
                                news,
                                commonStateReducer.onTransfersLoaded(transfers, state),
                            )
                        }
                    }.onErrorSuspend {
                        // A failure of the combined result is reported through onTransfersError,
                        // so no partial list from this round is written.
                        reduce {
                            commonStateReducer.onTransfersError(it, state)
                        }
                    }
            }
        }

    /**
     * More news loads only when the last page said more exist, no news page is in flight and no
     * full load is running; for example hasMoreNews true with isLoading true returns false.
     */
    private fun canLoadMoreNews(state: TagTournamentTransfersState) = state.newsState.hasMoreNews && !state.newsState.newsLoading && !state.isLoading

    private fun loadNextNews() =
        intent {
            // The guard makes repeated list-end or retry calls no-ops while a page is pending or
            // nothing is left.
            if (!canLoadMoreNews(state)) return@intent

            newsJob?.cancel()
            // The previous news job is cancelled and replaced, so at most one news page load is
            // tracked at a time.
            newsJob =
                launchInScope {
                    reduce {
                        // fetchNews reads newsPage from state after this reducer runs, so the
                        // request uses whatever page value onNextNewsPage leaves.
                        commonStateReducer.onNextNewsPage(state)
                    }
                    fetchNews(this@intent).onSuccess { news ->
                        reduce {
                            commonStateReducer.onNewsLoaded(
                                news,
                                state,
                            )
                        }
                    }.onErrorSuspend {
                        reduce {
                            commonStateReducer.onNewsError(it, state)
                        }
                    }
                }
        }

    private fun loadNextTransfers() =
        intent {
            // Only a running full load blocks paging here; a pending transfers page is cancelled
            // and restarted instead.
            if (state.isLoading) return@intent

            transfersJob?.cancel()
            transfersJob =
                launchInScope {
                    reduce {
                        // fetchTransfers reads transfersPage after onLoadMore has run, so the
                        // request asks for the page this reducer sets.
                        commonStateReducer.onLoadMore(state)
                    }
                    fetchTransfers(this@intent)
                        .onSuccess { transfers ->
                            reduce {
                                commonStateReducer.onTransfersLoaded(
                                    transfers,
                                    state,
                                )
                            }
                        }.onErrorSuspend {
                            reduce {
                                // A paging failure goes to onLoadFailed, unlike full loads, which
                                // report through onTransfersError.
                                commonStateReducer.onLoadFailed(it, state)
                            }
                        }
                }
        }

    /**
     * Called from window, sort and filter intents after their reduce has stored the new selection,
     * so the fetches below see it.
     */
    private fun reloadTransfersWithNews() =
        intent {
            transfersJob?.cancel()
            newsJob?.cancel()
            // The combined load is stored in transfersJob, so a later loadNextTransfers or reload
            // cancels it.
            transfersJob = launchInScope {
                reduce {
                    commonStateReducer.onLoadingStarted(state)
                }
                getReloadTransfersWithNewsResult(this, this@intent)
                    .onSuccess { (transfers, news) ->
                        reduce {
                            commonStateReducer.onNewsLoaded(
                                news,
                                commonStateReducer.onTransfersLoaded(transfers, state),
                            )
                        }
                    }.onErrorSuspend {
                        reduce {
                            commonStateReducer.onTransfersError(it, state)
                        }
                    }
            }
        }

    // Loads transfers and news in the given scope and combines both results.
    private suspend fun getReloadTransfersWithNewsResult(
        scope: CoroutineScope,
        state: SimpleSyntax<TagTournamentTransfersState, Nothing>,
    ) = zipResultsSuspend(
        scope,
        { fetchTransfers(state) },
        { fetchNews(state) },
    )

    /**
     * Every request carries the current page, season, sort and team filter, up to LOAD_TRANSFERS
     * items per call.
     */
    private suspend fun fetchTransfers(state: SimpleSyntax<TagTournamentTransfersState, Nothing>) =
        getTournamentTransfersInteractor(
            TournamentTransfersParams(
                tournamentId = statObjectId,
                take = LOAD_TRANSFERS,
                currentPage = state.state.transfersPage,
                seasonId = state.state.seasonId,
                sortType = state.state.sortType,
                filters = state.state.participantFilter.toList(),
            ),
        )

    /**
     * News is requested for this screen's single tagId, LOAD_NEWS items per page, at the page
     * number kept in newsState.
     */
    private suspend fun fetchNews(state: SimpleSyntax<TagTournamentTransfersState, Nothing>) =
        getTransferNewsInteractor.execute(
            NewsIntent(
                tagIds = listOf(tagId),
                pageSize = LOAD_NEWS,
                pageNumber = state.state.newsState.newsPage,
            ),
        )

    /**
     * needRefresh is computed before the reduce, since afterwards state already matches the event
     * and the comparison would always be equal.
     */
    private suspend fun SimpleSyntax<TagTournamentTransfersState, Nothing>.applyFilters(event: FilterEvent.FilterChangeEvent) {
        // Teams compare as sets: a current filter {A, B} and a selection [B, A, A] match, so only
        // a direction change would trigger a reload.
        val needRefresh = state.participantFilter != event.selectedTeams.toSet() || state.direction != event.selectedDirection
        reduce { filterStateReducer.reduceFilterEvent(state, event) }
        // The reload starts after the reduce, so its requests carry the updated participant
        // filter.
        if (needRefresh) reloadTransfersWithNews()
    }

    companion object {
        /**
         * Page size for each news request, passed as pageSize.
         */
        private const val LOAD_NEWS = 30

        /**
         * Page size for each transfers request, passed as take.
         */
        private const val LOAD_TRANSFERS = 25
    }
}

package com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.transfers.domain.GetTeamTransferWindowsInteractor
import com.valvorix.common.common_bl.transfers.domain.GetTeamTransfersInteractor
import com.valvorix.common.common_models.domain.tags.TagIdModel
import com.valvorix.common.common_models.domain.transfers.TeamTransfersRequest
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.extension.launchInScope
import com.valvorix.common.common_utils.result_api.success
import com.valvorix.common.common_utils.result_api.zipResultsSuspend
import com.valvorix.common.common_utils.util.TransfersUtil
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.tags.feature_tag_transfers.domen.analitics.TransfersAnalytics
import com.valvorix.features.tags.feature_tag_transfers.domen.interactor.TransfersInteractor
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.state.TagTeamTransfersState
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.state.reducer.CommonStateReducer
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.state.reducer.FilterStateReducer
import com.valvorix.features.tags.feature_tag_transfers.presentation.ui_model.SortOption
import com.valvorix.features.tags.feature_tag_transfers.presentation.ui_model.filter.FilterEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

class TagTeamTransfersViewModel(
    private val tagId: String,
    private val statObjectId: String,
    private val showHeaderAd: Boolean,
    private val commonStateReducer: CommonStateReducer,
    private val filterStateReducer: FilterStateReducer,
    private val getTeamTransfersInteractor: GetTeamTransfersInteractor,
    private val getTransferNewsInteractor: TransfersInteractor,
    private val getHeaderBannerAdInteractor: GetHeaderBannerAdInteractor,
    private val getFooterBannerAdInteractor: GetFooterBannerAdInteractor,
    private val getTeamTransferWindowsInteractor: GetTeamTransferWindowsInteractor,
    private val transfersUtil: TransfersUtil,
    private val analyticsTracker: TransfersAnalytics,
    private val eventMediator: EventMediator,
    private val navigator: NavigationRouter,
) : ViewModel(), ContainerHost<TagTeamTransfersState, Nothing> {
    /**
     * The block after the initial state runs once when the container starts. It triggers the first
     * load and begins listening for tab reselection.
     */
    override val container: Container<TagTeamTransfersState, Nothing> = container(
        initialState = TagTeamTransfersState(
            currentWindow = transfersUtil.currentWindow(),
            availableCurrencies = transfersUtil.availableCurrencies(),
            transferWindows = transfersUtil.transferWindows(),
        )
    ) {
        reloadAll()
        subscribeOnBottomTabReselected()
    }

    /**
     * Holds the latest transfers page request, so a newer request or a full reload can cancel it
     * before it applies a stale page.
     */
    private var transfersJob: Job? = null

    private var newsJob: Job? = null

    companion object {
        /**
         * Page sizes are sent as the request limit, so they set how many items one page request
         * asks for.
         */
        private const val NEWS_PAGE_SIZE = 30
        private const val TRANSFER_PAGE_SIZE = 25
    }

    private suspend fun loadHeaderBannerAd() = if (showHeaderAd) {
        getHeaderBannerAdInteractor.getAd()
    } else {
        null.success()
    }

    /**
     * Both fetches read cursors and filters from the state as it is at call time. Their results
     * are combined into one value for applyInitialLoadResult.
     */
    private suspend fun getInitialLoadResult(
        scope: CoroutineScope,
        intent: SimpleSyntax<TagTeamTransfersState, Nothing>,
    ) = zipResultsSuspend(
        scope = scope,
        { fetchTeamTransfers(intent) },
        { fetchTransferNews(intent) },
    )

    /**
     * News paging stops when there are no more pages, when a page is already loading, or when
     * paging is disabled.
     */
    private fun canLoadNextPage(state: TagTeamTransfersState): Boolean {
        return state.newsPaging.hasMore
            && !state.newsPaging.isLoading
            && !state.newsPagingDisabled
    }

    private fun loadNextNews() {
        intent {
            if (canLoadNextPage(state)) {
                // Cancelling first means only the most recent page request can reduce its result
                // into state.
                newsJob?.cancel()
                newsJob = launchInScope {
                    val result = fetchTransferNews(this@intent)
                    reduce { commonStateReducer.applyNextNews(state, result) }
                }
            }
        }
    }

    private fun loadNextTransfers() {
        intent {
            // Unlike news, transfers paging is guarded only by the disabled flag.
            if (!state.transfersPagingDisabled) {
                transfersJob?.cancel()
                transfersJob = launchInScope {
                    val result = fetchTeamTransfers(this@intent)
                    reduce { commonStateReducer.applyNextTransfers(state, result) }
                }
            }
        }
    }

    /**
     * The cursor and the four load flags come from the current state, so a reduce done before this
     * call changes what is requested.
     */
    private suspend fun fetchTeamTransfers(intent: SimpleSyntax<TagTeamTransfersState, Nothing>) =
        getTeamTransfersInteractor.getTransfers(
            TeamTransfersRequest(
                teamId = statObjectId,
                limit = TRANSFER_PAGE_SIZE,
                cursor = intent.state.transfersCursor,
                loadOngoing = intent.state.loadOngoing,
                loadFinished = intent.state.loadFinished,
                loadRumor = intent.state.loadRumor,
                loadInProgress = intent.state.loadInProgress,
            )
        )

    private suspend fun fetchTransferNews(intent: SimpleSyntax<TagTeamTransfersState, Nothing>) =
        getTransferNewsInteractor.loadTransfers(
            tagId,
            NEWS_PAGE_SIZE,
            intent.state.newsPaging.cursor,
        )

    private fun reloadAll() {
        intent {
            // Cancels any page requests still running, so a page fetched under the old cursor or
            // filters cannot be merged after the reset.
            transfersJob?.cancel()
            newsJob?.cancel()
            launchInScope {
                val result = getInitialLoadResult(this, this@intent)
                reduce { commonStateReducer.applyInitialLoadResult(state, result) }
            }
        }
    }

    private fun subscribeOnBottomTabReselected() {
        intent {
            eventMediator
                .observe("bottom_tab_reselected")
                .collect {
                    reduce { state.copy(scrollToTop = true) }
                }
        }
    }

    private suspend fun applyFilters(
        intent: SimpleSyntax<TagTeamTransfersState, Nothing>,
        selection: FilterEvent.FilterSelection,
    ) {
        // This is computed before the reduce, while state still holds the old filters. Only
        // loadFinished, loadRumor and loadInProgress are compared, so a selection that differs in
        // nothing else updates state without a reload.
        val hasChanged =
            !(intent.state.loadFinished == selection.loadFinished
                    && intent.state.loadRumor == selection.loadRumor
                    && intent.state.loadInProgress == selection.loadInProgress)

        intent.reduce { filterStateReducer.applyFilters(state, selection) }
        if (hasChanged) reloadAll()
    }

    fun onCommentsClick(id: String) {
        intent {
            navigator.showProfileScreen(id)
        }
    }

    fun onFilterClick() {
        intent {
            reduce { filterStateReducer.onFilterClick(state) }
        }
    }

    fun onFilterEvent(event: FilterEvent) {
        intent {
            if (event is FilterEvent.FilterSelection) {
                applyFilters(this, event)
            }
        }
    }

    fun onInitialErrorRetryClick() {
        intent {
            reloadAll()
        }
    }

    fun onLoadMoreNews() = loadNextNews()

    fun onNewsClick(
        id: String,
        link: String,
    ) {
        intent {
            navigator.showTeamScreen(id)
        }
    }

    fun onNewsTitleBecomesVisible(id: String) {
        intent {
            analyticsTracker.onShowMoreClicked()
        }
    }

    fun onRetryClick(itemId: String) {
        intent {
            // The retry item is removed before reloading. Each loader then checks its own paging
            // guard, so only eligible lists fetch.
            reduce { commonStateReducer.removeRetryItem(state, itemId) }
            loadNextTransfers()
            loadNextNews()
        }
    }

    fun onLoadMoreTransfers() {
        loadNextTransfers()
        analyticsTracker.onFilterOpened()
    }

    fun onSortClick(model: SortOption) {
        intent {
            // The reduce runs before reloadAll, so the reload reads the state with the new sort
            // applied.
            reduce { commonStateReducer.applySort(state, model) }
            reloadAll()
        }
    }

    fun onPlayerClick(playerId: String) {
        navigator.showTagScreen(tag = TagIdModel(value = playerId, type = TagIdModel.Type.ID))
        analyticsTracker.onPlayerClicked(playerId)
    }

    fun onScreenShown() {
        intent { analyticsTracker.onTabSelected(statObjectId) }
    }
}

/*
 * Drives a team's transfers tab through an Orbit container. The container starts with the current
 * transfer window and the default sort, then reloads everything and listens for bottom-tab
 * reselection. A full reload fetches the team's transfer windows, the banners, the first transfers
 * page and the first news page one after another, then folds them into state in a single reduce.
 * Transfers paging and news paging each run in a job held in a field. Every reload cancels both
 * jobs first, so stale pages cannot merge into the reset state. Filter and sort changes are
 * reduced before reloading, because each transfer request reads its year, window, direction and
 * sort from current state.
 */
package com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.news.domain.NewsInteractor
import com.valvorix.common.common_bl.transfers.domain.GetTeamTransferWindowsInteractor
import com.valvorix.common.common_bl.transfers.domain.GetTeamTransfersInteractor
import com.valvorix.common.common_models.domain.tags.TagIdModel
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.transfers.TeamTransfersRequest
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.extension.launchInScope
import com.valvorix.common.common_utils.result_api.getOrNull
import com.valvorix.common.common_utils.result_api.success
import com.valvorix.common.common_utils.util.TransfersUtil
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.tags.feature_tag_transfers.domen.analitics.TransfersAnalytics
import com.valvorix.core.core_network.models.news.NewsIntent
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.TagTeamTransfersSideEffect
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.state.TagTeamTransfersState
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.state.reducer.CommonStateReducer
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.state.reducer.FilterStateReducer
import com.valvorix.features.tags.feature_tag_transfers.presentation.ui_model.SortOption
import com.valvorix.features.tags.feature_tag_transfers.presentation.ui_model.filter.FilterEvent
import kotlinx.coroutines.Job
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

/**
 * tagId is the only tag sent with news requests. statObjectId is the team id used for transfers,
 * for transfer windows and for the tab analytics event.
 */
class TagTeamTransfersViewModel internal constructor(
    private val tagId: String,
    private val statObjectId: String,
    private val showHeaderAd: Boolean,
    private val commonStateReducer: CommonStateReducer,
    private val filterStateReducer: FilterStateReducer,
    private val getTeamTransfersInteractor: GetTeamTransfersInteractor,
    private val getTransferNewsInteractor: NewsInteractor,
    private val getHeaderBannerAdInteractor: GetHeaderBannerAdInteractor,
    private val getFooterBannerAdInteractor: GetFooterBannerAdInteractor,
    private val getTeamTransferWindowsInteractor: GetTeamTransferWindowsInteractor,
    private val transfersUtil: TransfersUtil,
    private val analyticsTracker: TransfersAnalytics,
    private val eventMediator: EventMediator,
    private val navigator: NavigationRouter,
) : ViewModel(), ContainerHost<TagTeamTransfersState, TagTeamTransfersSideEffect> {
    /**
     * The trailing block is Orbit's creation hook: it starts the first full reload and the
     * reselection listener. currentWindow() is called once for the year and again for the window
     * type.
     */
    override val container: Container<TagTeamTransfersState, TagTeamTransfersSideEffect> = container(
        initialState = TagTeamTransfersState(
            windowYear = transfersUtil.currentWindow().year,
            windowType = transfersUtil.currentWindow().transferWindowType,
            sortType = transfersUtil.defaultSortType(),
        )
    ) {
        reloadAll()
        subscribeOnBottomTabReselected()
    }

    /**
     * The running next-page transfers load; it is replaced on each page request and cancelled by
     * reloadAll.
     */
    private var transfersJob: Job? = null

    /**
     * The running next-page news load, with the same replace-and-cancel rules as transfersJob.
     */
    private var newsJob: Job? = null

    /**
     * The running full reload; a new reloadAll cancels it, so only the latest reload reaches
     * state.
     */
    private var reloadJob: Job? = null

    companion object {
        /**
         * Items requested per page: 30 for news, 25 for transfers.
         */
        private const val NEWS_PAGE_SIZE = 30
        private const val TRANSFER_PAGE_SIZE = 25
    }

    /**
     * With the header ad disabled this returns a successful null result. reloadAll's getOrNull
     * then gives null, the same as a failed ad request.
     */
    private suspend fun loadHeaderBannerAd() = if (showHeaderAd) {
        getHeaderBannerAdInteractor.execute()
    } else {
        success(null)
    }

    /**
     * News paging stops when there are no more pages, when a page is already loading, or when
     * the last page failed (its retry row restarts it).
     */
    private fun canLoadNextPage(state: TagTeamTransfersState): Boolean {
        return state.news.hasMoreNews
            && !state.news.newsLoading
            && !state.news.newsError
    }

    private fun loadNextNews() {
        intent {
            if (canLoadNextPage(state)) {
                newsJob?.cancel()
                newsJob = launchInScope {
                    reduce { commonStateReducer.startNextNews(state) }
                    // The page number is read after startNextNews has been reduced, so the page
                    // requested depends on how that reducer and applyNews keep newsPage.
                    val result = fetchTransferNews(state.news.newsPage)
                    reduce { commonStateReducer.applyNews(state, result) }
                }
            }
        }
    }

    private fun loadNextTransfers() {
        intent {
            // A request is skipped when no more pages are flagged or the bottom loader is already
            // showing.
            if (state.hasShowMore && !state.isBottomLoading) {
                transfersJob?.cancel()
                transfersJob = launchInScope {
                    reduce { commonStateReducer.startNextTransfers(state) }
                    // Asks for the page after state.transfersPage: with page 2 shown, page 3 is
                    // fetched. this@intent is passed so the request reads the filters and sort
                    // from current state.
                    val result = fetchTeamTransfers(this@intent, state.transfersPage + 1)
                    reduce { commonStateReducer.applyNextTransfers(state, result) }
                }
            }
        }
    }

    /**
     * The window, direction and order come from the current state, so a reduce done before this
     * call changes what is requested.
     */
    private suspend fun fetchTeamTransfers(intent: SimpleSyntax<TagTeamTransfersState, TagTeamTransfersSideEffect>, page: Int) =
        getTeamTransfersInteractor.getTransfers(
            TeamTransfersRequest(
                teamId = statObjectId,
                limit = TRANSFER_PAGE_SIZE,
                page = page,
                year = intent.state.windowYear,
                window = intent.state.windowType,
                direction = intent.state.direction,
                sort = intent.state.sortType,
            )
        )

    /**
     * Callers pass page 1 on a full reload and state.news.newsPage when paging.
     */
    private suspend fun fetchTransferNews(page: Int): Result2<com.valvorix.core.core_network.models.FeedResponse> =
        getTransferNewsInteractor.execute(
            NewsIntent(
                tagIds = listOf(tagId),
                pageSize = NEWS_PAGE_SIZE,
                pageNumber = page,
            )
        )

    private fun reloadAll() {
        intent {
            // Cancels any page requests still running, so a page fetched under the old window or
            // filters cannot be merged after the reset.
            transfersJob?.cancel()
            newsJob?.cancel()
            reloadJob?.cancel()
            // startReload is applied before any fetch begins, and before reloadJob is replaced.
            reduce { commonStateReducer.startReload(state) }
            reloadJob = launchInScope {
                // Missing windows only leave the filter without periods; transfers still load.
                val windows = getTeamTransferWindowsInteractor.execute(statObjectId).getOrNull().orEmpty()
                // Banner failures become null and never stop the reload.
                val headerBanner = loadHeaderBannerAd().getOrNull()
                val footerBanner = getFooterBannerAdInteractor.execute().getOrNull()
                // Both lists restart from page 1. Their results stay as Result2, so the reducers
                // decide how an error is shown.
                val transfers = fetchTeamTransfers(this@intent, 1)
                val news = fetchTransferNews(1)
                // One reduce applies every result in order: windows, then news, then banners, then
                // the initial transfers result. Each reducer takes the previous one's output.
                reduce {
                    val withNews = commonStateReducer.applyNews(commonStateReducer.applyWindows(state, windows), news)
                    commonStateReducer.applyInitialLoadResult(
                        commonStateReducer.applyBanners(withNews, headerBanner, footerBanner),
                        transfers,
                    )
                }
            }
        }
    }

    private fun subscribeOnBottomTabReselected() {
        intent {
            // This intent stays suspended for as long as the event stream is open. Each
            // reselection posts one scroll-to-top side effect.
            eventMediator
                .observe("bottom_tab_reselected")
                .collect {
                    postSideEffect(TagTeamTransfersSideEffect.ScrollListToTop)
                }
        }
    }

    private suspend fun applyFilters(
        intent: SimpleSyntax<TagTeamTransfersState, TagTeamTransfersSideEffect>,
        selection: FilterEvent.FilterSelection,
    ) {
        // This is computed before the reduce, while state still holds the old filters. A
        // selection that differs in nothing updates state without a reload.
        val hasChanged =
            !(intent.state.windowYear == selection.year
                    && intent.state.windowType == selection.window
                    && intent.state.direction == selection.direction)

        intent.reduce { filterStateReducer.applyFilters(state, selection) }
        // Example: if only the direction changes, hasChanged is true and reloadAll runs. Picking
        // the same year, window and direction only applies the filter state. Sort is not part of
        // this comparison.
        if (hasChanged) reloadAll()
    }

    fun onCommentsClick(id: String) {
        intent {
            navigator.showCommentsScreen(id)
        }
    }

    fun onFilterClick() {
        intent {
            reduce { filterStateReducer.onFilterClick(state) }
            // The analytics event is sent after the filter-open state has been reduced.
            analyticsTracker.onFilterOpened()
        }
    }

    fun onFilterEvent(event: FilterEvent) {
        intent {
            when (event) {
                // FilterChangeEvent leaves state untouched; only a FilterSelection can lead to a
                // reload.
                FilterEvent.Dismissed -> reduce { filterStateReducer.onDismissed(state) }
                is FilterEvent.FilterSelection -> applyFilters(this, event)
                is FilterEvent.FilterChangeEvent -> Unit
            }
        }
    }

    fun onInitialErrorRetryClick() {
        intent {
            // Repeats the full reload, which also cancels any page or reload jobs still running.
            reloadAll()
        }
    }

    /**
     * Paging rules are checked inside loadNextNews, so calls made while a page is loading are
     * ignored.
     */
    fun onLoadMoreNews() = loadNextNews()

    fun onNewsClick(
        id: String,
        link: String,
    ) {
        intent {
            navigator.showNewsStartChain(id)
        }
    }

    fun onNewsTitleBecomesVisible(id: String) {
        intent {
            analyticsTracker.onShowMoreClicked()
        }
    }

    fun onRetryClick(itemId: String) {
        intent {
            // The retry item is removed before reloading; only the list whose retry row it was loads again.
            reduce { commonStateReducer.removeRetryItem(state, itemId) }
            // An id matching neither constant only removes the item and loads nothing.
            when (itemId) {
                CommonStateReducer.TRANSFERS_RETRY_ITEM_ID -> loadNextTransfers()
                CommonStateReducer.NEWS_RETRY_ITEM_ID -> loadNextNews()
            }
        }
    }

    fun onLoadMoreTransfers() {
        loadNextTransfers()
        // The analytics event is sent even when loadNextTransfers skips the request, because its
        // checks run inside the intent.
        analyticsTracker.onShowMoreClicked()
    }

    fun onSortClick(model: SortOption) {
        intent {
            // Nothing to do when the selected order is already active; otherwise the reduce runs
            // before reloadAll, so the reload reads the state with the new sort applied.
            if (state.sortType != model.sortType) {
                // applySort receives the whole SortOption, while the comparison above uses only
                // its sortType.
                reduce { commonStateReducer.applySort(state, model) }
                reloadAll()
            }
        }
    }

    fun onPlayerClick(playerId: String) {
        // Navigation and analytics run directly in the caller, not inside an intent. The player's
        // id is passed as an ID-type tag.
        navigator.showTagScreen(tagId = TagIdModel(tag = playerId, type = TagIdModel.Type.ID))
        analyticsTracker.onPlayerClicked(playerId)
    }

    fun onScreenShown() {
        // Reports the tab with the team's statObjectId, not tagId.
        intent { analyticsTracker.onTabSelected(statObjectId) }
    }
}

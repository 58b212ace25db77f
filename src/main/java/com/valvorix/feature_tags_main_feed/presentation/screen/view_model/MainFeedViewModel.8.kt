package com.valvorix.feature_tags_main_feed.presentation.screen.view_model

import androidx.lifecycle.ViewModel
import com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor
import com.valvorix.common.common_bl.players.domain.GetPlayerStatsInteractor
import com.valvorix.common.common_bl.transfers.domain.TransfersInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.admin.AdminAction
import com.valvorix.common.common_models.domain.event.AppEvent
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_models.domain.tags.TagIdModel
import com.valvorix.common.common_utils.auth.notification.AuthNotificationController
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.feature_tags_main_feed.domain.interactor.GetPersonDataWithKeyStatisticInteractor
import com.valvorix.feature_tags_main_feed.domain.interactor.MainFeedInteractor
import com.valvorix.feature_tags_main_feed.domain.interactor.TagMainFeedInteractor
import com.valvorix.feature_tags_main_feed.presentation.screen.ComplaintReportEvent
import com.valvorix.feature_tags_main_feed.presentation.state.MainFeedScreenState
import com.valvorix.feature_tags_main_feed.presentation.state.TagsMainFeedStateReducer
import com.valvorix.features.feature_vote_core.domain.interactor.VoteInteractor
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

class MainFeedViewModel(
    private val tagId: String,
    private val mainFeedListLoadPagedInteractor: MainFeedInteractor,
    private val playersStatsInteractor: GetPlayerStatsInteractor,
    private val getTransferStatisticInteractor: TransfersInteractor,
    private val getCurrentUserInfoInteractor: GetCurrentUserInfoInteractor,
    private val appNavigator: NavigationRouter,
    private val getPersonDataWithKeyStatisticInteractor: GetPersonDataWithKeyStatisticInteractor,
    private val authNotificator: AuthNotificationController,
    private val complaintsInteractor: ComplaintsInteractor,
    private val voteInteractor: VoteInteractor,
    private val tagMainFeedInteractor: TagMainFeedInteractor,
    private val stateReducer: TagsMainFeedStateReducer,
) : ViewModel(), ContainerHost<MainFeedScreenState, ComplaintReportEvent> {

    /**
     * The first load passes false so it is not treated as a user reload.
     */
    override val container: Container<MainFeedScreenState, ComplaintReportEvent> = container(
        initialState = MainFeedScreenState(),
        onCreate = { loadNewData(false) },
    )

    fun openStatisticFromRankingStats() = intent {
        analytics.trackRankingStatsClick()
        // Every category other than a football team opens statistics directly.
        if (tagCategory != TagCategory.FOOTBALL_TEAM) {
            eventMediator.publish(AppEvent("open_statistic"))
        } else {
            // Team tags open the squad first, then its statistics tab
            eventMediator.publish(AppEvent("open_squad"))
            eventMediator.publish(AppEvent("open_squad_statistics"))
        }
    }

    fun rankingStatsShown() = intent {
        analytics.trackRankingStatsShown()
    }

    fun adClick(adUnitId: String) = intent {
        analytics.trackAdClick(adUnitId)
    }

    /**
     * Defaults to true; only the container's first load passes false.
     */
    fun reloadData(isReload: Boolean = true) = intent {
        loadNewData(isReload)
    }

    fun adShown(adUnitId: String) = intent {
        analytics.trackAdShown(adUnitId)
    }

    fun report(id: String, reason: String) =
        intent {
            // Complaints from this screen are always filed against posts.
            when (
                val result =
                    complaintsInteractor.addComplaint(
                        contentId = id,
                        contentType = ContentType.POST,
                        description = reason,
                    )
            ) {
                is Result2.Success -> {
                    // The status returned by the complaint call goes to the UI unchanged.
                    postSideEffect(
                        ComplaintReportEvent.ShowReportSuccessful(
                            status = result.data,
                        ),
                    )
                }
                is Result2.Error -> {
                    // Any error from the complaint call yields the same failure event, so the UI
                    // cannot tell causes apart.
                    postSideEffect(ComplaintReportEvent.ReportFailed)
                }
            }
        }

    fun reportDialogShown(id: String) = intent {
        analytics.trackReportDialogShown(id)
    }

    fun screenShown() = intent {
        analytics.trackScreenShown(tagId, tagCategory)
    }

    /**
     * Skips the request while a page is already loading or after the last page, so repeated scroll
     * triggers never fetch the same page twice.
     */
    fun loadMore() = intent {
        if (state.isPaginationLoading || !state.hasNextMainFeedPage) return@intent
        mainFeedListLoadPagedInteractor.getFlow(tagId)
            .map { result -> stateReducer.getLoadMoreData(state, result) }
            .catch {
                reduce { stateReducer.getLoadMoreError(state) }
            }
            .collect { newState -> reduce { newState } }
    }

    fun onAdminPostMenuClick(adminActionModel: AdminAction) =
        intent {
            // Both admin actions only open a confirmation dialog; nothing is deleted or blocked
            // here.
            when (adminActionModel) {
                is AdminAction.DeleteNews ->
                    authNotificator.showDeleteMessageDialog(messageId = adminActionModel.newsId)
                is AdminAction.BlockNews ->
                    authNotificator.showBlockMessageDialog(messageId = adminActionModel.newsId)
            }
        }

    fun onAllTransfersByTournamentClick() = intent {
        // Stops without navigating when the selected entry or its tournamentId is null.
        val tournamentId = state.transfersByTournamentWidgetState.itemsList[
            state.transfersByTournamentWidgetState.selectedItem,
        ]?.tournamentId ?: return@intent
        // Opens the tournament's tag screen on its transfers section.
        appNavigator.showTagScreen(
            TagIdModel(
                tournamentId,
                TagIdModel.Type.ID,
            ),
            "TRANSFERS",
        )
    }
}

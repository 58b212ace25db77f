package com.valvorix.features.match.feature_match_home.presentation.screen.view_model

import androidx.lifecycle.ViewModel
import com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor
import com.valvorix.common.common_bl.admin.domain.AddReactionsToContentInteractor
import com.valvorix.common.common_bl.admin.domain.DeleteUserPostInteractor
import com.valvorix.common.common_bl.admin.domain.PermanentlyBanUserInteractor
import com.valvorix.common.common_bl.admin.domain.TemporaryBanUserInteractor
import com.valvorix.common.common_bl.ads.domain.GetBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetBettingOddsAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.settings.domain.CheckShouldShowSuspendedHintInteractor
import com.valvorix.common.common_bl.settings.domain.SetSettingsPendingInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.admin.AdminAction
import com.valvorix.common.common_models.domain.event.AppEvent
import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_models.domain.tags.TabMatchesTimeMode
import com.valvorix.common.common_models.domain.tags.TagIdModel
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBestPlayersStatsButtonType
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadGroupType
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadViewType
import com.valvorix.common.common_ui.presentation.ui_model.table.TableCellUIModel.TextValueUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ScrollState2
import com.valvorix.common.common_utils.auth.notification.AuthNotificationController
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.result_api.flatMapSuspend
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.match.feature_match_home.domain.MatchHomeErrorHandler
import com.valvorix.features.match.feature_match_home.domain.MatchHomeLoader
import com.valvorix.features.match.feature_match_home.presentation.state.MatchHomeStateReducer
import com.valvorix.features.match.feature_match_home.presentation.state.MatchScreenState
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

class MatchViewModel(
    private val matchId: String,
    private val screenStateReducer: MatchHomeStateReducer,
    private val appNavigator: NavigationRouter,
    private val getMatchHomeTabDataInteractor: MatchHomeLoader,
    private val eventMediator: EventMediator,
    private val getBannerAdInteractor: GetBannerAdInteractor,
    private val getBettingOddsAdInteractor: GetBettingOddsAdInteractor,
    private val getHeaderBannerAdInteractor: GetHeaderBannerAdInteractor,
    private val getFooterBannerAdInteractor: GetFooterBannerAdInteractor,
    private val addReactionsToContentInteractor: AddReactionsToContentInteractor,
    private val temporaryBanUserInteractor: TemporaryBanUserInteractor,
    private val permanentlyBanUserInteractor: PermanentlyBanUserInteractor,
    private val deleteUserPostInteractor: DeleteUserPostInteractor,
    private val complaintsInteractor: ComplaintsInteractor,
    private val authorizedStatusInteractor: AuthNotificationController,
    private val getCurrentUserInfoInteractor: GetCurrentUserInfoInteractor,
    private val checkShouldShowSuspendedHintInteractor: CheckShouldShowSuspendedHintInteractor,
    private val setSuspendedHintDismissedInteractor: SetSettingsPendingInteractor,
    private val matchHomeAnalyticsTracker: MatchHomeErrorHandler,
) : ViewModel(), ContainerHost<MatchScreenState, Nothing> {

    // All screen data starts loading as soon as the container is created.
    override val container: Container<MatchScreenState, Nothing> = container(MatchScreenState()) {
        // Each call launches its own intent, so these loads run concurrently. Call order only
        // decides launch order, not which result is reduced first.
        checkShouldShowSuspendedPlayerHint()
        loadCurrentUserInfo()
        loadHeaderBannerAd()
        loadFooterBanner()
        initialLoading()
        subscribeToUserAuthorizations()
    }

    private fun checkShouldShowSuspendedPlayerHint() = intent {
        // The hint flag changes only on success. On error the state keeps whatever it already
        // held.
        checkShouldShowSuspendedHintInteractor()
            .onSuccessSuspend { shouldShow ->
                reduce { screenStateReducer.withSuspendedPlayerHint(state, shouldShow) }
            }
    }

    private fun initialLoading() = intent {
        // Loading is shown before the request, so retries and refreshes also show it again.
        reduce { screenStateReducer.showLoading(state) }
        // Each step runs only if the previous one succeeded. A failure anywhere ends the chain in
        // withError, and data already reduced by earlier steps (for example, match data when the
        // banner ad fails) stays in state.
        getMatchHomeTabDataInteractor.loadMatch(matchId)
            .onSuccessSuspend { match -> reduce { screenStateReducer.withMatchData(state, match) } }
            .flatMapSuspend { getBannerAdInteractor(it) }
            .onSuccessSuspend { bannerAd -> reduce { screenStateReducer.withAdsData(state, bannerAd) } }
            .flatMapSuspend { getBettingOddsAdInteractor(it) }
            .onSuccessSuspend { bettingOddsAd -> reduce { screenStateReducer.withItems(state, bettingOddsAd) } }
            .onErrorSuspend { error -> reduce { screenStateReducer.withError(state, error) } }
    }

    private fun loadCurrentUserInfo() = intent {
        getCurrentUserInfoInteractor()
            .onSuccessSuspend { userInfo ->
                reduce { state.copy(currentUser = userInfo) }
            }
    }

    private fun loadFooterBanner() = intent {
        getFooterBannerAdInteractor()
            .onSuccessSuspend { bannerData ->
                reduce { screenStateReducer.withFooterBanner(state, bannerData) }
            }
    }

    private fun loadHeaderBannerAd() = intent {
        getHeaderBannerAdInteractor()
            .onSuccessSuspend { headerBannerData ->
                reduce { screenStateReducer.updateHeaderBannerAd(state, headerBannerData) }
            }
    }

    private fun onAddReactionsToContentClick(id: String, reactionType: VoteResult) = intent {
        addReactionsToContentInteractor(id, reactionType, ContentType.POST).onSuccessSuspend {
            reduce { screenStateReducer.updateReactions(state, it) }
        }.onErrorSuspend {
            // Action failures go to actionError instead of through withError, so they do not
            // replace the loaded screen data.
            reduce { state.copy(actionError = it) }
        }
    }

    /**
     * The block body still launches an intent. When this is called from onPostAdminMenuClick, it
     * runs as a separate intent from the menu click.
     */
    private fun onPermanentBanClick(id: String) {
        intent {
            permanentlyBanUserInteractor(id).onErrorSuspend {
                reduce { state.copy(actionError = it) }
            }
        }
    }

    private fun onTemporaryBanClick(id: String) {
        intent {
            temporaryBanUserInteractor(
                userId = id,
                banEndsAt = DateFormatter.getEpochSecondsAfterDays(3)
            ).onErrorSuspend {
                reduce { state.copy(actionError = it) }
            }
        }
    }

    // ── Public event handlers ──────────────────────────────────────────

    fun onPlayerStatisticsClick(playerId: String) {
        appNavigator.showTagScreenTab(TagIdModel(playerId, TagIdModel.Type.ID), "STATISTICS")
    }

    fun onBestPlayersStatsButtonClick(type: MatchBestPlayersStatsButtonType) = intent {
        reduce { screenStateReducer.updateBestPlayersStatsButton(state, type) }
    }

    fun onBestPlayersTeamClick(id: String) = intent {
        appNavigator.showTagScreenSubTab(TagIdModel(id, TagIdModel.Type.ID), "SQUAD", "best")
    }

    fun onBottomDialogDismiss() = intent {
        reduce { screenStateReducer.resetRenderItems(state) }
    }

    fun onFullTableClick() = intent {
        eventMediator.publish(AppEvent("open_match_table"))
    }

    fun onInfoWidgetTeamSelected(id: String) = intent {
        reduce { screenStateReducer.setSelectedId(state, id) }
    }

    fun onInformationWidgetItemClick(payload: Any) = intent {
        // Payloads of any other type are ignored, and no navigation happens.
        if (payload is TagIdModel) {
            appNavigator.showTagScreen(tagId = payload)
        }
    }

    fun onMatchClick(id: String) = intent {
        appNavigator.showMatchStartChain(id = id)
    }

    fun onMatchEventSelected(id: String) = intent {
        reduce { screenStateReducer.setPrimaryId(state, id) }
    }

    fun onNewsClick(id: String) = intent {
        appNavigator.showNewsStartChain(id = id)
    }

    fun onNewsCommentsClick(id: String) = intent {
        appNavigator.showProfileScreen(profileId = id)
    }

    fun onPlayerClick(id: String) = intent {
        appNavigator.showTagScreen(tagId = TagIdModel(id, TagIdModel.Type.ID))
    }

    fun onPostAdminMenuClick(adminActionModel: AdminAction) = intent {
        when (adminActionModel) {
            is AdminAction.AddReactions ->
                onAddReactionsToContentClick(adminActionModel.id, adminActionModel.reactionType)
            is AdminAction.TemporaryBan -> onTemporaryBanClick(adminActionModel.userId)
            is AdminAction.PermanentBan -> onPermanentBanClick(adminActionModel.userId)
        }
    }

    fun onPostBlogClick(id: String) = intent {
        appNavigator.showBlogScreen(blogId = id)
    }

    fun onPostClick(id: String) = intent {
        appNavigator.showPostStartChain(id)
    }

    fun onPostCommentsClick(id: String) = intent {
        appNavigator.showPlayerScreen(playerId = id)
    }

    fun onPostDeleteClick(id: String) = intent {
        deleteUserPostInteractor(id)
            .onSuccessSuspend {
                // The post is marked deleted only after the delete succeeds. On failure the list
                // is left as it was.
                reduce { screenStateReducer.markPostDeleted(state, id) }
            }
            .onErrorSuspend { err ->
                reduce { state.copy(actionError = err) }
            }
    }

    fun onPostEditClick(id: String) = intent {
        appNavigator.showPostEditorScreen(postId = id)
    }

    fun onPostReportClick(id: String, reason: String) = intent {
        complaintsInteractor.invoke(id, ContentType.POST, reason = reason)
            .onSuccessSuspend {
                // complaintSent is set only on success. A failed report only records actionError.
                reduce { state.copy(complaintSent = true) }
            }
            .onErrorSuspend { reduce { state.copy(actionError = it) } }
    }

    fun onRefresh() = intent {
        eventMediator.publish(AppEvent("match_home_refresh"))
        // initialLoading launches a separate intent and is not awaited. The refresh event is
        // published before any reload result arrives.
        initialLoading()
    }

    /**
     * This does not wrap the call in an intent, because initialLoading launches its own.
     */
    fun retryInitialLoading() {
        initialLoading()
    }

    fun onShowAllBroadcastClick() = intent {
        eventMediator.publish(AppEvent("open_full_match_broadcast_tab"))
    }

    fun onShowMoreStatisticsClick() = intent {
        eventMediator.publish(AppEvent("open_match_statistics"))
    }

    fun onSquadCoachClick(id: String) = intent {
        appNavigator.showTagScreen(tagId = TagIdModel(id, TagIdModel.Type.ID))
    }

    fun onSquadLineUpGroupClick(groupType: MatchSquadGroupType) = intent {
        reduce { screenStateReducer.toggleSquadGroup(state, groupType) }
    }

    fun onSquadLineUpTeamClick(id: String) = intent {
        reduce { screenStateReducer.selectTeam(state, id) }
    }

    /**
     * For live, delayed or ended matches past the threshold the player is selected on the screen,
     * otherwise the player's tag screen is opened.
     */
    fun onSquadPlayerClick(id: String) = intent {
        // Eligibility is read from the state at the moment of the click, so it follows the latest
        // match data.
        if (isMatchHintEligible(state)) {
            reduce { screenStateReducer.selectPlayer(state, id) }
        } else {
            appNavigator.showTagScreen(tagId = TagIdModel(id, TagIdModel.Type.ID))
        }
    }

    fun onSquadViewTypeClick(type: MatchSquadViewType) = intent {
        reduce { screenStateReducer.updateSquadViewType(state, type) }
    }

    fun onSuspendedHintCloseClick() = intent {
        reduce { screenStateReducer.setRefreshing(state, false) }
        // Passing true persists the dismissal. This happens after the state is reduced, so the
        // screen updates before the save finishes.
        setSuspendedHintDismissedInteractor(true)
    }

    fun onTableValueClick(value: TextValueUIModel) = intent {
        // A missing relatedTagId is sent as an empty id instead of skipping navigation.
        appNavigator.showTagMatchesScreen(
            tagId = TagIdModel(value.relatedTagId ?: "", TagIdModel.Type.ID),
            selectTab = "CALENDAR",
            timeMode = TabMatchesTimeMode.RESULTS,
            tabListItemConfig = value.clickConfig
        )
    }

    fun onTagClick(id: String) = intent {
        appNavigator.showTagScreen(tagId = TagIdModel(id, TagIdModel.Type.ID))
    }

    fun onTeamClick(id: String) = intent {
        appNavigator.showTagScreen(tagId = TagIdModel(id, TagIdModel.Type.ID))
    }

    fun onTeamMoreContentClick(id: String) = intent {
        appNavigator.showTagScreen(tagId = TagIdModel(id, TagIdModel.Type.ID))
    }

    fun onTeamNextMatchLick(id: String) = intent {
        appNavigator.showMatchStartChain(id)
    }

    fun saveScrollState(scrollState: ScrollState2) = intent {
        reduce { screenStateReducer.setScrollState(state, scrollState) }
    }

    fun screenShown() = intent {
        matchHomeAnalyticsTracker.handleError(matchId)
    }

    // ── Private helpers ────────────────────────────────────────────────

    private fun isMatchHintEligible(state: MatchScreenState): Boolean {
        val matchState = state.data?.matchState
        val isValidState = matchState == MatchState.MATCH_LIVE ||
            matchState == MatchState.MATCH_DELAYED ||
            matchState == MatchState.MATCH_ENDED
        // The `!!` cannot throw here. isValidState is true only when matchState is non-null, which
        // requires state.data to be non-null. The minute check is strict, so minute 10 is not
        // eligible and minute 11 is.
        return isValidState && state.data!!.minute > 10
    }

    private fun subscribeToUserAuthorizations() = intent {
        // collect does not return while the notification flow stays open, so this intent keeps
        // running. Every notification starts a full reload.
        authorizedStatusInteractor.observeNotifications().collect {
            initialLoading()
        }
    }
}

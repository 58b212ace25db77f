/*
 * Drives the match home screen through an Orbit container. User taps arrive as public handlers,
 * and most of them run as intents. Each one updates MatchScreenState through
 * MatchHomeStateReducer, navigates through NavigationRouter, publishes an AppEvent name on the
 * EventMediator, or posts a one-off MatchHomeEffect. On creation it starts separate loads for the
 * suspended hint flag, user roles, the header and footer banners and the match itself, and it
 * keeps listening for auth notifications so it can reload roles. The match load chains the banner
 * and betting odds ads behind it, and refresh and retry both go back through that same chain.
 * Admin actions from the post menu are routed to reaction or ban calls, and these, like post
 * deletion, report failure through an error effect rather than a state change.
 */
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
import com.valvorix.common.common_models.domain.vote.ContentReactionsData
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBestPlayersStatsButtonType
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadGroupType
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadViewType
import com.valvorix.common.common_ui.presentation.ui_model.table.TableCellUIModel
import com.valvorix.common.common_ui.presentation.ui_model.tag.TagInformationItemType
import com.valvorix.common.common_models.domain.admin.AdminActionType
import com.valvorix.common.common_models.domain.user.UserRole
import com.valvorix.common.common_ui.presentation.ui_model.ListScrollPosition
import com.valvorix.common.common_utils.auth.notification.AuthNotificationController
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.result_api.flatMapSuspend
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.match.feature_match_home.domain.MatchHomeErrorHandler
import com.valvorix.features.match.feature_match_home.domain.MatchHomeLoader
import com.valvorix.features.match.feature_match_home.presentation.state.MatchHomeEffect
import com.valvorix.features.match.feature_match_home.presentation.state.MatchHomeStateReducer
import com.valvorix.features.match.feature_match_home.presentation.state.MatchScreenState
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

/**
 * matchId is the one match this ViewModel loads. Navigation to other matches passes the tapped id
 * instead, and matchHomeAnalyticsTracker is used only in screenShown.
 */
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
) : ViewModel(), ContainerHost<MatchScreenState, MatchHomeEffect> {

    // All screen data starts loading as soon as the container is created.
    override val container: Container<MatchScreenState, MatchHomeEffect> = container(MatchScreenState()) {
        // Each call below launches its own intent, so these loads run side by side. Their reducers
        // reach the state in the order the requests finish, not the order listed here.
        checkShouldShowSuspendedPlayerHint()
        loadCurrentUserInfo()
        loadHeaderBannerAd()
        loadFooterBanner()
        initialLoading()
        subscribeToUserAuthorizations()
    }

    /**
     * The Boolean from the check is stored through setRefreshing, the same reducer call that
     * onSuspendedHintCloseClick makes with false. A failed check leaves the state as it is.
     */
    private fun checkShouldShowSuspendedPlayerHint() = intent {
        checkShouldShowSuspendedHintInteractor.execute()
            .onSuccessSuspend { shouldShow ->
                reduce { screenStateReducer.setRefreshing(state, shouldShow) }
            }
    }

    /**
     * Called at start, from onRefresh and from retryInitialLoading. Every call launches a new
     * intent, so a second call made while one is running overlaps it rather than replacing it.
     */
    private fun initialLoading() = intent {
        // Loading is shown before the request, so every run, a refresh included, starts from the
        // loading state whatever is on screen.
        reduce { screenStateReducer.showLoading(state) }
        // Each step runs only if the previous one succeeded. Only a failed match load shows the
        // error; without a banner ad the betting odds ad is not asked for and the loaded match stays.
        getMatchHomeTabDataInteractor.loadMatch(matchId)
            .onSuccessSuspend { match -> reduce { screenStateReducer.onMatchLoaded(state, match) } }
            .onErrorSuspend { reduce { screenStateReducer.showError(state) } }
            .flatMapSuspend { getBannerAdInteractor.execute() }
            .onSuccessSuspend { bannerAd -> reduce { screenStateReducer.updateAds(state, bannerAd) } }
            .flatMapSuspend { getBettingOddsAdInteractor.execute() }
            .onSuccessSuspend { bettingOddsAd -> reduce { screenStateReducer.updateItems(state, listOf(bettingOddsAd)) } }
    }

    /**
     * Roles are loaded once here. Later changes arrive through subscribeToUserAuthorizations, and
     * a failure here leaves the initial state's roles in place.
     */
    private fun loadCurrentUserInfo() = intent {
        getCurrentUserInfoInteractor.execute()
            .onSuccessSuspend { userInfo ->
                reduce { screenStateReducer.updateUserRoles(state, userInfo.userRoles) }
            }
    }

    /**
     * A failed footer request is ignored, and the screen keeps no footer banner.
     */
    private fun loadFooterBanner() = intent {
        getFooterBannerAdInteractor.execute()
            .onSuccessSuspend { bannerData ->
                reduce { screenStateReducer.setFooterBanner(state, bannerData) }
            }
    }

    /**
     * Like the footer, a failed header request changes nothing in state.
     */
    private fun loadHeaderBannerAd() = intent {
        getHeaderBannerAdInteractor.execute()
            .onSuccessSuspend { headerBannerData ->
                reduce { screenStateReducer.setHeaderBanner(state, headerBannerData) }
            }
    }

    /**
     * Called from inside onPostAdminMenuClick's intent, so this starts a further intent. The vote
     * reaches local state only after the server call succeeds, and the post is not reloaded.
     */
    private fun onAddReactionsToContentClick(id: String, reactionType: VoteResult) = intent {
        addReactionsToContentInteractor.execute(id, reactionType, ContentType.POST).onSuccessSuspend {
            // The reactions data is built here from the given id, ContentType.POST and the chosen
            // reaction, with 1 as its last argument, rather than read back from the server.
            reduce { screenStateReducer.applyVote(state, ContentReactionsData(id, ContentType.POST, reactionType, 1)) }
        }.onErrorSuspend {
            // Action failures only show a message, so they do not replace the loaded screen data.
            postSideEffect(MatchHomeEffect.ShowUnknownError.instance)
        }
    }

    /**
     * A successful ban changes nothing on screen. Only a failure is reported, through the shared
     * unknown-error effect.
     */
    private fun onPermanentBanClick(id: String) {
        intent {
            permanentlyBanUserInteractor.execute(id).onErrorSuspend {
                postSideEffect(MatchHomeEffect.ShowUnknownError.instance)
            }
        }
    }

    private fun onTemporaryBanClick(id: String) {
        intent {
            // The end time is the value DateFormatter.getEpochSecondsAfterDays returns for 3,
            // computed at the moment the ban is sent.
            temporaryBanUserInteractor.execute(
                id = id,
                until = DateFormatter.getEpochSecondsAfterDays(3)
            ).onErrorSuspend {
                postSideEffect(MatchHomeEffect.ShowUnknownError.instance)
            }
        }
    }

    // ── Public event handlers ──────────────────────────────────────────

    fun onPlayerStatisticsClick(playerId: String) {
        // Runs directly rather than in an intent, and opens the player's tag through showTagScreen
        // on the STATISTICS tab.
        appNavigator.showTagScreen(TagIdModel(playerId, TagIdModel.Type.ID), "STATISTICS")
    }

    fun onBestPlayersStatsButtonClick(type: MatchBestPlayersStatsButtonType) = intent {
        // Only the reducer decides what the chosen button type changes in state; nothing is
        // requested here.
        reduce { screenStateReducer.updateBestPlayersStatsButton(state, type) }
    }

    fun onBestPlayersTeamClick(id: String) = intent {
        // Opens the team's tag on its SQUAD tab through openTagScreen.
        appNavigator.openTagScreen(TagIdModel(id, TagIdModel.Type.ID), "SQUAD")
    }

    fun onBottomDialogDismiss() = intent {
        reduce { screenStateReducer.resetRenderItems(state) }
    }

    fun onFullTableClick() = intent {
        // This screen does not act on the table itself. It only publishes the event name for
        // whatever listens on the EventMediator, as the broadcast and statistics handlers below
        // also do.
        eventMediator.publish(AppEvent("open_match_table"))
    }

    fun onInfoWidgetTeamSelected(id: String) = intent {
        reduce { screenStateReducer.setSelectedId(state, id) }
    }

    fun onInformationWidgetItemClick(payload: Any) = intent {
        // The calendar and squad items open the selected team's tag on that tab; any other
        // payload is ignored.
        when (payload as? TagInformationItemType) {
            // The team id is read from state when the item is tapped, so it is whatever the state
            // holds at that moment.
            TagInformationItemType.SQUAD ->
                appNavigator.openTagScreen(TagIdModel(state.infoWidgetSelectedTeamId, TagIdModel.Type.ID), "SQUAD")
            TagInformationItemType.CALENDAR ->
                appNavigator.openTagScreen(TagIdModel(state.infoWidgetSelectedTeamId, TagIdModel.Type.ID), "CALENDAR")
            else -> Unit
        }
    }

    fun onMatchClick(id: String) = intent {
        // The tapped match id is used here, not this screen's matchId, so a different match screen
        // opens.
        appNavigator.showMatchStartChain(matchId = id)
    }

    fun onMatchEventSelected(id: String) = intent {
        reduce { screenStateReducer.setPrimaryId(state, id) }
    }

    fun onNewsClick(id: String) = intent {
        appNavigator.showNewsStartChain(id = id)
    }

    fun onNewsCommentsClick(id: String) = intent {
        appNavigator.showCommentsScreen(postId = id)
    }

    fun onPlayerClick(id: String) = intent {
        appNavigator.showTagScreen(tagId = TagIdModel(id, TagIdModel.Type.ID))
    }

    fun onPostAdminMenuClick(adminActionModel: AdminAction) = intent {
        // A missing payload becomes an empty string through orEmpty, and that string is passed on
        // as the content or user id.
        val payload = adminActionModel.payload.orEmpty()
        // Only these four action types are handled, and each branch launches its own intent from
        // inside this one. Likes are added or subtracted by choosing VOTE_UP or VOTE_DOWN for the
        // same reaction call.
        when (adminActionModel.actionType) {
            AdminActionType.ADD_LIKES -> onAddReactionsToContentClick(payload, VoteResult.VOTE_UP)
            AdminActionType.SUBTRACT_LIKES -> onAddReactionsToContentClick(payload, VoteResult.VOTE_DOWN)
            AdminActionType.TEMPORARY_BAN -> onTemporaryBanClick(payload)
            AdminActionType.PERMANENTLY_BAN -> onPermanentBanClick(payload)
        }
    }

    fun onPostBlogClick(id: String) = intent {
        appNavigator.showBlogStartChain(blogId = id)
    }

    fun onPostClick(id: String) = intent {
        appNavigator.showPostStartChain(id)
    }

    fun onPostCommentsClick(id: String) = intent {
        appNavigator.showCommentsScreen(postId = id)
    }

    fun onPostDeleteClick(id: String) = intent {
        deleteUserPostInteractor.execute(id)
            .onSuccessSuspend {
                // The post is removed only after the delete succeeds. On failure the list
                // is left as it was.
                reduce { screenStateReducer.removePostById(state, id) }
            }
            .onErrorSuspend {
                postSideEffect(MatchHomeEffect.ShowUnknownError.instance)
            }
    }

    fun onPostEditClick(id: String) = intent {
        appNavigator.showPostEditorScreen(postId = id)
    }

    fun onPostReportClick(id: String, reason: String) = intent {
        // Reporting never changes the state. Success and failure each post their own effect.
        complaintsInteractor.makeComplaint(contentId = id, contentType = ContentType.POST, message = reason)
            .onSuccessSuspend { postSideEffect(MatchHomeEffect.ShowReportSent.instance) }
            .onErrorSuspend { postSideEffect(MatchHomeEffect.ShowReportError.instance) }
    }

    fun onRefresh() = intent {
        // Other listeners hear about the refresh first. The reload itself goes through
        // initialLoading, which shows loading again.
        eventMediator.publish(AppEvent("match_home_refresh"))
        initialLoading()
    }

    fun retryInitialLoading() {
        // Not wrapped in an intent, because initialLoading already starts its own.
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
        // For example, with no match data loaded, state.data is null, the check is false and the
        // player's tag screen opens.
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
        // The hint is hidden in state first, then the dismissal is saved by passing true. The
        // result of saving is not checked.
        reduce { screenStateReducer.setRefreshing(state, false) }
        setSuspendedHintDismissedInteractor.execute(true)
    }

    fun onTableValueClick(value: TableCellUIModel.TextValue) = intent {
        appNavigator.showTagMatchesScreen(
            tagId = TagIdModel(value.relatedTagId ?: "", TagIdModel.Type.ID),
            initialTab = "CALENDAR",
            tabMatchesTimeMode = TabMatchesTimeMode.RESULTS,
            bundle = value.clickConfig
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
        // Opens the match chain for the tapped id, the same as onMatchClick.
        appNavigator.showMatchStartChain(id)
    }

    fun saveScrollState(scrollState: ListScrollPosition) = intent {
        // The scroll position lives in screen state, which the ViewModel keeps across
        // configuration changes.
        reduce { screenStateReducer.setScrollState(state, scrollState) }
    }

    fun screenShown() = intent {
        // Each call passes this screen's matchId to handleError. Nothing is read back or shown.
        matchHomeAnalyticsTracker.handleError(matchId)
    }

    // ── Private helpers ────────────────────────────────────────────────

    private fun isMatchHintEligible(state: MatchScreenState): Boolean {
        // When state.data is null, the safe call gives null, which matches none of the three
        // states below.
        val matchState = state.data?.matchState
        val isValidState = matchState == MatchState.MATCH_LIVE ||
            matchState == MatchState.MATCH_DELAYED ||
            matchState == MatchState.MATCH_ENDED
        // The `!!` cannot throw here. isValidState is true only when matchState is non-null, which
        // requires state.data to be non-null. The coverage check is strict, so level 10 is not
        // eligible and level 11 is.
        return isValidState && state.data!!.coverageLevel > 10
    }

    private fun subscribeToUserAuthorizations() = intent {
        // collect does not return while the notification flow stays open, so this intent keeps
        // running. Every change reloads the user's roles; a failed load falls back to USER.
        authorizedStatusInteractor.observeNotifications().collect {
            // The emitted value itself is not used. Each arrival only triggers a fresh user info
            // request, and a success replaces the roles with the loaded set.
            getCurrentUserInfoInteractor.execute()
                .onSuccessSuspend { reduce { screenStateReducer.updateUserRoles(state, it.userRoles) } }
                .onErrorSuspend { reduce { screenStateReducer.updateUserRoles(state, setOf(UserRole.USER)) } }
        }
    }
}

/*
 * Runs the match header screen as an Orbit container with no side effects. Creating the container
 * triggers a first load of the share link and header data, and sets up listeners on event mediator
 * topics. Header loading is one chained pipeline: calendar status, then favorite status, then
 * header, then poll. Each step writes into state through stateReducer, and the first failure ends
 * in an error state. Click handlers navigate, toggle favorite or subscription, or publish a share
 * event; several pass the view model itself to same-named helpers, which can reach its internal
 * members.
 */
package com.valvorix.features.match.feature_match_header.presentation.screen.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.matches.domain.CheckMatchFavoriteStatusInteractor
import com.valvorix.common.common_bl.matches.domain.CheckMatchSavedToDeviceCalendarInteractor
import com.valvorix.common.common_bl.matches.domain.GetMatchPollInteractor
import com.valvorix.common.common_bl.matches.domain.MatchPollVoteUseCase
import com.valvorix.common.common_bl.matches.domain.RemoveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.SaveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.SaveMatchSavedToDeviceCalendarInteractor
import com.valvorix.common.common_bl.page.domen.PageShareLinkInteractor
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.device_calendar.DeviceCalendarMatch
import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.common.common_models.domain.tags.TagIdModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchPollUIModel
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.result_api.flatMapSuspend
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.core.core_content_subscriptions.domain.interactor.ContentSubscriptionManager
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.models.NetworkRequestModels
import com.valvorix.features.match.feature_match_header.domain.interactor.GetMatchHeaderInteractor
import com.valvorix.features.match.feature_match_header.presentation.state.MatchHeaderScreenState
import com.valvorix.features.match.feature_match_header.presentation.state.MatchHeaderStateReducer
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

class MatchHeaderViewModel(
    internal val matchId: String,
    private val appNavigator: NavigationRouter,
    internal val stateReducer: MatchHeaderStateReducer,
    private val getMatchHeaderInteractor: GetMatchHeaderInteractor,
    private val getPageShareLinkInteractor: PageShareLinkInteractor,
    private val contentSubscriptionManager: ContentSubscriptionManager,
    private val checkMatchFavoriteStatusInteractor: CheckMatchFavoriteStatusInteractor,
    private val saveFavoriteMatchesInfoInteractor: SaveFavoriteMatchesInfoInteractor,
    private val removeFavoriteMatchesInfoInteractor: RemoveFavoriteMatchesInfoInteractor,
    internal val eventMediator: EventMediator,
    private val getMatchPollInteractor: GetMatchPollInteractor,
    internal val voteMatchPollInteractor: MatchPollVoteUseCase,
    internal val saveMatchSavedToDeviceCalendarInteractor: SaveMatchSavedToDeviceCalendarInteractor,
    private val checkMatchSavedToDeviceCalendarInteractor: CheckMatchSavedToDeviceCalendarInteractor,

) : ViewModel(), ContainerHost<MatchHeaderScreenState, Nothing> {

    /**
     * Starts from a default MatchHeaderScreenState; Orbit runs the onCreate lambda once, when the
     * container is created, so loading and subscriptions begin without an explicit call from the
     * screen.
     */
    override val container = container<MatchHeaderScreenState, Nothing>(MatchHeaderScreenState()) {
        initScreen(it)
    }

    /**
     * The helper is reached only after the interactor succeeds; a failed removal leaves state
     * untouched and reports nothing.
     */
    private suspend fun removeFromFavorites() = intent {
        removeFavoriteMatchesInfoInteractor.execute(matchId).onSuccessSuspend {
            removeFromFavorites(this@MatchHeaderViewModel)
        }
    }

    private fun subscribeOnMatchFavoriteAdded() = intent {
        // collect suspends for as long as the flow keeps emitting, which is why each topic gets
        // its own intent instead of sharing one.
        eventMediator.observe("match_added_to_favorite").collect(FavoriteAddedCollector(this, this@MatchHeaderViewModel))
    }

    private fun subscribeOnMatchFavoriteRemoved() = intent {
        eventMediator.observe("match_removed_from_favorite")
            .collect(MatchHeaderFavoriteRemovedCollector(this, this@MatchHeaderViewModel))
    }

    private fun subscribeOnMatchSavedToCalendar() = intent {
        eventMediator.observe("match_saved_to_calendar")
            .collect(MatchHeaderSavedToCalendarCollector(this, this@MatchHeaderViewModel))
    }

    private fun subscribeToMatchHomeRefreshEvent() = intent {
        // Every refresh emission starts a fresh loadMatchHeader intent, re-running the whole chain
        // including the loading state.
        eventMediator.observe("match_home_refresh").collect {
            loadMatchHeader()
        }
    }

    private suspend fun addToFavorites() = intent {
        // timeMs falls back to 0L when header data has not loaded yet, for example when the user
        // taps favorite before the first load finishes.
        val currentMatch = FavoriteMatch(
            matchId = matchId,
            timeMs = state.data?.startTime ?: 0L,
        )
        saveFavoriteMatchesInfoInteractor.execute(currentMatch).onSuccessSuspend {
            addToFavorites(this@MatchHeaderViewModel, currentMatch)
        }
    }

    private fun initScreen(state: MatchHeaderScreenState) {
        // Loading is launched first, but each call only starts an intent, so the subscriptions run
        // alongside it rather than after it finishes.
        initialLoading()
        subscribeOnMatchFavoriteAdded()
        subscribeOnMatchFavoriteRemoved()
        subscribeOnMatchFavoriteRemoved()
        subscribeOnMatchSavedToCalendar()
        subscribeToMatchHomeRefreshEvent()
    }

    private fun initialLoading() = intent {
        // Share link and header load in separate intents, so a share link failure does not block
        // the header.
        loadShareLink()
        loadMatchHeader()
    }

    private fun loadMatchHeader() = intent {
        // showLoading takes no current state, unlike the later reducer calls, which each build on
        // the state left by the previous step.
        reduce { stateReducer.showLoading() }
        // Calendar status, favorite status, header and poll are loaded one after another
        checkMatchSavedToDeviceCalendarInteractor.execute(matchId)
            .flatMapSuspend { isSavedToCalendar ->
                reduce { stateReducer.setSavedToCalendar(state, isSavedToCalendar) }
                // Runs only if the calendar check succeeded; any failure skips the remaining steps
                // and falls through to showError.
                checkMatchFavoriteStatusInteractor.execute(matchId)
            }
            .flatMapSuspend { isFavorite ->
                reduce { stateReducer.setFavoriteMatch(state, isFavorite) }
                // The header is fetched only after both status flags are already in state, so
                // setHeaderData sees them.
                getMatchHeaderInteractor.invoke(matchId)
            }
            .onSuccessSuspend { matchHeader ->
                reduce { stateReducer.setHeaderData(state, matchHeader) }
            }
            .flatMapSuspend { getMatchPollInteractor.invoke(matchId) }
            .onSuccessSuspend { matchPoll ->
                reduce { stateReducer.setPollData(state, matchPoll) }
            }
            .onErrorSuspend { error ->
                reduce { stateReducer.showError(error) }
            }
    }

    private fun loadShareLink() = intent {
        // A failed request is dropped with no error state, so shareLink keeps whatever value it
        // had.
        val link = getPageShareLinkInteractor.execute(NetworkRequestModels.ShareLinkRequest(matchId))
        link.onSuccessSuspend { shareLink ->
            reduce { stateReducer.setShareLink(state, shareLink) }
        }
    }

    fun onGoalPlayerClick(id: String) = intent {
        appNavigator.showTagScreen(TagIdModel(id, TagIdModel.Type.ID))
    }

    fun onMatchClick(id: String) = intent {
        appNavigator.showMatchScreen(id)
    }

    fun onMatchFavoriteClick() = intent {
        // The branch follows the flag in state, so a tap acts on whatever status was last loaded
        // or received from the mediator.
        if (!state.isFavoriteMatch) {
            addToFavorites()
        } else {
            removeFromFavorites()
        }
    }

    fun onMatchPollClick(pollOption: MatchPollUIModel.PollChosenOption) = intent {
        onMatchPollClick(pollOption, this@MatchHeaderViewModel)
    }

    fun onMatchShareClick() = intent {
        eventMediator.publish(
            BooleanEvent("match_screen_share", state.shareLink),
        )
    }

    fun onMatchSubscribeClick() = intent {
        // Ignores repeat taps while a subscription change is in flight, so only one request runs
        // at a time.
        if (state.loadingChangeSubscriptionStatus) {
            return@intent
        }
        reduce { stateReducer.setSubscriptionLoading(isLoading = true, state) }
        // This local shadows the constructor matchId and takes the id from the loaded header data
        // instead.
        val matchId = state.data?.id.orEmpty()
        // Null rendered data counts as not subscribed. For example, isUserSubscribed true sends
        // subscribe = false, and null sends subscribe = true.
        val currentlySubscribed = state.renderedData?.isUserSubscribed ?: false
        contentSubscriptionManager.updateSubscription(
            contentId = matchId,
            contentType = ContentType.MATCH,
            subscribe = !currentlySubscribed,
        ).onSuccessSuspend {
            // The helper receives the pre-request flag; on this path the loading flag is not
            // cleared here.
            onMatchSubscribeClick(this@MatchHeaderViewModel, currentlySubscribed)
        }.onErrorSuspend {
            // Clearing the loading flag on failure lets the user tap again.
            reduce { stateReducer.setSubscriptionLoading(isLoading = false, state) }
        }
    }

    fun onMatchTeamClick(id: String) = intent {
        appNavigator.showTagScreen(TagIdModel(id, TagIdModel.Type.ID))
    }

    fun onMatchTournamentClick(id: String) = intent {
        appNavigator.showTagScreen(TagIdModel(id, TagIdModel.Type.ID))
    }

    fun onMatchTournamentTourClick(id: String, tour: Int) = intent {
        // Passes the literal "CALENDAR" together with the tour number to the rating screen for
        // this tag id.
        appNavigator.showTagRatingScreen(TagIdModel(id, TagIdModel.Type.ID), "CALENDAR", tour)
    }

    fun onNotificationSettingsClick() = intent {
        appNavigator.showOnboardingScreen()
    }

    fun onRetryClick() = intent {
        // Retry repeats only the share link and header loads; the mediator subscriptions from
        // creation stay active and are not added again.
        initialLoading()
    }

    fun onSavedToDeviceCalendar(match: DeviceCalendarMatch) = intent {
        onSavedToDeviceCalendar(match, this@MatchHeaderViewModel)
    }

}

/*
 * Drives the live-matches screen as an Orbit container whose state is a LiveMatchesScreenState and
 * whose side effects are LiveMatchesEvent values. Creation loads the header and footer banners,
 * starts listeners on the EventMediator and then loads the live tournaments. Every state change
 * goes through a LiveMatchesStateUpdater function that takes the current state and returns the
 * next one. User actions call an interactor first and reduce only on success. Mediator listeners
 * apply favourite, calendar and subscription changes that arrive as mediator events.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.live.view_model

import com.valvorix.features.matches.feature_match_center.presentation.screen.live.LiveMatchesEvent
import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.ads.domain.GetBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.matches.domain.GetFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.GetMatchesSavedToDeviceCalendarInteractor
import com.valvorix.common.common_bl.matches.domain.RemoveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.SaveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.SaveMatchSavedToDeviceCalendarInteractor
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.device_calendar.DeviceCalendarMatch
import com.valvorix.common.common_models.domain.event.MediatorEvent
import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_models.domain.match_new.calendar.CalendarMatch
import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.common.common_utils.result_api.getOrNull
import com.valvorix.common.common_models.domain.tags.TagIdModel
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchItem
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.core.core_content_subscriptions.domain.interactor.ContentSubscriptionManager
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.matches.feature_match_center.domain.interactor.all.AllMatchesInteractor
import com.valvorix.features.matches.feature_match_center.domain.interactor.all.analytics.AnalyticsInteractor
import com.valvorix.features.matches.feature_match_center.presentation.screen.live.state.LiveMatchesScreenState
import com.valvorix.features.matches.feature_match_center.presentation.screen.live.state.LiveMatchesStateUpdater
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

/**
 * Favourite, calendar and subscription ids live in the screen state, so toggles and mediator
 * events only add or remove ids there.
 */
internal class LiveMatchesViewModel(
    private val getTournamentsWithMatchesInteractor: AllMatchesInteractor,
    val stateReducer: LiveMatchesStateUpdater,
    private val analyticsInteractor: AnalyticsInteractor,
    private val navigator: NavigationRouter,
    val eventMediator: EventMediator,
    private val getFavoriteMatchesInfoInteractor: GetFavoriteMatchesInfoInteractor,
    private val saveFavoriteMatchesInfoInteractor: SaveFavoriteMatchesInfoInteractor,
    private val removeFavoriteMatchesInfoInteractor: RemoveFavoriteMatchesInfoInteractor,
    private val contentSubscriptionManager: ContentSubscriptionManager,
    private val saveMatchSavedToDeviceCalendarInteractor: SaveMatchSavedToDeviceCalendarInteractor,
    private val getMatchesSavedToDeviceCalendarInteractor: GetMatchesSavedToDeviceCalendarInteractor,
    private val getHeaderBannerAdInteractor: GetHeaderBannerAdInteractor,
    private val getFooterBannerAdInteractor: GetFooterBannerAdInteractor,
    private val getBannerAdInteractor: GetBannerAdInteractor,
) : ViewModel(), ContainerHost<LiveMatchesScreenState, LiveMatchesEvent> {

    /**
     * Each call here starts its own intent, so the listener loops do not hold up reloadData.
     */
    override val container = container<LiveMatchesScreenState, LiveMatchesEvent>(
        initialState = LiveMatchesScreenState(),
        onCreate = {
            loadHeaderBannerAd()
            loadFooterBannerAd()
            subscribeOnBottomTabReselected()
            subscribeOnMatchSubscriptionAdded()
            subscribeOnMatchSubscriptionRemoved()
            subscribeOnMatchFavoriteAdded()
            subscribeOnMatchFavoriteRemoved()
            subscribeOnMatchSavedToCalendar()
            reloadData()
        }
    )

    private suspend fun publishLiveMatchesCount(count: Int) {
        // Other listeners of the mediator get the count under this key, with the match count as
        // the event value.
        eventMediator.publish(MediatorEvent("update_live_matches_count", count))
    }

    /**
     * Favourites and calendar matches are fetched before the tournaments so dataLoaded merges all
     * three in one reduce. A failed tournaments result ends the progress step with the error state.
     */
    fun reloadData(withoutProgress: Boolean = false) = intent {
        // Passing true keeps the current state while reloading, so the loading marker is not set.
        if (!withoutProgress) {
            reduce { stateReducer.markLoadingStarted(state) }
        }
        // Neither result is checked for failure here; a failed favourites or calendar call becomes
        // an empty list at the merge below.
        val favoriteMatches = getFavoriteMatchesInfoInteractor.execute()
        val calendarMatches = getMatchesSavedToDeviceCalendarInteractor.execute()
        getTournamentsWithMatchesInteractor.execute(state = MatchState.MATCH_LIVE).also { result ->
            result.onSuccessSuspend { tournaments ->
                reduce {
                    // Each updater returns a new state, and the next one starts from it, so
                    // favourites and calendar marks are in place before tournaments are applied.
                    val withFavorites = stateReducer.updateFavoriteMatches(state, favoriteMatches.getOrNull().orEmpty().toList())
                    val withCalendar = stateReducer.updateCalendarMatches(withFavorites, calendarMatches.getOrNull().orEmpty())
                    // Tournaments are applied last, onto the state that already holds the merged
                    // favourites and calendar ids.
                    stateReducer.updateTournamentsMatches(withCalendar, tournaments)
                }
                // The published count comes from the newly loaded data.
                publishLiveMatchesCount(tournaments.liveMatchesCount ?: 0)
            }
            // On failure neither the count nor the favourite and calendar data are applied; only
            // onError changes the state.
            result.onErrorSuspend { reduce { stateReducer.onError(it, state) } }
        }
    }

    // Reloads when the loaded data is older than ten minutes.
    private fun reloadIfDataNotActual() = intent {
        val nowTime = System.currentTimeMillis()
        // The limit is 10 * 60 * 1000 = 600000 ms: with reloadTimeMs 660000 ms in the past this
        // reloads, and at exactly 600000 ms it does not, since the test is strict.
        if (nowTime - state.reloadTimeMs > 10 * 60 * 1000) {
            // This starts a separate intent with the loading marker set, because withoutProgress
            // keeps its default of false.
            reloadData()
        }
    }

    private suspend fun removeFromFavorites(match: MatchItem) = intent {
        // The id leaves the local favourites only after the interactor succeeds; a failure leaves
        // the state as it was.
        removeFavoriteMatchesInfoInteractor.execute(match.matchId).also { result ->
            result.onSuccessSuspend {
                reduce { stateReducer.removeFavoriteMatch(state, match.matchId) }
            }
        }
    }

    private fun subscribeOnBottomTabReselected() = intent {
        eventMediator.observe("bottom_tab_reselected").collect {
            // Every reselect event is forwarded to the UI as the same side-effect instance; the
            // state is not changed.
            postSideEffect(LiveMatchesEvent.BottomTabReselected.INSTANCE)
        }
    }

    private fun subscribeOnMatchFavoriteAdded() = intent {
        // The value may be a FavoriteMatch, whose matchId is used, or anything else, whose string
        // form is used; a value "42" adds id "42".
        eventMediator.observe("match_added_to_favorite").collect { event ->
            reduce { stateReducer.addFavoriteMatch(state, (event.value as? FavoriteMatch)?.matchId ?: "${event.value}") }
        }
    }

    private fun subscribeOnMatchFavoriteRemoved() = intent {
        // String interpolation turns the value into an id, so a null value becomes the id "null".
        eventMediator.observe("match_removed_from_favorite").collect { event ->
            reduce { stateReducer.removeFavoriteMatch(state, "${event.value}") }
        }
    }

    private fun subscribeOnMatchSavedToCalendar() = intent {
        // The id is added to the calendar ids as the string form of the event value.
        eventMediator.observe("match_saved_to_calendar").collect { event ->
            reduce { stateReducer.addCalendarMatch(state, "${event.value}") }
        }
    }

    private fun subscribeOnMatchSubscriptionAdded() = intent {
        // The value's string form is added to the subscribed ids.
        eventMediator.observe("subscribed_to_match").collect { event ->
            reduce { stateReducer.addSubscribedMatch(state, "${event.value}") }
        }
    }

    private fun subscribeOnMatchSubscriptionRemoved() = intent {
        // The value's string form is removed from the subscribed ids.
        eventMediator.observe("unsubscribed_to_match").collect { event ->
            reduce { stateReducer.removeSubscribedMatch(state, "${event.value}") }
        }
    }

    private suspend fun subscribeToMatch(matchId: String) = intent {
        // The subscribed id is added to the state only when the subscription update succeeds.
        contentSubscriptionManager.updateSubscription(
            contentId = matchId,
            contentType = ContentType.MATCH,
            subscribe = true,
        ).also { result ->
            result.onSuccessSuspend {
                reduce { stateReducer.addSubscribedMatch(state, matchId) }
            }
        }
    }

    private suspend fun unsubscribeFromMatch(matchId: String) = intent {
        // The id stays in the subscribed set if unsubscribing fails.
        contentSubscriptionManager.updateSubscription(
            contentId = matchId,
            contentType = ContentType.MATCH,
            subscribe = false,
        ).also { result ->
            result.onSuccessSuspend {
                reduce { stateReducer.removeSubscribedMatch(state, matchId) }
            }
        }
    }

    private suspend fun addToFavorites(match: MatchItem) = intent {
        // The saved record carries the match id and start time; the state gets only the id, and
        // only after a successful save.
        saveFavoriteMatchesInfoInteractor.execute(FavoriteMatch(match.matchId, match.startTime)).also { result ->
            result.onSuccessSuspend {
                reduce { stateReducer.addFavoriteMatch(state, match.matchId) }
            }
        }
    }

    private fun loadFooterBannerAd() = intent {
        // If loading fails, the footer banner model in the state is left as it was.
        getFooterBannerAdInteractor.execute().also { result ->
            result.onSuccessSuspend { banner ->
                reduce { stateReducer.updateAdsFooterBannerModel(state, banner) }
            }
        }
    }

    private fun loadHeaderBannerAd() = intent {
        // If loading fails, the header banner model in the state is left as it was.
        getHeaderBannerAdInteractor.execute().also { result ->
            result.onSuccessSuspend { banner ->
                reduce { stateReducer.updateAdsHeaderBannerModel(state, banner) }
            }
        }
    }

    fun matchCenterLiveScreenShown() = intent {
        // The view is tracked on every call; the reload happens only when the data is older than
        // the ten-minute limit.
        analyticsInteractor.trackLiveScreenView()
        reloadIfDataNotActual()
    }

    fun onFavoriteClick(match: MatchItem) = intent {
        // The choice follows the item's own isFavorite flag, not the favourites held in the state.
        if (match.isFavorite) {
            removeFromFavorites(match)
        } else {
            addToFavorites(match)
        }
    }

    fun onMatchSavedToDeviceCalendar(match: DeviceCalendarMatch) = intent {
        // The match id and start time are saved, and the state is marked only after the save
        // succeeds.
        saveMatchSavedToDeviceCalendarInteractor.execute(CalendarMatch(match.matchId, match.startTimeMs)).also { result ->
            result.onSuccessSuspend {
                reduce { stateReducer.addCalendarMatch(state, match.matchId) }
            }
        }
    }

    fun onRefresh() = intent {
        // A pull-to-refresh reload always sets the loading marker first.
        reloadData()
    }

    fun onSubscribeClick(matchId: String) = intent {
        // Unlike favourites, this toggle reads the subscribed ids held in the state.
        if (state.subscribedMatchesIds.contains(matchId)) {
            unsubscribeFromMatch(matchId)
        } else {
            subscribeToMatch(matchId)
        }
    }

    fun onTagClick(tagId: String) = intent {
        // The raw tag string is wrapped with type ID before navigation.
        navigator.showTagScreen(
            tagId = TagIdModel(
                tag = tagId,
                type = TagIdModel.Type.ID,
            ),
        )
    }

    fun openMatch(id: String) = intent {
        // Navigation uses the id as given; the state is not changed.
        navigator.showMatchScreen(matchId = id)
    }

    private companion object
}

package com.valvorix.features.matches.feature_match_center.presentation.screen.countries.matches.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.ads.domain.GetBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetTeaserAdInteractor
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor
import com.valvorix.common.common_bl.matches.domain.GetFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.GetMatchesSavedToDeviceCalendarInteractor
import com.valvorix.common.common_bl.matches.domain.RemoveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.SaveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.SaveMatchSavedToDeviceCalendarInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.device_calendar.DeviceCalendarMatch
import com.valvorix.common.common_models.domain.tags.TagIdModel
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchItem
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.extension.launchInScope
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.common.common_utils.screens_counter.ScreensCounter
import com.valvorix.core.core_content_subscriptions.domain.interactor.ContentSubscriptionManager
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.matches.feature_match_center.domain.interactor.all.analytics.AnalyticsInteractor
import com.valvorix.features.matches.feature_match_center.domain.interactor.country.CountryMatchesInteractor
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.matches.state.MatchesByCountryScreenState
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.matches.state.MatchesByCountryStateReducer
import kotlinx.coroutines.Job
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

internal class MatchesByCountryViewModel(
    countryId: String,
    private val stateReducer: MatchesByCountryStateReducer,
    private val getMatchesByCountryInteractor: CountryMatchesInteractor,
    private val analyticsInteractor: AnalyticsInteractor,
    private val navigator: NavigationRouter,
    private val eventMediator: EventMediator,
    private val getTeaserAdInteractor: GetTeaserAdInteractor,
    private val getFavoriteMatchesInfoInteractor: GetFavoriteMatchesInfoInteractor,
    private val saveFavoriteMatchesInfoInteractor: SaveFavoriteMatchesInfoInteractor,
    private val removeFavoriteMatchesInfoInteractor: RemoveFavoriteMatchesInfoInteractor,
    private val contentSubscriptionManager: ContentSubscriptionManager,
    private val saveMatchSavedToDeviceCalendarInteractor: SaveMatchSavedToDeviceCalendarInteractor,
    private val getMatchesSavedToDeviceCalendarInteractor: GetMatchesSavedToDeviceCalendarInteractor,
    private val getHeaderBannerAdInteractor: GetHeaderBannerAdInteractor,
    private val getFooterBannerAdInteractor: GetFooterBannerAdInteractor,
    private val getBannerAdInteractor: GetBannerAdInteractor,
    private val getUnreadDiscussionsCountInteractor: GetUnreadDiscussionsCountInteractor,
    private val getCurrentUserIdInteractor: GetCurrentUserIdInteractor,
    private val getCurrentUserInfoInteractor: GetCurrentUserInfoInteractor,
    private val screensCounter: ScreensCounter,
) : ViewModel(),
    ContainerHost<MatchesByCountryScreenState, Nothing> {

    private var dataJob: Job? = null

    /**
     * Each subscribe call starts its own intent whose collect never returns, so the observers run
     * side by side for the life of the container.
     */
    override val container: Container<MatchesByCountryScreenState, Nothing> =
        container(MatchesByCountryScreenState(countryId = countryId), onCreate = {
            loadData()
            getFavoriteMatchesInfo()
            loadHeaderBannerAd()
            loadFooterBannerAd()
            subscribeOnBottomTabReselected()
            subscribeOnMatchSubscriptionAdded()
            subscribeOnMatchSubscriptionRemoved()
            subscribeOnMatchFavoriteAdded()
            subscribeOnMatchFavoriteRemoved()
            subscribeOnMatchSavedToCalendar()
            subscribeToUnreadDiscussions()
        })

    // Cancels the previous load before starting a new one
    private fun loadData() = intent {
        // Without this cancel, each refresh would leave another collector running, and several
        // flows would write matches into state in turn.
        dataJob?.cancel()
        // The job is kept so the next loadData call can stop this collection; it runs until
        // cancelled or the flow completes.
        dataJob = launchInScope {
            getMatchesByCountryInteractor.execute(state.countryId).collect { result ->
                reduce {
                    with(stateReducer) {
                        state.reduceMatchesByCountry(result)
                    }
                }
            }
        }
    }

    /**
     * On failure the favourite list in state is left unchanged.
     */
    private fun getFavoriteMatchesInfo() = intent {
        getFavoriteMatchesInfoInteractor.execute().onSuccessSuspend {
            reduce { stateReducer.reduceFavoriteMatches(state, it) }
        }
    }

    private fun loadCurrentUserInfo() = intent {
        getCurrentUserInfoInteractor.execute().onSuccessSuspend {
            reduce { with(stateReducer) { state.reduceCurrentUser(it) } }
        }
    }

    /**
     * Ads are loaded once at creation; if a request fails the banner field keeps its initial
     * value.
     */
    private fun loadHeaderBannerAd() = intent {
        getHeaderBannerAdInteractor.execute().onSuccessSuspend {
            reduce { state.copy(headerBannerAd = it) }
        }
    }

    private fun loadFooterBannerAd() = intent {
        getFooterBannerAdInteractor.execute().onSuccessSuspend {
            reduce { state.copy(footerBannerAd = it) }
        }
    }

    private fun subscribeOnBottomTabReselected() = intent {
        // Only sets the flag; nothing in this class sets scrollToTop back to false.
        eventMediator.observe("bottom_tab_reselected").collect {
            reduce { state.copy(scrollToTop = true) }
        }
    }

    /**
     * Subscription changes made on other screens arrive here, keeping the marks on this list in
     * step; events with a null value are ignored.
     */
    private fun subscribeOnMatchSubscriptionAdded() = intent {
        eventMediator.observe("subscribed_to_match").collect {
            it.value?.let { matchId ->
                reduce {
                    with(stateReducer) { state.changeMatchSubscriptionStatus(matchId, true) }
                }
            }
        }
    }

    private fun subscribeOnMatchSubscriptionRemoved() = intent {
        eventMediator.observe("unsubscribed_to_match").collect {
            it.value?.let { matchId ->
                reduce {
                    with(stateReducer) { state.changeMatchSubscriptionStatus(matchId, false) }
                }
            }
        }
    }

    private fun subscribeOnMatchSavedToCalendar() = intent {
        eventMediator.observe("match_saved_to_calendar").collect {
            // This event carries a match object rather than an id, so only its matchId is used.
            it.value?.let { match ->
                with(stateReducer) {
                    reduce { state.changeMatchSavedToDeviceCalendarStatus(match.matchId, true) }
                }
            }
        }
    }

    /**
     * Favourite changes broadcast from elsewhere are applied the same way as local clicks; null
     * values are skipped.
     */
    private fun subscribeOnMatchFavoriteAdded() = intent {
        eventMediator.observe("match_added_to_favorite").collect {
            it.value?.let { matchId ->
                with(stateReducer) { reduce { state.changeFavoriteMatchStatus(matchId, true) } }
            }
        }
    }

    private fun subscribeOnMatchFavoriteRemoved() = intent {
        eventMediator.observe("match_removed_from_favorite").collect {
            it.value?.let { matchId ->
                with(stateReducer) { reduce { state.changeFavoriteMatchStatus(matchId, false) } }
            }
        }
    }

    private fun subscribeToUnreadDiscussions() = intent {
        eventMediator.observe("unread_discussions").collect {
            it.value?.let { count ->
                with(stateReducer) { reduce { state.reduceUnreadDiscussionsCount(count) } }
            }
        }
    }

    /**
     * The count is fetched each time the screen is shown and also pushed through the
     * unread_discussions event; both paths use the same reducer.
     */
    private fun loadUnreadDiscussionsCount() = intent {
        getUnreadDiscussionsCountInteractor.execute().onSuccessSuspend { count ->
            intent {
                with(stateReducer) { reduce { state.reduceUnreadDiscussionsCount(count) } }
            }
        }
    }

    fun openMatch(id: String) = intent {
        navigator.showMatchDetailsScreen(id)
    }

    fun onRefresh() = intent {
        loadData()
    }

    fun reloadData() = intent {
        loadData()
    }

    fun onSubscribeClick(matchId: String) = intent {
        with(stateReducer) {
            // The choice follows the current state: a match already in subscribedMatches is
            // unsubscribed, any other is subscribed.
            val subscribed = !state.subscribedMatches.contains(matchId)
            if (subscribed) subscribeToMatch(matchId) else unsubscribeFromMatch(matchId)
        }
    }

    fun onFavoriteClick(match: MatchItem) = intent {
        // Favourite status is matched by id against favoriteMatchesInfo, not by the MatchItem
        // itself.
        val isFavoriteUIModel = state.favoriteMatchesInfo.any { it.matchId == match.id }
        if (isFavoriteUIModel) removeFromFavorites(match) else addToFavorites(match)
    }

    fun goBack() {
        intent {
            navigator.goBack()
        }
    }

    fun openProfile() = intent {
        getCurrentUserIdInteractor.execute().onSuccessSuspend {
            navigator.showProfileScreen(it)
        }
    }

    fun openProfileNotifications() = intent {
        getCurrentUserIdInteractor.execute().onSuccessSuspend {
            // The id may be null here; it is turned into an empty string before navigation, while
            // openProfile passes it unchanged.
            navigator.showProfileNotificationsScreen(it.orEmpty())
        }
    }

    fun onTagClick(tagId: String) {
        intent {
            navigator.showTagScreen(TagIdModel(tagId, TagIdModel.Type.ID))
        }
    }

    /**
     * This only stores the match id; the saved flag in state changes only through the
     * match_saved_to_calendar event.
     */
    fun onMatchSavedToDeviceCalendar(match: DeviceCalendarMatch) = intent {
        saveMatchSavedToDeviceCalendarInteractor.execute(match.matchId)
    }

    fun onViewCreated() = intent {
        // Runs on every view creation, so returning to this screen counts it again and reloads the
        // user info.
        screensCounter.incrementScreens(isBroadcastEnabled = false)
        loadCurrentUserInfo()
    }

    fun onScreenShown() = intent {
        loadUnreadDiscussionsCount()
    }

    /**
     * The favourite mark changes only on a successful save, so a failed call leaves the star as it
     * was.
     */
    private suspend fun addToFavorites(match: MatchItem) {
        intent {
            saveFavoriteMatchesInfoInteractor.execute(match.id).onSuccessSuspend {
                with(stateReducer) {
                    reduce { state.changeFavoriteMatchStatus(match.id, true) }
                }
            }
        }
    }

    private suspend fun removeFromFavorites(match: MatchItem) {
        intent {
            removeFavoriteMatchesInfoInteractor.execute(match.id).onSuccessSuspend {
                with(stateReducer) {
                    reduce { state.changeFavoriteMatchStatus(match.id, false) }
                }
            }
        }
    }

    /**
     * State is marked subscribed only after the request succeeds; on failure the button keeps its
     * old status.
     */
    private suspend fun subscribeToMatch(matchId: String) {
        intent {
            contentSubscriptionManager.subscribe(
                contentId = matchId,
                contentType = ContentType.MATCH,
                subscribed = true,
            ).onSuccessSuspend {
                with(stateReducer) { reduce { state.changeMatchSubscriptionStatus(matchId, true) } }
            }
        }
    }

    /**
     * As with subscribing, the mark is cleared only when the request succeeds.
     */
    private suspend fun unsubscribeFromMatch(matchId: String) {
        intent {
            contentSubscriptionManager.subscribe(
                contentId = matchId,
                contentType = ContentType.MATCH,
                subscribed = false,
            ).onSuccessSuspend {
                with(stateReducer) { reduce { state.changeMatchSubscriptionStatus(matchId, false) } }
            }
        }
    }
}

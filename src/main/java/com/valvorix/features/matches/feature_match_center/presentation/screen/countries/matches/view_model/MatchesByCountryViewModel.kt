/*
 * Runs the match-center screen for a single country, keeping its state in an Orbit container. The
 * container's onCreate starts several things: the first match load, a favorites lookup, the header
 * and footer ad loads, and a set of event-mediator subscriptions. Loads go through loadData, which
 * keeps one job in dataJob so that a refresh cancels the earlier load. Event subscriptions keep
 * the subscribed, favorite and calendar match sets in step with actions taken elsewhere.
 * Subscription toggles and favorite removal change state only after their interactor call
 * succeeds, and every state change goes through stateReducer.
 */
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
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.common.common_models.domain.match_new.calendar.CalendarMatch
import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.matches.side_effect.MatchesSideEffect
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
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

/**
 * Several dependencies are internal rather than private, so same-module code handed this view
 * model, such as the loader, reducer and saver classes used below, can reach them. Examples are
 * stateReducer, eventMediator and saveFavoriteMatchesInfoInteractor.
 */
internal class MatchesByCountryViewModel(
    countryId: String,
    internal val stateReducer: MatchesByCountryStateReducer,
    private val getMatchesByCountryInteractor: CountryMatchesInteractor,
    private val analyticsInteractor: AnalyticsInteractor,
    private val navigator: NavigationRouter,
    internal val eventMediator: EventMediator,
    private val getTeaserAdInteractor: GetTeaserAdInteractor,
    private val getFavoriteMatchesInfoInteractor: GetFavoriteMatchesInfoInteractor,
    internal val saveFavoriteMatchesInfoInteractor: SaveFavoriteMatchesInfoInteractor,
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
    ContainerHost<MatchesByCountryScreenState, MatchesSideEffect> {

    // Holds the load currently running so the next loadData can cancel it; it is null until the
    // first load.
    private var dataJob: Job? = null

    // Hands the teaser ad interactor to callers outside the view model.
    fun teaserAdInteractor() = getTeaserAdInteractor

    // The initial state carries only countryId. Each call in onCreate starts its own intent, so
    // the subscriptions collect side by side instead of blocking one another. User info and the
    // unread count are not loaded here; onViewCreated and onScreenShown trigger them.
    override val container: Container<MatchesByCountryScreenState, MatchesSideEffect> =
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
        // Calling cancel on null does nothing, so the very first load passes straight through.
        dataJob?.cancel()
        // The new job is stored before its work runs, so a refresh arriving mid-request can cancel
        // this one.
        dataJob = launchInScope {
            intent {
                // Refreshing is shown before the request so the indicator appears even when the
                // call then fails.
                reduce { stateReducer.showRefreshing(state) }
                // countryId is read from state, where the constructor placed it. On success the
                // data goes to MatchCenterDataLoader. On failure the state switches to the loading
                // presentation rather than staying in refreshing.
                getMatchesByCountryInteractor.execute(state.countryId)
                    .onSuccessSuspend { MatchCenterDataLoader(this, this@MatchesByCountryViewModel)(it) }
                    .onErrorSuspend { reduce { stateReducer.showLoading(state) } }
            }
        }
    }

    // Only the success path changes state; a failed lookup leaves favoriteMatchesInfo as it was.
    private fun getFavoriteMatchesInfo() = intent {
        getFavoriteMatchesInfoInteractor.execute().onSuccessSuspend {
            // The result is turned into a List before the reducer sees it.
            FavoriteMatchesInfoReducer(this, this@MatchesByCountryViewModel)(it.toList())
        }
    }

    // Runs from onViewCreated, so it repeats each time the view is recreated, not once per
    // container.
    private fun loadCurrentUserInfo() = intent {
        getCurrentUserInfoInteractor.execute().onSuccessSuspend {
            CurrentUserInfoReducer(this, this@MatchesByCountryViewModel)(it)
        }
    }

    // The header ad fills the ad block and the footer ad fills the ad item; a failed request
    // leaves either slot unchanged.
    private fun loadHeaderBannerAd() = intent {
        getHeaderBannerAdInteractor.execute().onSuccessSuspend {
            reduce { stateReducer.updateAdBlock(state, it) }
        }
    }

    private fun loadFooterBannerAd() = intent {
        getFooterBannerAdInteractor.execute().onSuccessSuspend {
            reduce { stateReducer.updateAdItem(state, it) }
        }
    }

    private fun subscribeOnBottomTabReselected() = intent {
        // The event payload is ignored; every reselect posts one ScrollUp effect for the UI to
        // handle.
        eventMediator.observe("bottom_tab_reselected").collect {
            postSideEffect(MatchesSideEffect.ScrollUp.INSTANCE)
        }
    }

    private fun subscribeOnMatchSubscriptionAdded() = intent {
        eventMediator.observe("subscribed_to_match").collect {
            // Events with a null value are dropped. Other values are turned into strings through
            // the template, so an Int 42 is stored as "42", matching the String ids used by
            // onSubscribeClick.
            it.value?.let { matchId ->
                reduce {
                    stateReducer.addSubscribedMatch(state, "$matchId")
                }
            }
        }
    }

    private fun subscribeOnMatchSubscriptionRemoved() = intent {
        eventMediator.observe("unsubscribed_to_match").collect {
            it.value?.let { matchId ->
                reduce {
                    stateReducer.removeSubscribedMatch(state, "$matchId")
                }
            }
        }
    }

    private fun subscribeOnMatchSavedToCalendar() = intent {
        // The payload is stored by its string form, so whatever type the sender posts ends up as
        // its toString value.
        eventMediator.observe("match_saved_to_calendar").collect {
            it.value?.let { match ->
                reduce { stateReducer.addCalendarMatch(state, "$match") }
            }
        }
    }

    private fun subscribeOnMatchFavoriteAdded() = intent {
        eventMediator.observe("match_added_to_favorite").collect {
            it.value?.let { matchId ->
                val favorite = matchId as? FavoriteMatch ?: FavoriteMatch("$matchId")
                // Skips the reduce when a favorite with the same matchId is already in state, so
                // repeated events don't add duplicates.
                if (state.favoriteMatchesInfo.none { it.matchId == favorite.matchId }) {
                    reduce { stateReducer.addFavorite(state, favorite) }
                }
            }
        }
    }

    private fun subscribeOnMatchFavoriteRemoved() = intent {
        eventMediator.observe("match_removed_from_favorite").collect {
            it.value?.let { matchId ->
                reduce { stateReducer.removeFavorite(state, "$matchId") }
            }
        }
    }

    private fun subscribeToUnreadDiscussions() = intent {
        eventMediator.observe("unread_discussions").collect {
            // The count is parsed from its string form. "3" collapses with true, "0" gives false,
            // and a non-numeric value passes null to setCollapsed.
            it.value?.let { count ->
                reduce { stateReducer.setCollapsed(state, "$count".toIntOrNull()?.let { it > 0 }) }
            }
        }
    }

    private fun loadUnreadDiscussionsCount() = intent {
        // Fetches the count once, alongside the live "unread_discussions" subscription; a failed
        // call changes nothing.
        getUnreadDiscussionsCountInteractor.execute().onSuccessSuspend { count ->
            intent {
                reduce { stateReducer.setCollapsed(state, count > 0) }
            }
        }
    }

    fun openMatch(id: String) = intent {
        navigator.showMatchScreen(matchId = id)
    }

    // Both refresh entry points go through loadData, so a pull-to-refresh and a retry share the
    // same cancel-then-reload logic.
    fun onRefresh() = intent {
        loadData()
    }

    fun reloadData() = intent {
        loadData()
    }

    fun onSubscribeClick(matchId: String) = intent {
        with(stateReducer) {
            // subscribed means the match should now be subscribed. For example, if "12" is absent
            // from subscribedMatchesIds, a click subscribes; if it is present, a click
            // unsubscribes.
            val subscribed = !state.subscribedMatchesIds.contains(matchId)
            if (subscribed) subscribeToMatch(matchId) else unsubscribeFromMatch(matchId)
        }
    }

    fun onFavoriteClick(match: MatchItem) = intent {
        // Favorites are matched by matchId only, so any entry with that id counts as favorite.
        val isFavoriteUIModel = state.favoriteMatchesInfo.any { it.matchId == match.matchId }
        if (isFavoriteUIModel) removeFromFavorites(match) else addToFavorites(match)
    }

    fun goBack() {
        intent {
            navigator.goBack()
        }
    }

    fun openProfile() = intent {
        // The profile opens with the current user's id, and only when the id lookup succeeds.
        getCurrentUserIdInteractor.execute().onSuccessSuspend {
            navigator.showProfileScreen(it)
        }
    }

    fun openProfileNotifications() = intent {
        // The id is not passed on; the lookup only gates the navigation, so a failed lookup means
        // the notifications screen doesn't open.
        getCurrentUserIdInteractor.execute().onSuccessSuspend {
            navigator.showNotificationsScreen()
        }
    }

    fun onTagClick(tagId: String) {
        intent {
            // The tag string is wrapped as an ID-type TagIdModel for navigation.
            navigator.showTagScreen(TagIdModel(tagId, TagIdModel.Type.ID))
        }
    }

    fun onMatchSavedToDeviceCalendar(match: DeviceCalendarMatch) = intent {
        // Passes only the match id and start time in milliseconds. The call's result is not used
        // here, and calendar state changes only through the "match_saved_to_calendar"
        // subscription.
        saveMatchSavedToDeviceCalendarInteractor.execute(CalendarMatch(match.matchId, match.startTimeMs))
    }

    fun onViewCreated() = intent {
        // Reports the screen to the counter before the user info load starts.
        screensCounter.screenShown(false)
        loadCurrentUserInfo()
    }

    fun onScreenShown() = intent {
        // Re-reads the unread count each time the screen is shown.
        loadUnreadDiscussionsCount()
    }

    private suspend fun addToFavorites(match: MatchItem) {
        // Saving and any state update are left to AddToFavoritesSaver, which gets both the view
        // model and this intent's syntax scope.
        intent {
            AddToFavoritesSaver(match, this@MatchesByCountryViewModel, this)()
        }
    }

    private suspend fun removeFromFavorites(match: MatchItem) {
        intent {
            // The favorite is removed from state only after the interactor succeeds, so a failed
            // removal keeps it marked.
            removeFavoriteMatchesInfoInteractor.execute(match.matchId).onSuccessSuspend {
                reduce { stateReducer.removeFavorite(state, match.matchId) }
            }
        }
    }

    private suspend fun subscribeToMatch(matchId: String) {
        intent {
            contentSubscriptionManager.updateSubscription(
                contentId = matchId,
                contentType = ContentType.MATCH,
                subscribe = true,
            ).onSuccessSuspend {
                // The id is added to subscribedMatchesIds only when the subscription update
                // succeeds.
                reduce { stateReducer.addSubscribedMatch(state, matchId) }
            }
        }
    }

    private suspend fun unsubscribeFromMatch(matchId: String) {
        intent {
            contentSubscriptionManager.updateSubscription(
                contentId = matchId,
                contentType = ContentType.MATCH,
                subscribe = false,
            ).onSuccessSuspend {
                // On a failed unsubscribe the match stays in subscribedMatchesIds, so the next
                // click tries to unsubscribe again.
                reduce { stateReducer.removeSubscribedMatch(state, matchId) }
            }
        }
    }
}

/*
 * Holds the all-matches page's state and MatchCenterAllAction side effects in an Orbit container.
 * Creating the container starts several intents: session counting, the header and footer banners,
 * two event subscriptions, favourites, and finally the first date. Every date change, from the
 * strip, the host screen's event or a refresh, ends in loadData with the running intent. The
 * public interactor getters and the helpers that take a SimpleSyntax let code given this view
 * model, such as AddToFavoritesStateUpdate, reduce the same state. Favourites, notifications and
 * calendar entries update the state only after their interactor succeeds.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.all.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.ads.domain.GetBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetTeaserAdInteractor
import com.valvorix.common.common_bl.matches.domain.CheckShouldShowFavoritesBannerMatchCenterAllInteractor
import com.valvorix.common.common_bl.matches.domain.GetFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.GetMatchesSavedToDeviceCalendarInteractor
import com.valvorix.common.common_bl.matches.domain.IncreaseMatchCenterAllSessionCountInteractor
import com.valvorix.common.common_bl.matches.domain.RemoveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.SaveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.SaveMatchSavedToDeviceCalendarInteractor
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.ads.AdTeaserModel
import com.valvorix.common.common_models.domain.device_calendar.DeviceCalendarMatch
import com.valvorix.common.common_models.domain.match_new.calendar.CalendarMatch
import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.common.common_models.domain.tags.TagIdModel
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.core.core_content_subscriptions.domain.interactor.ContentSubscriptionManager
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.matches.feature_match_center.domain.interactor.FavoriteMatchesInteractor
import com.valvorix.features.matches.feature_match_center.domain.interactor.all.AllMatchesInteractor
import com.valvorix.features.matches.feature_match_center.domain.interactor.all.AllScreenAnalyticsInteractor
import com.valvorix.features.matches.feature_match_center.domain.interactor.all.analytics.AnalyticsInteractor
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.MatchCenterAllAction
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.state.AllMatchesScreenState
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.state.AllMatchesStateUpdater
import com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.view_model.MatchCenterMainViewModel
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

/**
 * The match center's "all matches" page: the matches of the selected day by tournament, the date
 * strip, favourites, notifications and calendar entries of its matches, and its ads. A date of 0
 * (none passed in the arguments) means today.
 */
internal class AllMatchesViewModel(
    date: Long,
    private val getTournamentsWithMatchesInteractor: AllMatchesInteractor,
    val reducer: AllMatchesStateUpdater,
    private val analyticsInteractor: AnalyticsInteractor,
    private val appNavigator: NavigationRouter,
    val eventMediator: EventMediator,
    private val getTeaserAdInteractor: GetTeaserAdInteractor,
    private val getFavoriteMatchesInfoInteractor: GetFavoriteMatchesInfoInteractor,
    val saveFavoriteInteractor: SaveFavoriteMatchesInfoInteractor,
    private val removeFavoriteMatchesInfoInteractor: RemoveFavoriteMatchesInfoInteractor,
    private val checkShouldShowSwipeMenuInteractor: AllScreenAnalyticsInteractor,
    private val saveShownSwipeMenuPropertyInteractor: FavoriteMatchesInteractor,
    private val contentSubscriptionManager: ContentSubscriptionManager,
    private val saveMatchSavedToDeviceCalendarInteractor: SaveMatchSavedToDeviceCalendarInteractor,
    private val getMatchesSavedToDeviceCalendarInteractor: GetMatchesSavedToDeviceCalendarInteractor,
    private val increaseMatchCenterAllSessionCountInteractor: IncreaseMatchCenterAllSessionCountInteractor,
    private val checkShouldShowFavoritesBannerMatchCenterAllInteractor: CheckShouldShowFavoritesBannerMatchCenterAllInteractor,
    private val getHeaderBannerAdInteractor: GetHeaderBannerAdInteractor,
    private val getFooterBannerAdInteractor: GetFooterBannerAdInteractor,
    private val getBannerAdInteractor: GetBannerAdInteractor,
    private val dateFormatter: DateFormatter,
) : ViewModel(), ContainerHost<AllMatchesScreenState, MatchCenterAllAction> {

    // Worked out once, at construction: a date of 0 becomes the current time, and any other value
    // is used as given.
    private val initialDate = if (date == 0L) System.currentTimeMillis() else date

    // Each call launches its own intent. The two subscriptions keep collecting events instead of
    // finishing, and selectDate starts the first load.
    override val container = container<AllMatchesScreenState, MatchCenterAllAction>(
        initialState = AllMatchesScreenState(),
        onCreate = {
            countSession()
            loadHeaderBannerAd()
            loadFooterBannerAd()
            subscribeOnBottomTabReselected()
            subscribeOnDateSelected()
            loadFavorites()
            selectDate(initialDate)
        }
    )

    // These getters hand the injected interactors to code that holds this view model.
    fun matchesSavedToCalendarInteractor() = getMatchesSavedToDeviceCalendarInteractor

    fun favoritesBannerInteractor() = checkShouldShowFavoritesBannerMatchCenterAllInteractor

    fun allMatchesInteractor() = getTournamentsWithMatchesInteractor

    fun bannerAdInteractor() = getBannerAdInteractor

    fun teaserAdInteractor() = getTeaserAdInteractor

    // Reduces on the intent passed in, so the change lands in whichever intent the caller is
    // running.
    suspend fun updateMatchesState(
        intent: SimpleSyntax<AllMatchesScreenState, MatchCenterAllAction>,
        matchesSavedToCalendarIds: Set<String>,
    ) {
        intent.reduce { reducer.setMatchesSavedToCalendar(state, matchesSavedToCalendarIds) }
    }

    suspend fun showFavoritesBanner(
        intent: SimpleSyntax<AllMatchesScreenState, MatchCenterAllAction>,
        show: Boolean,
    ) {
        intent.reduce { reducer.setLoading(state, show) }
    }

    // A null teaser is stored as it comes and clears any previous one.
    suspend fun updateAdsState(
        intent: SimpleSyntax<AllMatchesScreenState, MatchCenterAllAction>,
        adTeaser: AdTeaserModel?,
    ) {
        intent.reduce { reducer.setAdTeaserModel(state, adTeaser) }
    }

    /** Once the day's matches are on screen, the swipe hint is shown a single time. */
    suspend fun finishLoading() {
        // A failed check shows nothing. The flag is saved before the animation is posted, and the
        // result of saving is not checked.
        checkShouldShowSwipeMenuInteractor.execute().onSuccessSuspend { show ->
            if (show) {
                saveShownSwipeMenuPropertyInteractor.execute()
                // This function does not run inside an intent, so it opens one just to post the
                // side effect.
                intent { postSideEffect(MatchCenterAllAction.ShowSwipeItemAnimationState) }
            }
        }
    }

    /** Loads the matches of the day of [date]; the strip and the list follow it. */
    fun selectDate(date: Long) = intent {
        // The selected day is stored before its data loads, so the strip moves to that day right
        // away.
        reduce { reducer.updateSelectedDate(state, date) }
        // Hands this intent to loadData, which continues within it.
        loadData(this, date)
    }

    private fun countSession() = intent {
        // Counted once per view model, because only onCreate calls it.
        increaseMatchCenterAllSessionCountInteractor.execute()
    }

    private fun loadFavorites() = intent {
        // The favourites are copied into a list before they reach the state.
        getFavoriteMatchesInfoInteractor.execute().onSuccessSuspend { favorites ->
            reduce { reducer.setFavoriteMatches(state, favorites.toList()) }
        }
    }

    private fun loadHeaderBannerAd() = intent {
        getHeaderBannerAdInteractor.execute().onSuccessSuspend { banner ->
            reduce { reducer.setAdsHeaderBannerModel(state, banner) }
        }
    }

    private fun loadFooterBannerAd() = intent {
        // The footer banner goes through showFooterBannerAd instead of a direct reduce.
        getFooterBannerAdInteractor.execute().onSuccessSuspend { banner ->
            showFooterBannerAd(this, banner)
        }
    }

    private fun subscribeOnBottomTabReselected() = intent {
        // Listens for the "bottom_tab_reselected" key; it turns each event into a
        // BottomTabReselected side effect for the screen.
        eventMediator.observe("bottom_tab_reselected").collect {
            postSideEffect(MatchCenterAllAction.BottomTabReselected)
        }
    }

    /** A date picked on the match center's host screen. */
    private fun subscribeOnDateSelected() = intent {
        // Event values that are not a Long are ignored. Dates from this event go straight to
        // selectDate, without the analytics that strip taps send.
        eventMediator.observe(MatchCenterMainViewModel.DATE_SELECTED_EVENT).collect { event ->
            (event.value as? Long)?.let(::selectDate)
        }
    }

    fun onResume() = intent {
        analyticsInteractor.trackAllScreenView()
    }

    fun refresh() = intent {
        // Reloads the day the strip currently shows, which is not necessarily the initial date.
        loadData(this, state.horizontalCalendarState.selectedDate)
    }

    /** A tap on a day of the strip or of the full calendar. */
    fun onSelectedCalendarItem(dateMs: Long) = intent {
        // The date is reported as an ISO string with fromCalendar set to false, before the day is
        // selected.
        analyticsInteractor.trackDateSelected(dateFormatter.formatIsoDate(dateMs), fromCalendar = false)
        selectDate(dateMs)
    }

    // The side effect carries the current day and the favourites' stored times; onFavoriteClick
    // stores each favourite's match start as its time.
    fun onShowFullCalendar() = intent {
        postSideEffect(
            MatchCenterAllAction.ShowFullCalendar(
                selectedDateMs = state.horizontalCalendarState.selectedDate,
                favoriteMatchesDates = state.favoriteMatchesInfo.map { it.timeMs },
            )
        )
    }

    // Stores the collapse value the screen reports while scrolling.
    fun onCalendarScrolled(collapsingState: Float) = intent {
        reduce { reducer.updateCollapsingState(state, collapsingState) }
    }

    fun hidePromoBlock() = intent {
        reduce { reducer.setLoading(state, false) }
    }

    fun onTagClick(tagId: String) = intent {
        appNavigator.showTagScreen(tagId = TagIdModel(tag = tagId, type = TagIdModel.Type.ID))
    }

    fun onMatchClick(matchId: String) = intent {
        // Opens the match by id through the router's match screen.
        appNavigator.showMatchScreen(matchId)
    }

    /** A favourite is added (and announced) or removed by what the screen state holds. */
    fun onFavoriteClick(matchId: String, startTimeMs: Long) = intent {
        // The check uses the favourites in the state, by match id.
        if (state.favoriteMatchesInfo.any { it.matchId == matchId }) {
            removeFavoriteMatchesInfoInteractor.execute(matchId).onSuccessSuspend {
                reduce { reducer.removeFavoriteMatch(state, matchId) }
            }
        } else {
            // Saves the match's start time, which the full calendar later receives as a favourite
            // date.
            val favorite = FavoriteMatch(matchId, startTimeMs)
            saveFavoriteInteractor.execute(favorite).onSuccessSuspend {
                // Invokes the update object with this intent and this view model, so it can reduce
                // state and reach the view model's members.
                AddToFavoritesStateUpdate(this, this@AllMatchesViewModel, favorite)()
            }
        }
    }

    /** Notifications for a match: off when it is subscribed, else on. */
    fun onSubscribeClick(matchId: String) = intent {
        // Unsubscribing goes through the subscription manager as MATCH content, and the id leaves
        // the state only on success.
        if (state.subscribedMatchesIds.contains(matchId)) {
            contentSubscriptionManager.updateSubscription(matchId, ContentType.MATCH, subscribe = false)
                .onSuccessSuspend { reduce { reducer.removeSubscribedMatch(state, matchId) } }
        } else {
            // Launches enableNotifications as its own intent.
            enableNotifications(matchId)
        }
    }

    // Public, so the screen can turn notifications on directly; the id is added only after the
    // manager succeeds.
    fun enableNotifications(matchId: String) = intent {
        contentSubscriptionManager.updateSubscription(matchId, ContentType.MATCH, subscribe = true)
            .onSuccessSuspend { reduce { reducer.addSubscribedMatch(state, matchId) } }
    }

    fun onAddMatchToCalendar(match: DeviceCalendarMatch) = intent {
        // Only the match's id and start time are stored, and the state marks the match after the
        // save succeeds.
        saveMatchSavedToDeviceCalendarInteractor.execute(CalendarMatch(match.matchId, match.startTimeMs))
            .onSuccessSuspend { reduce { reducer.addMatchToCalendar(state, match.matchId) } }
    }
}

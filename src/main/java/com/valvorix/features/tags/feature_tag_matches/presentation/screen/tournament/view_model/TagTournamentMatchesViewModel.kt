/*
 * Runs a tag's tournament matches screen as an Orbit container, holding one TournamentState that
 * every step changes only through reduce. On creation it saves an ad, starts a startup chain
 * (banners, filters, share link, favorites, then the first match page) and opens three endless
 * EventMediator subscriptions. User actions such as picking a category, filter or page first
 * update state through the reducers and only then build the match request from that updated state,
 * so the request sees the new selection. Favorite changes made here are saved and published under
 * the same event keys this screen listens on, so state can also follow changes made elsewhere.
 */
package com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.matches.domain.GetFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.GetTournamentMatchesUseCase
import com.valvorix.common.common_bl.matches.domain.RemoveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.SaveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.TournamentMatchesInteractor
import com.valvorix.common.common_bl.page.domen.PageShareLinkInteractor
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.ads.AdManagerRequestModel
import com.valvorix.common.common_models.domain.ads.AdSectionType
import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.extensions.requireValue
import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.common.common_models.domain.tags.ButtonCategory
import com.valvorix.common.common_models.domain.tags.ButtonModel
import com.valvorix.common.common_models.domain.tags.TabMatchesTimeMode
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_models.domain.tags.TagTabType
import com.valvorix.common.common_ui.presentation.ui_model.matches.MatchesFilterItem
import com.valvorix.common.common_ui.presentation.ui_model.matches.match_teaser.MatchTeaserUIModel
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.result_api.flatMapSuspend
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.common.common_utils.result_api.success
import com.valvorix.core.core_ads.domain.AdsManager
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.models.MatchesData
import com.valvorix.core.core_network.models.NetworkRequestModels
import com.valvorix.features.tags.feature_tag_matches.domain.interactor.analytics.TagMatchesAnalyticsTracker
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.TagMatchesRequestMapper
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.state.TagTournamentMatchesStateBuilder
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.state.TournamentState
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.state.TournamentStateReducer
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

/**
 * tournamentJumpSeason and tournamentJumpTour are read only once, when they are handed to
 * onFiltersLoaded together with the loaded filters.
 */
internal class TagTournamentMatchesViewModel(
    private val tagId: String,
    private val argTagObjectId: String,
    private val tournamentJumpTour: Int?,
    private val tournamentJumpSeason: String?,
    private val getMatchesInteractor: TournamentMatchesInteractor,
    private val getTournamentFiltersInteractor: GetTournamentMatchesUseCase,
    private val analyticsTracker: TagMatchesAnalyticsTracker,
    private val stateReducer: TournamentStateReducer,
    private val filterStateReducer: TagTournamentMatchesStateBuilder,
    private val getMatchesIntentCreator: TagMatchesRequestMapper,
    private val getPageShareLinkInteractor: PageShareLinkInteractor,
    private val getHeaderBannerAdInteractor: GetHeaderBannerAdInteractor,
    private val getFooterBannerAdInteractor: GetFooterBannerAdInteractor,
    private val getAdsRepository: AdsManager,
    private val appNavigator: NavigationRouter,
    private val eventMediator: EventMediator,
    private val getFavoriteMatchesInfoInteractor: GetFavoriteMatchesInfoInteractor,
    private val saveFavoriteMatchesInfoInteractor: SaveFavoriteMatchesInfoInteractor,
    private val removeFavoriteMatchesInfoInteractor: RemoveFavoriteMatchesInfoInteractor,
) : ViewModel(),
    ContainerHost<TournamentState, TagTournamentMatchesSideEffect> {

    /**
     * The initial state is keyed by the tag's object id, while tagId is used only for analytics
     * and the share link.
     */
    override val container = container<TournamentState, TagTournamentMatchesSideEffect>(
        TournamentState(tagId = argTagObjectId),
        onCreate = { state -> initialize(state) }
    )

    /**
     * Tracks the calendar screen with a fixed FOOTBALL_TOURNAMENT category, whatever mode or
     * category is selected.
     */
    fun screenShown() {
        intent {
            analyticsTracker.trackCalendarScreen(
                tagId = tagId,
                tagCategory = TagCategory.FOOTBALL_TOURNAMENT
            )
        }
    }

    fun categorySelected(buttonModel: ButtonModel) {
        intent {
            reduce { filterStateReducer.selectCategory(state, buttonModel.category) }
            // Uses the reload without the empty-calendar fallback. If the user picks the calendar
            // and its first group is empty, the list stays empty instead of switching to results.
            reloadMatchesForCategorySelected()
        }
    }

    fun onFavoriteClick(match: MatchTeaserUIModel) {
        intent {
            // The branch follows the favoriteSelected flag of the model that was clicked, not a fresh
            // lookup.
            if (!match.favoriteSelected) {
                analyticsTracker.trackAddMatchToFavoritePressed()
                addToFavorites(match)
            } else {
                analyticsTracker.trackRemoveMatchFromFavoritePressed()
                removeFromFavorites(match)
            }
        }
    }

    fun onFilterSelected(item: MatchesFilterItem) {
        intent {
            reduce { filterStateReducer.selectFilter(state, item) }
            // Filter changes go through reloadMatches, so unlike category changes they can fall
            // back from an empty calendar to results.
            reloadMatches()
        }
    }

    fun reloadMatches() {
        intent {
            // The page reset has to happen before toMatchesRequest reads state, or the request
            // would keep asking for whatever page had been loaded.
            reduce { stateReducer.resetToFirstPage(state) }
            // A failure of either the first request or the results request from the fallback skips
            // applyMatches and goes to markLoading. On success, applyMatches gets whichever data
            // the fallback returned.
            getMatchesInteractor.execute(getMatchesIntentCreator.toMatchesRequest(state))
                .flatMapSuspend { matches -> changeModeAndReloadIfCalendarEmpty(matches) }
                .onSuccessSuspend { data ->
                    reduce { stateReducer.applyMatches(state, data) }
                }
                .onErrorSuspend { reduce { stateReducer.markLoading(state) } }
        }
    }

    fun onReloadRetryClick() {
        intent {
            // Filters were never loaded, so the whole startup chain runs again, including the
            // banners. Otherwise only the match list is fetched again.
            if (state.filtersState.filtersData == null) initialLoading() else reloadMatches()
        }
    }

    /**
     * Fetches a fresh fixtures link on each call rather than reading the link saved during
     * startup. If it fails, no side effect is posted.
     */
    fun share() {
        intent {
            loadFixtures()
                .onSuccessSuspend { link ->
                    postSideEffect(TagTournamentMatchesSideEffect.OpenShareDialog(link))
                }
        }
    }

    fun onMatchBettingOddsClick() {
        intent {
            // Opens the photo screen with a fixed address. Neither state nor analytics is
            // involved.
            appNavigator.showPhotoScreen("https://follow.news-portal.example/default_native_ads?creative_id=odds")
        }
    }

    fun openMatch(id: String) {
        intent {
            // Passes the match id through unchanged to the match screen.
            appNavigator.showMatchScreen(matchId = id)
        }
    }

    fun loadMoreMatches() {
        intent {
            // nextPage runs before the request is built, so the request asks for the page after
            // the last one loaded.
            reduce { stateReducer.nextPage(state) }
            getMatchesInteractor.execute(getMatchesIntentCreator.toMatchesRequest(state))
                .onSuccessSuspend { data ->
                    reduce { stateReducer.applyMatches(state, data) }
                }
                .onErrorSuspend { reduce { stateReducer.withLoadMoreError(state) } }
        }
    }

    fun onLoadMoreRetryClick(id: String) {
        intent {
            // Runs loadMoreMatches again, which calls nextPage again before requesting.
            loadMoreMatches()
        }
    }

    fun adClick(adUnitId: String) {
        intent {
            // Only forwards the ad unit id to analytics. State is not touched.
            analyticsTracker.onAdClick(adUnitId)
        }
    }

    fun adShown(adUnitId: String) {
        intent {
            analyticsTracker.onAdShown(adUnitId)
        }
    }

    private fun initialize(state: TournamentState) {
        // Each helper launches its own intent, so these calls return without waiting on each
        // other. The three subscriptions after initialLoading keep running.
        createAd()
        initialLoading()
        collectCalendarTourEvents()
        subscribeOnMatchFavoriteAdded()
        subscribeOnMatchFavoriteRemoved()
    }

    private fun createAd() {
        intent {
            // Whatever saveAd returns for the TAGS section is kept in state as adModel.
            val ad = getAdsRepository.saveAd(AdManagerRequestModel(AdSectionType.TAGS))
            reduce { state.copy(adModel = ad) }
        }
    }

    /**
     * The tournament header publishes the tour to open. Other events are ignored; the tour is
     * written to state before the reload.
     */
    private fun collectCalendarTourEvents() {
        intent {
            eventMediator.observe("open_calendar_tour").collect { event ->
                if (event is BooleanEvent) {
                    // A value that is not an Int sets selectedTourNumber to null rather than
                    // skipping the event.
                    reduce { state.copy(filtersState = state.filtersState.copy(selectedTourNumber = event.value as? Int)) }
                    reloadMatches()
                }
            }
        }
    }

    /**
     * collect does not return, so this intent stays active for as long as the container does. An
     * added event carries the saved FavoriteMatch, a removed one the bare match id.
     */
    private fun subscribeOnMatchFavoriteAdded() {
        intent {
            eventMediator.observe("match_added_to_favorite").collect { event ->
                if (event is BooleanEvent) {
                    // The event value must be a FavoriteMatch. Any other non-null type makes the
                    // cast throw inside this collector.
                    reduce { stateReducer.addFavoriteMatchId(state, (event.value.requireValue() as FavoriteMatch).matchId) }
                }
            }
        }
    }

    private fun subscribeOnMatchFavoriteRemoved() {
        intent {
            eventMediator.observe("match_removed_from_favorite").collect { event ->
                if (event is BooleanEvent) {
                    // A removed event must carry a String match id. Otherwise the cast throws.
                    reduce { stateReducer.removeFavoriteMatchId(state, event.value.requireValue() as String) }
                }
            }
        }
    }

    /**
     * The banners are loaded first; a missing banner only leaves its slot empty. The filter, share
     * link and favorites steps are chained, so they are in state before reloadMatches builds its
     * request, and a failure at any of them ends in the error state with no matches requested.
     */
    private fun initialLoading() {
        intent {
            // The page is reset before anything else, so the reloadMatches at the end of the chain
            // starts from the first page.
            reduce { stateReducer.resetToFirstPage(state) }
            // Banner results are not chained, so a failed header or footer banner is dropped and
            // the filter chain still runs.
            getHeaderBannerAdInteractor.execute()
                .onSuccessSuspend { banner -> reduce { stateReducer.updateHeaderBannerAd(state, banner) } }
            getFooterBannerAdInteractor.execute()
                .onSuccessSuspend { banner -> reduce { stateReducer.updateFooterBannerAd(state, banner) } }
            // Filters are looked up by argTagObjectId, while the share link uses tagId.
            getTournamentFiltersInteractor(argTagObjectId)
                .onSuccessSuspend { filters ->
                    reduce { filterStateReducer.onFiltersLoaded(state, filters, tournamentJumpSeason, tournamentJumpTour) }
                }
                .flatMapSuspend { loadFixtures() }
                .onSuccessSuspend { link -> reduce { stateReducer.setShareLink(state, link) } }
                .flatMapSuspend { getFavoriteMatchesInfoInteractor.execute() }
                .onSuccessSuspend { favorites -> reduce { stateReducer.updateFavoriteMatches(state, favorites) } }
                .onSuccessSuspend { reloadMatches() }
                .onErrorSuspend { reduce { stateReducer.markLoading(state) } }
        }
    }

    private fun reloadMatchesForCategorySelected() {
        intent {
            reduce { stateReducer.resetToFirstPage(state) }
            // Same request and result handling as reloadMatches, but the response is applied as
            // is, with no switch to results.
            getMatchesInteractor.execute(getMatchesIntentCreator.toMatchesRequest(state))
                .onSuccessSuspend { data ->
                    reduce { stateReducer.applyMatches(state, data) }
                }
                .onErrorSuspend { reduce { stateReducer.markLoading(state) } }
        }
    }

    /**
     * The same FavoriteMatch is saved and then sent as the event's data. State and event change
     * only on success, so a failed save leaves the favorite toggle as it was.
     */
    private suspend fun addToFavorites(
        match: MatchTeaserUIModel
    ) {
        intent {
            // The saved entry keeps only the match id and its time from the teaser model.
            val favoriteMatch = FavoriteMatch(matchId = match.matchId, timeMs = match.timeMs)
            saveFavoriteMatchesInfoInteractor.execute(favoriteMatch).onSuccessSuspend {
                reduce { stateReducer.addFavoriteMatchId(state, match.matchId) }
                eventMediator.publish(BooleanEvent("match_added_to_favorite", favoriteMatch))
            }
        }
    }

    private suspend fun removeFromFavorites(match: MatchTeaserUIModel) {
        intent {
            // Removal is keyed by match id alone, and the same id is what the published event
            // carries.
            removeFavoriteMatchesInfoInteractor.execute(match.matchId).onSuccessSuspend {
                reduce { stateReducer.removeFavoriteMatchId(state, match.matchId) }
                eventMediator.publish(BooleanEvent("match_removed_from_favorite", match.matchId))
            }
        }
    }

    /**
     * The link always targets the FIXTURES tab of tagId, whatever mode is selected. Both share and
     * the startup chain use it.
     */
    private suspend fun loadFixtures() = getPageShareLinkInteractor.execute(
        NetworkRequestModels.TagShareLinkRequest(
            tagId,
            TagTabType.FIXTURES,
        )
    )

    // In calendar mode with an empty first group, switches to results and loads them instead.
    private suspend fun SimpleSyntax<TournamentState, TagTournamentMatchesSideEffect>.changeModeAndReloadIfCalendarEmpty(
        matchesData: MatchesData,
    ): Result2<MatchesData> {
        // Any mode other than CALENDAR returns the first response untouched.
        if (state.filtersState.selectedMode != TabMatchesTimeMode.CALENDAR) return success(matchesData)
        // Only the first season group is checked. With seasons [ {matches: []}, {matches: [m1]} ],
        // group is the empty one, so the screen still switches to results.
        val group = matchesData.seasons.firstOrNull()
        if (group?.matches?.isNotEmpty() == true) return success(matchesData)
        // The category changes before the second request is built, so toMatchesRequest sees
        // RESULTS. This new selection stays in state even if that request fails.
        reduce { applyResultsCategory(state) }
        return getMatchesInteractor.execute(getMatchesIntentCreator.toMatchesRequest(state))
    }

    private fun applyResultsCategory(state: TournamentState): TournamentState {
        // Changes only the category, through the same reducer call the category buttons use.
        return filterStateReducer.selectCategory(state, ButtonCategory.RESULTS)
    }
}

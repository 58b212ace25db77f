package com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.matches.domain.GetFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.GetMatchesInteractor
import com.valvorix.common.common_bl.matches.domain.GetTournamentMatchesUseCase
import com.valvorix.common.common_bl.matches.domain.RemoveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.SaveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.page.domen.PageShareLinkInteractor
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.ads.AdManagerRequestModel
import com.valvorix.common.common_models.domain.ads.AdSectionType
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

class TagTournamentMatchesViewModel(
    private val tagId: String,
    private val tagObjectId: String,
    private val tournamentId: Int?,
    private val tagTitle: String?,
    private val getMatchesInteractor: GetMatchesInteractor,
    private val getTournamentFiltersInteractor: GetTournamentMatchesUseCase,
    private val analyticsTracker: TagMatchesAnalyticsTracker,
    private val screenStateReducer: TournamentStateReducer,
    private val filterStateReducer: TagTournamentMatchesStateBuilder,
    private val getMatchesIntentCreator: TagMatchesRequestMapper,
    private val getPageShareLinkInteractor: PageShareLinkInteractor,
    private val getHeaderBannerAdInteractor: GetHeaderBannerAdInteractor,
    private val getFooterBannerAdInteractor: GetFooterBannerAdInteractor,
    private val adsManager: AdsManager,
    private val navigator: NavigationRouter,
    private val eventMediator: EventMediator,
    private val getFavoriteMatchesInfoInteractor: GetFavoriteMatchesInfoInteractor,
    private val saveFavoriteMatchesInfoInteractor: SaveFavoriteMatchesInfoInteractor,
    private val removeFavoriteMatchesInfoInteractor: RemoveFavoriteMatchesInfoInteractor,
) : ViewModel(),
    ContainerHost<TournamentState, TagTournamentMatchesSideEffect> {

    /**
     * The initial state is keyed by tagObjectId, while tagId is used only for analytics and the
     * share link.
     */
    override val container = container<TournamentState, TagTournamentMatchesSideEffect>(
        TournamentState(tagId = tagObjectId),
        onCreate = { state -> initialize(state) }
    )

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
            reloadMatchesForCategorySelected()
        }
    }

    fun onFavoriteClick(match: MatchTeaserUIModel) {
        intent {
            // The branch follows the isInFavorite flag of the model that was clicked, not a fresh
            // lookup.
            if (!match.isInFavorite) {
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
            reloadMatches()
        }
    }

    fun reloadMatches() {
        intent {
            reduce { screenStateReducer.resetToFirstPage(state) }
            // The request is built after resetToFirstPage, so a reload always asks for the first
            // page with the current filters.
            getMatchesInteractor.execute(getMatchesIntentCreator.toMatchesRequest(state))
                .flatMapSuspend { matches -> changeModeAndReloadIfCalendarEmpty(matches) }
                .onSuccessSuspend { data ->
                    reduce { screenStateReducer.onMatchesSuccess(state, data) }
                    reduceFooterAd(state)
                }
                .onErrorSuspend { error -> reduce { screenStateReducer.onMatchesError(state, error) } }
        }
    }

    fun onReloadRetryClick() {
        intent {
            // With no date selected, the whole startup chain runs again, including the banners and
            // filter widgets. Otherwise only the match list is fetched again.
            if (state.filterState.selectedDate == null) initialLoading() else reloadMatches()
        }
    }

    fun share() {
        intent {
            // Nothing is posted when the link request fails, so no share dialog opens.
            loadFixtures()
                .onSuccessSuspend { link ->
                    postSideEffect(TagTournamentMatchesSideEffect.OpenShareDialog(link))
                }
        }
    }

    fun onMatchBettingOddsClick() {
        intent {
            navigator.showPhotoScreen(url = "https://follow.news-portal.example/default_native_ads?creative_id=odds")
        }
    }

    fun openMatch(id: String) {
        intent {
            navigator.showMatchScreen(matchId = id)
        }
    }

    fun loadMoreMatches() {
        intent {
            // The page is advanced before the request is built, so the request asks for the next
            // page.
            reduce { screenStateReducer.nextPage(state) }
            getMatchesInteractor.execute(getMatchesIntentCreator.toMatchesRequest(state))
                .onSuccessSuspend { data ->
                    reduce { screenStateReducer.onLoadMoreSuccess(state, data) }
                }
                .onErrorSuspend { error -> reduce { screenStateReducer.onLoadMoreError(state, error) } }
        }
    }

    fun onLoadMoreRetryClick(id: String) {
        intent {
            loadMoreMatches()
        }
    }

    fun adClick(adUnitId: String) {
        intent {
            analyticsTracker.onAdClick(adUnitId)
        }
    }

    fun adShown(adUnitId: String) {
        intent {
            analyticsTracker.onAdShown(adUnitId)
        }
    }

    /**
     * Each call starts its own intent, so the ad, the initial load and the event subscriptions run
     * independently rather than one after another.
     */
    private fun initialize(state: TournamentState) {
        createAd()
        initialLoading()
        collectCalendarTourEvents()
        subscribeOnMatchFavoriteAdded()
        subscribeOnMatchFavoriteRemoved()
    }

    private fun createAd() {
        intent {
            val ad = adsManager.saveAd(AdManagerRequestModel(sectionType = AdSectionType.TAGS))
            // The saved ad is kept in state so the screen can show it alongside the matches.
            reduce { state.copy(adItem = ad) }
        }
    }

    private fun collectCalendarTourEvents() {
        intent {
            eventMediator.observe<TagCategory>("open_calendar_tour")
                .collect { tag -> navigator.showTagTeamMatchesScreen(tag) }
        }
    }

    /**
     * collect does not return, so this intent stays active for as long as the container does.
     */
    private fun subscribeOnMatchFavoriteAdded() {
        intent {
            eventMediator.observe<MatchFavoriteModel>("match_added_to_favorite").collect { data ->
                val newState = reduceFavoriteAdded(state, data)
                reduce {
                    state.copy(matches = newState.first, calendarMatches = newState.second)
                }
            }
        }
    }

    private fun subscribeOnMatchFavoriteRemoved() {
        intent {
            eventMediator.observe<MatchFavoriteModel>("match_removed_from_favorite").collect { data ->
                val newState = reduceFavoriteRemoved(state, data)
                reduce {
                    state.copy(matches = newState.first, calendarMatches = newState.second)
                }
            }
        }
    }

    /**
     * Each step is chained to the one before it, so the filter, stage and date widgets are in
     * state before reloadMatches builds its request. A failure at any step, including a banner,
     * ends the chain in onMatchesError and no matches are requested.
     */
    private fun initialLoading() {
        intent {
            reduce { screenStateReducer.resetToFirstPage(state) }
            getHeaderBannerAdInteractor.execute()
                .onSuccessSuspend { banner ->
                    reduce { state.copy(headerBanner = banner) }
                }
                .flatMapSuspend {
                    getTournamentFiltersInteractor.getTagTournamentMatchesData(
                        request = WidgetRequestModel(
                            objectItemId = tagObjectId,
                            widgetId = TagMatchesWidgetId.FILTERS,
                        )
                    )
                }
                .onSuccessSuspend { tabs ->
                    reduce { filterStateReducer.onTabsLoaded(state, tabs) }
                }
                .flatMapSuspend {
                    getTournamentFiltersInteractor.getTagTournamentMatchesData(
                        request = WidgetRequestModel(
                            objectItemId = tagObjectId,
                            widgetId = TagMatchesWidgetId.STAGES,
                        )
                    )
                }
                .onSuccessSuspend { matchesFilters ->
                    reduce { filterStateReducer.setFilterItems(state, matchesFilters) }
                }
                .flatMapSuspend {
                    getTournamentFiltersInteractor.getTagTournamentMatchesData(
                        request = WidgetRequestModel(
                            objectItemId = tagObjectId,
                            widgetId = TagMatchesWidgetId.OPTION_DATES,
                        )
                    )
                }
                .onSuccessSuspend { optionDates ->
                    reduce { filterStateReducer.setDateOptions(state, optionDates) }
                }
                .flatMapSuspend {
                    // The matches are loaded only after the footer banner request, because
                    // reloadMatches is the last link of this chain.
                    getFooterBannerAdInteractor.execute(AdSectionType.TAGS.value)
                }
                .onSuccessSuspend { banner ->
                    reduce { state.copy(footerBanner = banner) }
                }
                .onSuccessSuspend { reloadMatches() }
                .onErrorSuspend { error -> reduce { screenStateReducer.onMatchesError(state, error) } }
        }
    }

    /**
     * Unlike reloadMatches, this skips the empty-calendar fallback, so a category the user picked
     * is never swapped for results here. It also leaves the footer ad alone.
     */
    private fun reloadMatchesForCategorySelected() {
        intent {
            reduce { screenStateReducer.resetToFirstPage(state) }
            getMatchesInteractor.execute(getMatchesIntentCreator.toMatchesRequest(state))
                .onSuccessSuspend { data ->
                    reduce { screenStateReducer.onMatchesSuccess(state, data) }
                }
                .onErrorSuspend { error -> reduce { screenStateReducer.onMatchesError(state, error) } }
        }
    }

    private suspend fun addToFavorites(
        match: MatchTeaserUIModel
    ) {
        intent {
            // State changes only on success, so a failed save leaves the favorite toggle as it
            // was.
            saveFavoriteMatchesInfoInteractor.execute(match.matchId).onSuccessSuspend {
                reduce { reduceAddToFavoritesSuccess(match) }
            }
        }
    }

    private suspend fun removeFromFavorites(match: MatchTeaserUIModel) {
        intent {
            removeFavoriteMatchesInfoInteractor.execute(match.matchId).onSuccessSuspend {
                reduce { reduceRemovedFavorite(match) }
            }
        }
    }

    /**
     * The share link is always built for the FIXTURES tab, whatever category is selected.
     */
    private suspend fun loadFixtures() = getPageShareLinkInteractor.execute(
        NetworkRequestModels.ShareLinkRequest(
            tagId,
            TagTabType.FIXTURES,
        )
    )

    // In calendar mode with an empty first group, switches to results and loads them instead.
    private suspend fun SimpleSyntax<TournamentState, TagTournamentMatchesSideEffect>.changeModeAndReloadIfCalendarEmpty(
        matchesData: MatchesData,
    ): Result2<MatchesData> {
        // Non-calendar modes return the first response unchanged, so the results fallback below
        // applies only to the calendar view.
        if (state.filterState.timeMode != TabMatchesTimeMode.CALENDAR) return success(matchesData)
        val group = matchesData.groups.firstOrNull()
        // A missing first group and a group with no matches are both treated as an empty calendar.
        if (group?.matches?.isNotEmpty() == true) return success(matchesData)
        // The category must be switched before the request is built, because toMatchesRequest
        // reads it from state. The second request then loads results instead of the calendar.
        reduce { applyResultsCategory(state) }
        // This response replaces the calendar one. If it fails, the error reaches onMatchesError
        // in reloadMatches, even though the category has already changed to results.
        return getMatchesInteractor.execute(getMatchesIntentCreator.toMatchesRequest(state))
    }

    private fun applyResultsCategory(state: TournamentState): TournamentState {
        return filterStateReducer.selectCategory(state, ButtonCategory.RESULTS)
    }
}

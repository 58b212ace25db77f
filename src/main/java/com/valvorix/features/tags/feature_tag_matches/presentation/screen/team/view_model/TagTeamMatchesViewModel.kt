/*
 * Drives a screen of matches for one tag, built on an Orbit container whose state is
 * TagTeamMatchesScreenState and whose side effect is LinkAction. On start it saves an ad, loads
 * the header and footer banners, then chains team filters, a share link and favorites before it
 * loads matches. Most state changes are delegated to the two reducer objects, and the view model
 * only sets the order of the calls. Match requests are always built from the current state by the
 * request mapper, so the filter and category handlers reduce first and reload second. Favorites
 * stay in sync through EventMediator: after a successful save or removal this class publishes a
 * keyed event, and it subscribes to the same keys to update its own state.
 */
package com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.matches.domain.GetFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.GetMatchesInteractor
import com.valvorix.common.common_bl.matches.domain.GetTeamFiltersInteractor
import com.valvorix.common.common_bl.matches.domain.RemoveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.SaveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.page.domen.PageShareLinkInteractor
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.extensions.requireValue
import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.common.common_models.domain.ads.AdManagerRequestModel
import com.valvorix.common.common_models.domain.ads.AdSectionType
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
import com.valvorix.core.core_ads.domain.AdsManager
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.models.NetworkRequestModels
import com.valvorix.features.tags.feature_tag_matches.domain.interactor.analytics.TagMatchesAnalyticsTracker
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.LinkAction
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.TagMatchesRequestMapper
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.state.TabMatchResult
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.state.TagTeamMatchesStateProvider
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.state.TagTeamMatchesFiltersState
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.state.TagTeamMatchesScreenState
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.state.TeamMatchesStateReducer
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

/**
 * The first four constructor arguments only seed filtersState. tagId is used for share links and
 * analytics, while tagObjectId goes into the initial state and is the key for the filter request.
 */
internal class TagTeamMatchesViewModel(
    mode: TabMatchesTimeMode?,
    startConfigTournamentId: String?,
    startConfigSeasonName: String?,
    matchResult: TabMatchResult,
    private val tagId: String,
    private val tagObjectId: String,
    private val getMatchesInteractor: GetMatchesInteractor,
    private val getTeamFiltersInteractor: GetTeamFiltersInteractor,
    private val analyticsTracker: TagMatchesAnalyticsTracker,
    private val screenStateReducer: TagTeamMatchesStateProvider,
    private val filterStateReducer: TeamMatchesStateReducer,
    private val getMatchesIntentCreator: TagMatchesRequestMapper,
    private val getPageShareLinkInteractor: PageShareLinkInteractor,
    private val getHeaderBannerAdInteractor: GetHeaderBannerAdInteractor,
    private val getFooterBannerAdInteractor: GetFooterBannerAdInteractor,
    private val adsManager: AdsManager,
    private val navigator: NavigationRouter,
    private val getFavoriteMatchesInfoInteractor: GetFavoriteMatchesInfoInteractor,
    private val saveFavoriteMatchesInfoInteractor: SaveFavoriteMatchesInfoInteractor,
    private val removeFavoriteMatchesInfoInteractor: RemoveFavoriteMatchesInfoInteractor,
    private val eventMediator: EventMediator
) : ViewModel(), ContainerHost<TagTeamMatchesScreenState, LinkAction> {

    /**
     * A null start tournament or season becomes an empty string here.
     */
    private val filtersState: TagTeamMatchesFiltersState = TagTeamMatchesFiltersState(
        selectedTournamentId = startConfigTournamentId.orEmpty(),
        selectedTeamSeasonName = startConfigSeasonName.orEmpty(),
        externallySelectedMode = mode,
        tabMatchResultFilter = matchResult
    )
    /**
     * Each call in the start-up block launches its own intent and returns at once, so the ad, the
     * loading chain and the two subscriptions run side by side rather than one after another.
     */
    override val container: Container<TagTeamMatchesScreenState, LinkAction> =
        container(TagTeamMatchesScreenState(objectId = tagObjectId, filtersState = filtersState)) {
            createAd()
            initialLoading()
            subscribeOnMatchFavoriteAdded()
            subscribeOnMatchFavoriteRemoved()
        }

    private fun createAd() = intent {
        // The result of saveAd is cast to a nullable ListItem. Null stores no ad, and a value of
        // any other type makes the cast throw inside this intent.
        val adModel = adsManager.saveAd(
            AdManagerRequestModel(AdSectionType.TAGS)
        ) as ListItem?
        reduce { state.copy(adModel = adModel) }
    }

    /**
     * The banners are loaded first; a missing banner only leaves its slot empty. The other steps
     * run only if every earlier one succeeded, so the first failure skips the rest and ends up in
     * the error handler below. Matches are requested last, because the request is built from state
     * that the filter step fills in.
     */
    private fun initialLoading() = intent {
        // The screen is marked as loading before any request, so the banners and filters arrive
        // into a loading state.
        reduce { screenStateReducer.startInitialLoading(state) }
        getHeaderBannerAdInteractor.execute()
            .onSuccessSuspend { headerBanner ->
                reduce {
                    screenStateReducer.applyHeaderBanner(state, headerBanner)
                }
            }
        // The banner results are not chained to the filter chain below, so their errors never
        // reach applyLoadingError.
        getFooterBannerAdInteractor.execute()
            .onSuccessSuspend { footerBanner ->
                reduce {
                    screenStateReducer.applyFooterBanner(state, footerBanner)
                }
            }
        getTeamFiltersInteractor.execute(tagObjectId)
            .onSuccessSuspend { filtersMenuData ->
                reduce {
                    filterStateReducer.onFiltersDataLoaded(state, filtersMenuData)
                }
            }
            .flatMapSuspend {
                // From here on, the value passed along is the share link; the filters result is
                // dropped after its reduce.
                fetchFixtures()
            }
            .onSuccessSuspend { shareLink ->
                reduce {
                    screenStateReducer.applyShareLink(state, shareLink)
                }
            }
            .flatMapSuspend {
                // Favorites are fetched only after the share link succeeded, and they are applied
                // through applyMatchesUpdate before any matches are loaded.
                getFavoriteMatchesInfoInteractor.execute()
            }.onSuccessSuspend { favorites ->
                reduce {
                    screenStateReducer.applyMatchesUpdate(state, favorites)
                }
            }.onSuccessSuspend {
                // reloadMatches launches a separate intent that this chain does not wait for. It
                // marks loading again and builds its request from the state that the filter step
                // filled in.
                reloadMatches()
            }.onErrorSuspend { throwable ->
                reduce {
                    // Any failure from filters through favorites ends here, including the share
                    // link, which matches do not need. If the filters failed they stay unset, and
                    // the retry handler reloads the whole screen.
                    screenStateReducer.applyLoadingError(state, throwable)
                }
            }
    }

    /**
     * Requests the share link for this tag's FIXTURES tab; initialLoading stores the result as the
     * shareLink.
     */
    private suspend fun fetchFixtures() =
        getPageShareLinkInteractor.execute(
            NetworkRequestModels.TagShareLinkRequest(tagId, TagTabType.FIXTURES)
        )

    /**
     * The match leaves the screen's favorites only after the interactor succeeds. On failure, the
     * state is left as it was and no event is sent. The event's value is the bare match id.
     */
    private suspend fun removeFromFavorites(match: MatchTeaserUIModel) = intent {
        // Removal is keyed by the match id only; unlike addToFavorites, it does not need the
        // teaser's time.
        val result = removeFavoriteMatchesInfoInteractor.execute(match.matchId)
        result.onSuccessSuspend {
            reduce {
                screenStateReducer.onMatchRemovedFromFavorite(state, matchId = match.matchId)
            }
            // This key must match the one observed in subscribeOnMatchFavoriteRemoved, so that
            // listeners drop the same id.
            eventMediator.publish(BooleanEvent("match_removed_from_favorite", match.matchId))
        }
    }

    /**
     * collect suspends for as long as the flow keeps emitting, so this intent stays active to
     * receive events. Events other than BooleanEvent are ignored; an added event carries the saved
     * FavoriteMatch, a removed one the bare match id.
     */
    private fun subscribeOnMatchFavoriteAdded() = intent {
        eventMediator.observe("match_added_to_favorite")
            .collect { event ->
                if (event is BooleanEvent) {
                    reduce {
                        // The cast throws if an added event carries anything other than a
                        // FavoriteMatch; only its matchId reaches the reducer.
                        screenStateReducer.onMatchAddedToFavorite(state, (event.value.requireValue() as FavoriteMatch).matchId)
                    }
                }
            }
    }

    private fun subscribeOnMatchFavoriteRemoved() = intent {
        eventMediator.observe("match_removed_from_favorite")
            .collect { event ->
                if (event is BooleanEvent) {
                    reduce {
                        // Here the value must be a String, because removeFromFavorites publishes
                        // the id itself.
                        screenStateReducer.onMatchRemovedFromFavorite(state, event.value.requireValue() as String)
                    }
                }
            }
    }

    /**
     * The same FavoriteMatch is saved first and then sent as the event's data. The state and the
     * event change only after a successful save; the event follows the reduce.
     */
    private suspend fun addToFavorites(match: MatchTeaserUIModel) = intent {
        // The teaser's time is stored with the id, so the saved favorite carries both.
        val favoriteMatch = FavoriteMatch(matchId = match.matchId, timeMs = match.timeMs)
        saveFavoriteMatchesInfoInteractor.execute(favoriteMatch).onSuccessSuspend {
            reduce {
                screenStateReducer.onMatchAddedToFavorite(
                    state = state,
                    matchId = match.matchId
                )
            }
            // Publishing the whole FavoriteMatch lets subscribeOnMatchFavoriteAdded read its
            // matchId.
            eventMediator.publish(BooleanEvent("match_added_to_favorite", favoriteMatch))
        }
    }

    /**
     * Works as a toggle: whether the id is in favoriteMatchesIds in the current state decides
     * removal or addition.
     */
    fun onFavoriteClick(match: MatchTeaserUIModel) = intent {
        // The check reads the state at the moment this intent runs. The state changes only later,
        // after the interactor in the chosen branch succeeds.
        if (filterStateReducer.isMatchFavorite(state, match.matchId)) {
            removeFromFavorites(match)
        } else {
            addToFavorites(match)
        }
    }

    fun onFilterSelected(item: MatchesFilterItem) = intent {
        // The selection is reduced before reloadMatches, so the new request is built with it.
        reduce {
            filterStateReducer.onFilterItemSelected(state, item)
        }
        reloadMatches()
    }

    fun onLoadMoreRetryClick(id: String) = intent {
        // A retry repeats loadMoreMatches, which builds its request from the current state.
        loadMoreMatches()
    }

    fun onMatchBettingOddsClick() = intent {
        // Opens a fixed link through showPhotoScreen; nothing from a match is passed.
        navigator.showPhotoScreen("https://ads.example/default_native_ads?creative_id=odds")
    }

    fun onReloadRetryClick() = intent {
        // Filters were never loaded, so the whole screen has to be loaded again
        if (state.filtersState.filtersData == null) {
            initialLoading()
        } else {
            // When filters are present, only the match list is requested again; the banners, share
            // link and favorites keep their values.
            reloadMatches()
        }
    }

    fun openMatch(id: String) = intent {
        navigator.showMatchScreen(id)
    }

    fun reloadMatches() = intent {
        // Every reload reuses startInitialLoading, so a filter change shows the same loading state
        // as the first load.
        reduce {
            screenStateReducer.startInitialLoading(
                state = state
            )
        }
        // The request is built after the reduce above, from state that already holds the current
        // filters.
        val request = getMatchesIntentCreator.toTeamMatchesRequest(state)
        getMatchesInteractor.execute(request)
            .onSuccessSuspend { matches ->
                reduce {
                    // replaceMatches drops the previous list, whereas loadMoreMatches appends
                    // through appendMatches.
                    screenStateReducer.replaceMatches(
                        state = state,
                        data = matches
                    )
                }
            }
            .onErrorSuspend { throwable ->
                reduce {
                    // Reload failures go to reduceReloadFailure and load-more failures go to
                    // reduceLoadFailure, which keeps the two retry paths apart.
                    screenStateReducer.reduceReloadFailure(
                        state = state,
                        throwable = throwable
                    )
                }
            }
    }

    fun loadMoreMatches() = intent {
        reduce {
            // startLoadingMore runs before the request is built, so anything it changes in state
            // becomes part of the request.
            screenStateReducer.startLoadingMore(state)
        }
        val request = getMatchesIntentCreator.toTeamMatchesRequest(state)
        getMatchesInteractor.execute(request)
            .onSuccessSuspend { matches ->
                reduce {
                    // The new matches are added after the existing ones instead of replacing them.
                    screenStateReducer.appendMatches(
                        state = state,
                        newMatches = matches
                    )
                }
            }
            .onErrorSuspend { throwable ->
                reduce {
                    screenStateReducer.reduceLoadFailure(
                        state = state,
                        throwable = throwable
                    )
                }
            }
    }

    fun screenShown() = intent {
        // The tag category is fixed to FOOTBALL_TEAM for every tag shown here.
        analyticsTracker.trackCalendarScreen(
            tagId = tagId,
            tagCategory = TagCategory.FOOTBALL_TEAM
        )
    }

    fun share() = intent {
        // An empty shareLink posts no side effect; a non-empty one is handed to the UI as
        // LinkAction.OpenLink.
        state.shareLink.takeIf { it.isNotEmpty() }?.let {
            postSideEffect(LinkAction.OpenLink(it))
        }
    }

    fun adClick(adUnitId: String) = intent {
        // Both ad callbacks only forward the unit id to analytics and leave the state untouched.
        analyticsTracker.onAdClick(adUnitId)
    }

    fun adShown(adUnitId: String) = intent {
        analyticsTracker.onAdShown(adUnitId)
    }

    fun categorySelected(buttonModel: ButtonModel) = intent {
        reduce {
            // Only the button's category reaches the reducer; matches are then reloaded from the
            // updated state.
            filterStateReducer.onCategorySelected(state, buttonModel.category)
        }
        reloadMatches()
    }
}

/*
 * Drives a club's matches and standings screen through an Orbit MVI container: each handler runs
 * an intent that updates ClubMatchesScreenState through the reducers and may call an interactor or
 * the navigator. On creation the container sets up the hint flag and the banner, starts several
 * EventMediator subscriptions and runs initialLoading. initialLoading fetches team filters and
 * seasons together, then calls reloadData. reloadData branches on the selected mode: TABLE goes
 * through reloadTable into a season or tournament table request, and any other mode builds a
 * matches request from the whole state. Favourite ids and unread discussions arrive both from
 * local calls and from mediator events, so several concurrent intents can change the same state.
 */
package com.valvorix.features.clubs.club_matches.presentation.screen.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor
import com.valvorix.common.common_bl.matches.domain.GetFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.GetMatchesInteractor
import com.valvorix.common.common_bl.matches.domain.GetTeamFiltersInteractor
import com.valvorix.common.common_bl.matches.domain.RemoveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.SaveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.page.domen.PageShareLinkInteractor
import com.valvorix.common.common_bl.settings.domain.CheckShouldShowTableHintInteractor
import com.valvorix.common.common_bl.settings.domain.SaveTableHintIsShownInteractor
import com.valvorix.common.common_bl.settings.domain.SetNeverShowTableHintInteractor
import com.valvorix.common.common_bl.table.domen.team.GetTeamTableInteractor
import com.valvorix.common.common_bl.table.domen.tournament.GetTournamentTableInteractor
import com.valvorix.common.common_bl.teams.domain.GetTeamSeasonsAndTournamentsInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.common.common_models.domain.ads.AdManagerRequestModel
import com.valvorix.common.common_models.domain.ads.AdSectionType
import com.valvorix.common.common_models.domain.season.NamedIdModel
import com.valvorix.common.common_models.domain.season.SeasonOfTournamentShortModel
import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.common.common_models.domain.tags.ButtonModel
import com.valvorix.common.common_models.domain.tags.TabMatchesTimeMode
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_models.domain.tags.TagIdModel
import com.valvorix.common.common_models.domain.tags.TagTabType
import com.valvorix.common.common_ui.presentation.ui_model.matches.MatchesFilterItem
import com.valvorix.common.common_ui.presentation.ui_model.matches.match_teaser.MatchTeaserUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TableClickableValueModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TableFilterOption
import com.valvorix.common.common_ui.presentation.ui_model.table.TableItem
import com.valvorix.features.clubs.club_matches.presentation.screen.ClubMatchesScreenSideEffect
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.extension.launchInScope
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onReadySuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.common.common_utils.result_api.zipResultsSuspend
import com.valvorix.common.common_utils.screens_counter.ScreensCounter
import com.valvorix.core.core_ads.domain.AdsManager
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.models.NetworkRequestModels
import com.valvorix.features.clubs.club_matches.domain.analytics.ClubMatchesAnalytics
import com.valvorix.features.clubs.club_matches.presentation.models.ClubMatchesMode
import com.valvorix.features.clubs.club_matches.presentation.screen.ClubMatchesScreenStateMapper
import com.valvorix.features.clubs.club_matches.presentation.screen.state.ClubMatchesFilterReducer
import com.valvorix.features.clubs.club_matches.presentation.screen.state.ClubMatchesScreenState
import com.valvorix.features.clubs.club_matches.presentation.screen.state.ClubMatchesStateReducer
import com.valvorix.features.clubs.club_matches.presentation.screen.state.SeasonSelectionStateReducer
import com.valvorix.features.clubs.club_matches.presentation.screen.state.TableStateReducer
import com.valvorix.features.clubs.club_matches.presentation.screen.state.TeamMatchesFiltersState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

/**
 * tagId is used for share links and analytics. tagObjectId is the id for the filter requests and
 * is stored in state as objectId, which the season table request later reads back. startMode seeds
 * both the requested and the selected mode.
 */
internal class ClubMatchesViewModel(
    private val tagId: String,
    private val tagObjectId: String,
    private val startMode: ClubMatchesMode,
    private val getTeamTableInteractor: GetTeamTableInteractor,
    private val getTeamSeasonsAndTournamentsInteractor: GetTeamSeasonsAndTournamentsInteractor,
    private val getTournamentTableInteractor: GetTournamentTableInteractor,
    private val getMatchesInteractor: GetMatchesInteractor,
    private val getTeamFiltersInteractor: GetTeamFiltersInteractor,
    private val analyticsTracker: ClubMatchesAnalytics,
    private val screenStateReducer: ClubMatchesStateReducer,
    private val tableStateReducer: TableStateReducer,
    private val filterStateReducer: ClubMatchesFilterReducer,
    private val filterStateSynchronizer: SeasonSelectionStateReducer,
    private val getMatchesIntentCreator: ClubMatchesScreenStateMapper,
    private val getPageShareLinkInteractor: PageShareLinkInteractor,
    private val getUnreadDiscussionsCountInteractor: GetUnreadDiscussionsCountInteractor,
    private val getCurrentUserIdInteractor: GetCurrentUserIdInteractor,
    private val getHeaderBannerAdInteractor: GetHeaderBannerAdInteractor,
    private val getFooterBannerAdInteractor: GetFooterBannerAdInteractor,
    private val eventMediator: EventMediator,
    private val adsManager: AdsManager,
    private val navigator: NavigationRouter,
    private val screensCounter: ScreensCounter,
    private val getFavoriteMatchesInfoInteractor: GetFavoriteMatchesInfoInteractor,
    private val saveFavoriteMatchesInfoInteractor: SaveFavoriteMatchesInfoInteractor,
    private val removeFavoriteMatchesInfoInteractor: RemoveFavoriteMatchesInfoInteractor,
    private val checkShouldShowTableHintInteractor: CheckShouldShowTableHintInteractor,
    private val setNeverShowTableHintInteractor: SetNeverShowTableHintInteractor,
    private val saveTableHintIsShownInteractor: SaveTableHintIsShownInteractor,
) : ViewModel(), ContainerHost<ClubMatchesScreenState, ClubMatchesScreenSideEffect> {

    // Holds the pending duel-expand completion, so that a fresh toggle can cancel the previous one
    // before it reaches onDuelExpandFinished.
    private var duelExpandJob: Job? = null

    // Round paging only moves through table state that is already loaded, via the reducer. Nothing
    // is fetched, unlike season, tournament or filter changes, which go through a request.
    fun onPreviousRoundClick() {
        intent {
            reduce { tableStateReducer.previousRound(state) }
        }
    }

    fun onNextRoundClick() {
        intent {
            reduce { tableStateReducer.nextRound(state) }
        }
    }

    // onCreate launches each helper as its own intent, so they start in this order but do not wait
    // for each other. The mediator subscriptions keep collecting for as long as the container
    // lives.
    override val container: Container<ClubMatchesScreenState, ClubMatchesScreenSideEffect> =
        container(
            initialState = ClubMatchesScreenState(
                objectId = tagObjectId,
                matchFiltersState = TeamMatchesFiltersState(requestedMode = startMode, selectedMode = startMode),
            ),
            onCreate = {
                checkShouldShowTableHint()
                createAd()
                subscribeToUnreadDiscussions()
                initialLoading()
                collectModeSelectionEvents()
                subscribeOnBottomTabReselected()
                collectFirebaseTokenUpdate()
                subscribeOnMatchFavoriteAdded()
                subscribeOnMatchFavoriteRemoved()
            },
        )

    // Each reselection of the bottom tab posts NoneEffect, and the event payload is ignored.
    private fun subscribeOnBottomTabReselected() {
        intent {
            eventMediator.observe("bottom_tab_reselected").collect {
                postSideEffect(ClubMatchesScreenSideEffect.NoneEffect)
            }
        }
    }

    // The payload may be a FavoriteMatch or a bare id, and anything else falls back to its
    // toString. For example, a FavoriteMatch with matchId "42" and the plain string "42" both add
    // the id "42".
    private fun subscribeOnMatchFavoriteAdded() {
        intent {
            eventMediator.observe("match_added_to_favorite").collect {
                reduce { screenStateReducer.addFavoriteMatchId(state, (it.value as? FavoriteMatch)?.matchId ?: it.value.toString()) }
            }
        }
    }

    // Mirrors the add subscription, so that removals made elsewhere also clear the id in this
    // screen's state.
    private fun subscribeOnMatchFavoriteRemoved() {
        intent {
            eventMediator.observe("match_removed_from_favorite").collect {
                reduce { screenStateReducer.removeFavoriteMatchId(state, (it.value as? FavoriteMatch)?.matchId ?: it.value.toString()) }
            }
        }
    }

    // The value may be a Boolean flag or an unread count. true or a count of 3 posts true, while
    // false, 0, a negative count, null or any other type posts false.
    private fun subscribeToUnreadDiscussions() {
        intent {
            eventMediator.observe("unread_discussions").collect {
                val value = it.value
                postSideEffect(ClubMatchesScreenSideEffect.UnreadDiscussionsEffect((value as? Boolean) ?: ((value as? Int ?: 0) > 0)))
            }
        }
    }

    // Before filters are loaded the mode is only recorded; initialLoading reloads with it once
    // filters arrive.
    private fun switchMode(mode: ClubMatchesMode) {
        intent {
            reduce { filterStateReducer.onModeSelected(state, mode) }
            if (state.matchFiltersState.filtersData != null) {
                reloadData()
            }
        }
    }

    // startReload runs before the season is recorded, so the screen shows a reload while the table
    // request is in flight, and the onReadySuspend branch then clears reloading.
    private fun seasonSelected(season: NamedIdModel) {
        intent {
            reduce { screenStateReducer.startReload(state) }
            reduce { filterStateSynchronizer.selectSeason(state, season.name) }
            // The first tournament of the chosen season is used for the table request
            val tournamentSeasonId =
                state.tableState.seasons?.get(season.id)?.firstOrNull()?.tournamentSeasonId ?: ""
            // If seasons is null, the season id is missing from the map or its list is empty,
            // tournamentSeasonId is empty and the request is still sent with it.
            getTeamTableInteractor.execute(
                tagId = state.objectId,
                seasonId = season.id,
                tournamentSeasonId = tournamentSeasonId,
            ).onReadySuspend { reduce { state.copy(reloading = false) } }
                .onSuccessSuspend { reduce { tableStateReducer.onTableLoaded(state, it, season) } }
                .onErrorSuspend { reduce { screenStateReducer.startLoadingMore(state) } }
        }
    }

    // A null model still sends a request with an empty tournamentSeasonId. The loaded table is
    // then handed to the reducer together with that null model.
    private fun tournamentSelected(tournamentModel: SeasonOfTournamentShortModel?) {
        intent {
            reduce { screenStateReducer.startReload(state) }
            reduce {
                filterStateSynchronizer.selectTournamentSeason(
                    state,
                    tournamentModel?.tournamentSeasonId ?: "",
                )
            }
            getTournamentTableInteractor.execute(tournamentSeasonId = tournamentModel?.tournamentSeasonId ?: "")
                .onReadySuspend { reduce { state.copy(reloading = false) } }
                .onSuccessSuspend { reduce { tableStateReducer.onTournamentTableLoaded(state, it, tournamentModel) } }
                .onErrorSuspend { reduce { screenStateReducer.startLoadingMore(state) } }
        }
    }

    // Picks what to reload from the table filters. The season is the selected one, else the first
    // season key, else an empty key. The tournament is the one whose name matches
    // selectedTournament, else the season's first. Example: with seasons {"2023": [A, B]},
    // selectedSeason null and selectedTournament "B", seasonKey is "2023" and
    // tournamentSelected(B) runs. With selectedTournament null, seasonSelected runs for "2023"
    // instead.
    private fun reloadTable() {
        intent {
            val seasons = state.tableState.seasons.orEmpty()
            val seasonKey = state.tableState.filters.selectedSeason ?: seasons.keys.firstOrNull() ?: ""
            val tournament = seasons[seasonKey]?.let { tournaments ->
                tournaments.find { it.tournamentName == state.tableState.filters.selectedTournament }
                    ?: tournaments.firstOrNull()
            }
            val tournamentName = state.tableState.filters.selectedTournament.orEmpty()
            // The branch depends on whether a tournament name is set, not on whether a match was
            // found. A name that matches no tournament still loads that season's first tournament.
            if (tournamentName.isNotEmpty()) {
                tournamentSelected(tournamentModel = tournament)
            } else {
                // The map key serves as both id and name, so seasonSelected looks up this same
                // entry and records the same string as the selected season.
                val season = NamedIdModel(id = seasonKey, name = seasonKey)
                seasonSelected(season)
            }
        }
    }

    // Every data reload funnels through here: filter, category and table option changes, mode
    // switches, the push token event and retries. reloadTable and reloadMatches are launched as
    // separate intents, so startReload is applied before they read state, but their requests
    // finish on their own.
    fun reloadData() {
        intent {
            reduce { screenStateReducer.startReload(state) }
            if (state.matchFiltersState.selectedMode == ClubMatchesMode.TABLE) {
                reloadTable()
            } else {
                reloadMatches()
            }
        }
    }

    // The season filter is synced with the selected match before mapping, because the request is
    // built from the whole current state. A success replaces the matches through updateMatches.
    private fun reloadMatches() {
        intent {
            reduce { filterStateSynchronizer.syncSeasonWithSelectedMatch(state) }
            val intent = getMatchesIntentCreator.map(state)
            getMatchesInteractor.execute(request = intent)
                .onSuccessSuspend { reduce { screenStateReducer.updateMatches(state, it) } }
                .onErrorSuspend { reduce { screenStateReducer.startLoadingMore(state) } }
        }
    }

    // loadNextPage is applied before mapping, so the request is built from the advanced state. On
    // error previousPage is reduced instead of updateMatches.
    fun loadMoreMatches() {
        intent {
            reduce { screenStateReducer.loadNextPage(state) }
            val intent = getMatchesIntentCreator.map(state)
            getMatchesInteractor.execute(request = intent)
                .onSuccessSuspend { reduce { screenStateReducer.updateMatches(state, it) } }
                .onErrorSuspend { reduce { screenStateReducer.previousPage(state) } }
        }
    }

    // The id enters state only after the save succeeds. A failed save leaves the favourite ids
    // unchanged.
    private suspend fun addToFavorites(match: MatchTeaserUIModel) {
        intent {
            saveFavoriteMatchesInfoInteractor
                .execute(FavoriteMatch(matchId = match.matchId, timeMs = match.timeMs))
                .onSuccessSuspend { reduce { screenStateReducer.addFavoriteMatchId(state, match.matchId) } }
        }
    }

    // The id is cleared from state only after the removal succeeds.
    private suspend fun removeFromFavorites(match: MatchTeaserUIModel) {
        intent {
            removeFavoriteMatchesInfoInteractor
                .execute(matchId = match.matchId)
                .onSuccessSuspend { reduce { screenStateReducer.removeFavoriteMatchId(state, match.matchId) } }
        }
    }

    // The interactor's Boolean becomes the tooltip flag directly. On error nothing is reduced, and
    // the flag keeps its initial state value.
    private fun checkShouldShowTableHint() {
        intent {
            checkShouldShowTableHintInteractor.execute()
                .onSuccessSuspend {
                    reduce { screenStateReducer.setShowClickableValueTooltip(state, showClickableValueTooltip = it) }
                }
        }
    }

    // Any push token event triggers a full reloadData, whatever its value.
    private fun collectFirebaseTokenUpdate() {
        intent {
            eventMediator.observe("push_token").collect { reloadData() }
        }
    }

    // The payload must be a ClubMatchesMode, because the hard cast throws on any other value.
    private fun collectModeSelectionEvents() {
        intent {
            eventMediator.observe("select_club_matches_screen_mode").collect { switchMode(it.value as ClubMatchesMode) }
        }
    }

    // Requests a banner for the TAGS section from AdsManager and stores whatever comes back as
    // bannerAdModel.
    private fun createAd() {
        intent {
            val configPresentationEntity =
                AdManagerRequestModel(sectionTypeValue = AdSectionType.TAGS)
            val ad = adsManager.saveAd(request = configPresentationEntity)
            reduce { state.copy(bannerAdModel = ad) }
        }
    }

    // The scope from launchInScope is passed to loadFilters, so both requests run inside it. Only
    // when both succeed are the filters (first) and the seasons (second) stored, followed by
    // reloadData. That is why switchMode and onReloadRetryClick treat a non-null filtersData as
    // proof that this step has finished.
    private fun initialLoading() {
        intent {
            reduce { screenStateReducer.startReload(state) }
            launchInScope {
                loadFilters(this)
                    .onSuccessSuspend {
                        reduce { filterStateReducer.onFiltersLoaded(state, it.first) }
                        reduce { tableStateReducer.setSeasons(state, it.second) }
                        reloadData()
                    }
                    .onErrorSuspend { reduce { screenStateReducer.startLoadingMore(state) } }
            }
        }
    }

    // Team filters and team seasons/tournaments are requested together
    private suspend fun loadFilters(scope: CoroutineScope) =
        zipResultsSuspend(
            scope,
            { getTeamFiltersInteractor.execute(objectId = tagObjectId) },
            { getTeamSeasonsAndTournamentsInteractor.execute(objectId = tagObjectId) },
        )

    // Requests the share link for tagId on the FIXTURES tab.
    private suspend fun loadPageShareLink() =
        getPageShareLinkInteractor.execute(NetworkRequestModels.TagShareLinkRequest(tagId, TagTabType.FIXTURES))

    // The count is not reduced into state here. It is re-broadcast as unread_discussions, which
    // subscribeToUnreadDiscussions turns into an effect, so any other listener of that event
    // receives it too.
    private fun loadUnreadDiscussionsCount() {
        intent {
            getUnreadDiscussionsCountInteractor.execute()
                .onSuccessSuspend { eventMediator.send("unread_discussions", it) }
        }
    }

    // Runs each time the screen becomes visible: it logs the open for tagId as a football
    // tournament, refreshes the unread count and bumps the screen counter.
    fun screenShown() {
        intent {
            analyticsTracker.trackTagCalendarOpened(tagId, TagCategory.FOOTBALL_TOURNAMENT)
            loadUnreadDiscussionsCount()
            screensCounter.screenShown()
        }
    }

    // Nothing is posted when the link request fails.
    fun share() {
        intent {
            loadPageShareLink().onSuccessSuspend { postSideEffect(ClubMatchesScreenSideEffect.ShareEffect(it)) }
        }
    }

    // Only forwards the ad unit id to analytics. State is not touched.
    fun adClick(adUnitId: String) {
        intent {
            analyticsTracker.trackProgrammaticAdClick(adUnitId)
        }
    }

    // Mirrors adClick for impressions.
    fun adShown(adUnitId: String) {
        intent {
            analyticsTracker.trackProgrammaticAdShown(adUnitId)
        }
    }

    // Updates the category in the filter state, then reloads whichever mode is selected.
    fun categorySelected(buttonModel: ButtonModel) {
        intent {
            reduce { filterStateReducer.onCategorySelected(state, buttonModel.category) }
            reloadData()
        }
    }

    // The chosen filter item is reduced into the filter state before the reload, so the new
    // request is built with it.
    fun onFilterSelected(item: MatchesFilterItem) {
        intent {
            reduce { filterStateReducer.onFilterItemSelected(state, item) }
            reloadData()
        }
    }

    // The teaser's current favoriteSelected flag decides the direction, so each tap toggles it.
    fun onFavoriteClick(match: MatchTeaserUIModel) {
        intent {
            if (match.favoriteSelected) {
                removeFromFavorites(match = match)
            } else {
                addToFavorites(match = match)
            }
        }
    }

    // Without filtersData the first load never completed, so the whole initialLoading sequence is
    // repeated. Otherwise only the current mode is reloaded.
    fun onReloadRetryClick() {
        intent {
            if (state.matchFiltersState.filtersData == null) {
                initialLoading()
            } else {
                reloadData()
            }
        }
    }

    // Retries by running loadMoreMatches again, which advances the page in state once more before
    // requesting.
    fun onLoadMoreRetryClick(id: String) {
        intent {
            loadMoreMatches()
        }
    }

    // The notifications screen opens only when a current user id is present. A null id or a failed
    // lookup does nothing.
    fun onNotificationsClick() {
        intent {
            getCurrentUserIdInteractor
                .execute()
                .onSuccessSuspend { if (it != null) navigator.showNotificationsScreen() }
        }
    }

    fun onSearchClick() {
        intent {
            navigator.showSearchScreen()
        }
    }

    // Opens the clicked cell's tag by id on its CALENDAR tab in RESULTS mode, and passes the
    // cell's clickConfig as the bundle.
    fun onTableValueClick(value: TableClickableValueModel) {
        intent {
            navigator.showTagScreen(
                tagId = TagIdModel(tag = value.tagId, type = TagIdModel.Type.ID),
                initialTab = "CALENDAR",
                tabMatchesTimeMode = TabMatchesTimeMode.RESULTS,
                bundle = value.clickConfig,
            )
        }
    }

    // Hands the match id to the navigator's match chain.
    fun openMatch(id: String) {
        intent {
            navigator.showMatchStartChain(matchId = id)
        }
    }

    // The table row hands over the team's id.
    fun openTeamTag(teamId: String) {
        // Navigates to the team screen with the id as given.
        intent {
            navigator.showTeamScreen(teamId = teamId)
        }
    }

    // The toggle is applied at once, and onDuelExpandFinished is launched as a separate job.
    // Cancelling the previous job first means a quick second toggle drops the pending finish of
    // the first.
    fun onDuelExpandToggle(id: String, expanded: Boolean) {
        intent {
            reduce { tableStateReducer.onDuelExpandToggle(state, id, expanded) }
            duelExpandJob?.cancel()
            duelExpandJob = launchInScope {
                reduce { tableStateReducer.onDuelExpandFinished(state) }
            }
        }
    }

    // Opens a fixed odds link through the navigator, with no analytics or state change.
    fun onMatchBettingOddsClick() {
        intent {
            navigator.openUrl(url = "https://follow.example/default_native_ads?creative_id=odds")
        }
    }

    // Hides the tooltip for now only. Unlike onHintShowNeverClick, nothing is persisted.
    fun onHintDismiss() {
        intent {
            reduce { screenStateReducer.setShowClickableValueTooltip(state, showClickableValueTooltip = false) }
        }
    }

    // Records through the interactor that the hint was shown. Visible state is not changed.
    fun onHintShown() {
        intent {
            saveTableHintIsShownInteractor.execute()
        }
    }

    // Hides the tooltip immediately, then persists the never-show choice.
    fun onHintShowNeverClick() {
        intent {
            reduce { screenStateReducer.setShowClickableValueTooltip(state, showClickableValueTooltip = false) }
            setNeverShowTableHintInteractor.execute()
        }
    }

    // The option updates the table filters. reloadData then takes the table branch only if the
    // selected mode is TABLE.
    fun itemSelected(item: TableFilterOption) {
        intent {
            reduce { tableStateReducer.reduceTableFilterOptionClick(state, item) }
            reloadData()
        }
    }

    // Expanding or collapsing a pair only changes state. Nothing is fetched and the duel job is
    // not involved.
    fun pairExpandedStateChanged(model: TableItem) {
        intent {
            reduce { tableStateReducer.onPairExpandedStateChanged(state, model) }
        }
    }
}

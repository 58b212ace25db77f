/*
 * Runs a player statistics screen with Orbit MVI. Each public method starts an intent that calls a
 * domain interactor and passes the result to PersonStatisticsReducer, which returns the next
 * immutable state. When the container is created it loads both ad banners, subscribes to
 * season-selection and reload events from EventMediator, and loads the player's seasons. Once
 * seasons arrive, the hint check, match stats and summary widget are fetched in separate intents,
 * and all of them read the tournament and season selection the reducer stored in state. Filter
 * changes and selection events rewrite that selection before loading stats again, so the order of
 * reduce calls before each load matters.
 */
package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.view_model

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.players.domain.CheckShouldShowPlayerStatsHintInteractor
import com.valvorix.common.common_bl.players.domain.DismissPlayerStatsHintInteractor
import com.valvorix.common.common_bl.players.domain.GetPlayerMatchStatsInfoInteractor
import com.valvorix.common.common_bl.players.domain.GetPlayerSeasonMatchesStatsInteractor
import com.valvorix.common.common_bl.players.domain.GetPlayerSeasonsForStatInteractor
import com.valvorix.common.common_bl.players.domain.GetPlayerStatsForSeasonInteractor
import com.valvorix.common.common_bl.players.domain.IncreasePlayerStatsHintShownCounterInteractor
import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.tags.TagIdModel
import com.valvorix.common.common_ui.presentation.ui_model.ListScrollPosition
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.result_api.mapSuspend
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.tags.feature_tag_statistics.domain.interactor.analytics.TagStatisticsAnalyticsInteractor
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.model.PersonStatisticsFilter
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.model.PersonStatisticsFilterItem
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.state.PersonStatisticsReducer
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.state.PersonStatisticsScreenState
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

/**
 * tagId is used only for analytics, while tagObjectId is the player id passed to every player
 * interactor call. The side-effect type is Nothing, so navigation goes straight through
 * appNavigator instead of through posted effects.
 */
internal class PersonStatisticsViewModel(
    private val tagId: String,
    private val tagObjectId: String,
    private val analyticsInteractor: TagStatisticsAnalyticsInteractor,
    private val appNavigator: NavigationRouter,
    private val stateReducer: PersonStatisticsReducer,
    private val eventMediator: EventMediator,
    private val getFooterBannerAdInteractor: GetFooterBannerAdInteractor,
    private val getHeaderBannerAdInteractor: GetHeaderBannerAdInteractor,
    private val getPlayerSeasonsForStatInteractor: GetPlayerSeasonsForStatInteractor,
    private val getPlayerSeasonMatchesStatsInteractor: GetPlayerSeasonMatchesStatsInteractor,
    private val getPlayerMatchStatsInfoInteractor: GetPlayerMatchStatsInfoInteractor,
    private val increasePlayerStatsHintShownCounterInteractor: IncreasePlayerStatsHintShownCounterInteractor,
    private val dismissPlayerStatsHintInteractor: DismissPlayerStatsHintInteractor,
    private val checkShouldShowPlayerStatsHintInteractor: CheckShouldShowPlayerStatsHintInteractor,
    private val getPlayerSummaryMatchesStatsInteractor: GetPlayerStatsForSeasonInteractor,
) : ViewModel(), ContainerHost<PersonStatisticsScreenState, Nothing> {

    /**
     * Each call here only launches an intent, so the banners, the two event collectors and the
     * first data load run independently of each other. The collectors keep running as long as
     * their event streams stay open.
     */
    override val container: Container<PersonStatisticsScreenState, Nothing> = container(
        initialState = PersonStatisticsScreenState()
    ) {
        loadHeaderBanner()
        loadFooterBanner()
        collectSelectSeasonEvents()
        collectReloadEvents()
        reloadData()
    }

    /**
     * The footer result goes through updateAdsConfig. Failures are ignored, and the previous state
     * stays in place.
     */
    private fun loadFooterBanner() = intent {
        getFooterBannerAdInteractor.execute().onSuccessSuspend {
            reduce { stateReducer.updateAdsConfig(state, it) }
        }
    }

    /**
     * The header result goes through updateAdsBanner. As with the footer, a failure leaves the
     * state unchanged.
     */
    private fun loadHeaderBanner() = intent {
        getHeaderBannerAdInteractor.execute().onSuccessSuspend {
            reduce { stateReducer.updateAdsBanner(state, it) }
        }
    }

    /**
     * Reads selectedSeasonId when the intent runs, so callers must reduce the new selection first.
     * A null id is sent as an empty string, and any error switches the whole screen to the error
     * state.
     */
    private fun loadMatchesStats() = intent {
        getPlayerSeasonMatchesStatsInteractor(
            playerId = tagObjectId,
            seasonId = state.selectedSeasonId.orEmpty(),
        ).onSuccessSuspend {
            reduce { stateReducer.applyMatchesStatsData(state, it) }
        }.onErrorSuspend {
            reduce { stateReducer.showError(state) }
        }
    }

    private fun loadSummaryMatchesStatsWidgetOptional() = intent {
        // The summary widget is only loaded for one selected tournament. With no selection, or
        // with all tournaments, it keeps whatever it already shows.
        if (state.selectedTournamentId.isNullOrEmpty() || state.selectedTournamentId == state.allTournamentsItemId) return@intent
        // Despite its name, index holds a tournament id taken from the matching season. For
        // example, if the selected tournament "t1" has a season named "2023" with tournamentId
        // "x", and the selected season is named "2023", index is "x".
        val index = state.seasonsData?.tournamentsAndSeasons.orEmpty()
            .find { it.id == state.selectedTournamentId }
            ?.seasons.orEmpty().find { it.name == state.selectedSeasonName() }?.tournamentId

        // If no season matched, an empty tournament id is sent. A failure is ignored, so the
        // widget keeps its previous data.
        getPlayerSummaryMatchesStatsInteractor(
            playerId = tagObjectId,
            tournamentId = index.orEmpty()
        ).onSuccessSuspend {
            reduce { stateReducer.applySummaryStats(state, it) }
        }
    }

    // Selects the tournament whose seasons contain the given tournament id, falling back to its first season
    private suspend fun SimpleSyntax<PersonStatisticsScreenState, Nothing>.setSeasonWithTournamentSelected(tournamentId: String) {
        // When no tournament owns the given id, the function returns before showing loading, and
        // the state stays untouched.
        val newSelectedTournament =
            state.seasonsData?.tournamentsAndSeasons.orEmpty().firstOrNull { data ->
                data.seasons.any { it.tournamentId == tournamentId }
            } ?: return
        // Takes the matching season, or else the tournament's first one. With no seasons at all,
        // the season id becomes an empty string.
        val newSelectedSeason =
            newSelectedTournament.seasons.firstOrNull { it.tournamentId == tournamentId }
                ?: newSelectedTournament.seasons.firstOrNull()
        reduce { stateReducer.showLoading(state) }
        reduce {
            stateReducer.selectSeason(
                state = state,
                selectedSeasonId = newSelectedSeason?.id.orEmpty(),
                selectedTournamentId = newSelectedTournament.id,
                selectedSeasonGroup = newSelectedTournament.seasons
            )
        }
        // This runs after selectSeason, so the new intent reads the newly chosen season.
        loadMatchesStats()
    }

    /**
     * This method is also run by onRetryClick and by the "reload_person_stats" event, so every
     * reload goes back through the seasons request. A seasons error shows the error state, and the
     * other loads are then skipped.
     */
    fun reloadData() = intent {
        reduce { stateReducer.showLoadingState(state) }
        getPlayerSeasonsForStatInteractor(playerId = tagObjectId)
            .onSuccessSuspend {
                reduce { stateReducer.applySeasonsData(state, it) }
                // These come after applySeasonsData because they read the selection it writes
                // into state. Each starts a separate intent, so the requests run at the same
                // time.
                checkShouldShowHint()
                loadMatchesStats()
                loadSummaryMatchesStatsWidgetOptional()
            }.onErrorSuspend {
                reduce { stateReducer.showError(state) }
            }
    }

    /**
     * Writes the flag with copy directly rather than through the reducer. A failed check leaves
     * showPlayerStatsHint as it was.
     */
    private fun checkShouldShowHint() = intent {
        checkShouldShowPlayerStatsHintInteractor().onSuccessSuspend { shouldShow ->
            reduce { state.copy(showPlayerStatsHint = shouldShow) }
        }
    }

    private fun collectReloadEvents() = intent {
        // The event payload is ignored, and each event runs a full reload.
        eventMediator.observe("reload_person_stats").collect {
            reloadData()
        }
    }

    private fun collectSelectSeasonEvents() = intent {
        eventMediator.observe("select_season").collect { event ->
            // Events that are not BooleanEvent, or whose value is not a String, are skipped.
            if (event !is BooleanEvent) return@collect
            val tournamentId = event.value as? String ?: return@collect
            // The string carried by the event is treated as a season's tournamentId, not as the
            // selected tournament's own id.
            setSeasonWithTournamentSelected(tournamentId)
        }
    }

    /**
     * After the dismissal call, the flag is read again through checkShouldShowHint, so the state
     * comes from the interactor and is not set here.
     */
    fun dismissHint() = intent {
        dismissPlayerStatsHintInteractor().mapSuspend {
            checkShouldShowHint()
        }
    }

    /**
     * As with dismissHint, the flag is read again after the counter changes, because the
     * interactor decides whether the hint still shows.
     */
    fun increaseHintShownCounter() = intent {
        increasePlayerStatsHintShownCounterInteractor().mapSuspend {
            checkShouldShowHint()
        }
    }

    fun onBottomSheetDismiss() = intent {
        // Runs whenever the bottom sheet closes, so items shown there are reset through the
        // reducer before the next match click.
        reduce { stateReducer.resetRenderItems(state) }
    }

    fun onBottomSheetMatchClick(id: String) = intent {
        appNavigator.showMatchScreen(id)
    }

    fun onFilterItemSelect(item: PersonStatisticsFilterItem) = intent {
        // selectFilter must run before loadMatchesStats, because that intent reads the selection
        // from state. For example, choosing a tournament item first stores it, then shows loading,
        // then fetches stats for it.
        reduce { stateReducer.selectFilter(state, item) }
        reduce { stateReducer.showLoading(state) }
        loadMatchesStats()
        // Only a tournament filter also reloads the summary widget.
        if (item.filterType == PersonStatisticsFilter.BY_TOURNAMENT) loadSummaryMatchesStatsWidgetOptional()
    }

    fun onMatchClick(
        id: String,
        allStatsAreEmpty: Boolean,
    ) = intent {
        // With no stats to show, it navigates straight to the match. Otherwise it first fetches
        // this player's stats for that match; on failure nothing happens.
        if (allStatsAreEmpty) {
            // This uses showMatchStartChain, while a match tapped inside the bottom sheet opens
            // through showMatchScreen.
            appNavigator.showMatchStartChain(id)
        } else {
            getPlayerMatchStatsInfoInteractor(tagObjectId, id).onSuccessSuspend {
                // The fetched match stats are stored through the reducer, and their display
                // depends on how the screen renders that state.
                reduce { stateReducer.applyMatchStatsInfo(state, it) }
            }
        }
    }

    fun onRetryClick() = intent {
        reloadData()
    }

    fun onSummaryStatsRatingClick() = intent {
        // Uses the same lookup as the summary widget, from selected tournament to season name to
        // the season's tournamentId. The result can be null, in which case the bundle holds a null
        // string.
        val tournamentId = state.seasonsData?.tournamentsAndSeasons.orEmpty()
            .find { it.id == state.selectedTournamentId }?.seasons.orEmpty()
            .find { it.name == state.selectedSeasonName() }?.tournamentId
        // Navigation happens only when the selected tournament has a tagId. The tag screen opens
        // on its "STATISTICS" tab with the tournament id in the bundle.
        state.seasonsData?.tournamentsAndSeasons.orEmpty()
            .find { it.id == state.selectedTournamentId }?.tagId?.let {
                appNavigator.showTagScreen(
                    tagId = TagIdModel(
                        tag = it,
                        type = TagIdModel.Type.ID,
                    ),
                    initialTab = "STATISTICS",
                    bundle = Bundle().apply {
                        putString("tournament_id", tournamentId)
                    },
                )
            }
    }

    fun saveScrollState(scrollState: ListScrollPosition) = intent {
        // Stores the list position in state, so it is kept across recompositions while this view
        // model lives.
        reduce { stateReducer.updateScrollState(state, scrollState) }
    }

    fun screenShown() = intent {
        // Reports the screen view under tagId, not the player id.
        analyticsInteractor.trackPersonStatisticsScreen(tagId)
    }

    // The season list merges all tournaments' seasons by name, so the selected season is matched
    // in a tournament by its name.
    private fun PersonStatisticsScreenState.selectedSeasonName(): String? =
        selectedSeasonGroup?.find { it.id == selectedSeasonId }?.name
}

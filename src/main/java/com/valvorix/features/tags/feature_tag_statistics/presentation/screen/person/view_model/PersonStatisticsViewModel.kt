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
import com.valvorix.common.common_models.domain.tags.TagIdModel
import com.valvorix.common.common_ui.presentation.ui_model.ScrollState2
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.result_api.mapSuspend
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.tags.feature_tag_statistics.domain.interactor.analytics.TagStatisticsAnalyticsInteractor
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
 * An Orbit host for the person statistics screen. It posts no side effects, so its side-effect
 * type is Nothing.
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
     * Runs once, when the container is first used. Each call starts its own intent, so banners,
     * event collectors and the data load run side by side. The collectors start before reloadData
     * so that events posted during the first load are not missed.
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

    private fun loadFooterBanner() = intent {
        getFooterBannerAdInteractor().onSuccessSuspend {
            reduce { stateReducer.footerBannerLoaded(state, it) }
        }
    }

    private fun loadHeaderBanner() = intent {
        getHeaderBannerAdInteractor().onSuccessSuspend {
            reduce { stateReducer.headerBannerLoaded(state, it) }
        }
    }

    private fun loadMatchesStats() = intent {
        getPlayerSeasonMatchesStatsInteractor(
            playerId = tagObjectId,
            seasonId = state.selectedSeasonName.orEmpty(),
        ).onSuccessSuspend {
            reduce { stateReducer.matchesStatsLoaded(state, it) }
        }.onErrorSuspend {
            reduce { stateReducer.matchesStatsFailed(state, it) }
        }
    }

    private fun loadSummaryMatchesStatsWidgetOptional() = intent {
        // The summary widget is only loaded for a selected tournament that is not the home
        // tournament. With no selection, or with the home one, it keeps whatever it already shows.
        if (state.selectedTournamentId.isNullOrEmpty() || state.selectedTournamentId == state.homeTournamentId) return@intent
        // Looks up the selected tournament by id, then its season by name. The result is that
        // season's own tournament id. If either lookup fails, an empty id is sent.
        val index = state.tournamentsAndSeasons?.tournamentsAndSeasons.orEmpty()
            .find { it.id == state.selectedTournamentId }
            ?.seasons.orEmpty().find { it.name == state.selectedSeasonName }?.tournamentId

        getPlayerSummaryMatchesStatsInteractor(
            playerId = tagObjectId,
            tournamentId = index.orEmpty()
        ).onSuccessSuspend {
            reduce { stateReducer.summaryMatchesStatsLoaded(state, it) }
        }
    }

    // Selects the tournament whose seasons contain the given tournament id, falling back to its first season
    private suspend fun SimpleSyntax<PersonStatisticsScreenState, Nothing>.setSeasonWithTournamentSelected(tournamentId: String) {
        // Does nothing, not even show loading, when no tournament has a season with this id.
        val newSelectedTournament =
            state.tournamentsAndSeasons?.tournamentsAndSeasons.orEmpty().firstOrNull { data ->
                data.seasons.any { it.tournamentId == tournamentId }
            } ?: return
        // Takes the matching season, or else the tournament's first one. With no seasons at all,
        // the season name becomes an empty string.
        val newSelectedSeason =
            newSelectedTournament.seasons.firstOrNull { it.tournamentId == tournamentId }
                ?: newSelectedTournament.seasons.firstOrNull()
        reduce { stateReducer.showLoading(state) }
        reduce {
            stateReducer.selectSeason(
                oldState = state,
                seasonName = newSelectedSeason?.name.orEmpty(),
                tournamentId = newSelectedTournament.id,
                tournamentSeasonsList = newSelectedTournament.seasons
            )
        }
        // This runs after selectSeason, so the new intent reads the newly chosen season name.
        loadMatchesStats()
    }

    fun reloadData() = intent {
        reduce { stateReducer.showLoadingState(state) }
        getPlayerSeasonsForStatInteractor(playerId = tagObjectId)
            .onSuccessSuspend {
                reduce { stateReducer.reloadSeasonsLoaded(state, it) }
                // These come after reloadSeasonsLoaded because both read the selection it writes
                // into state. Each starts a separate intent, so the two requests run at the same
                // time.
                loadMatchesStats()
                loadSummaryMatchesStatsWidgetOptional()
            }.onErrorSuspend {
                reduce { stateReducer.reloadFailed(state, it) }
            }
    }

    private fun checkShouldShowHint() = intent {
        checkShouldShowPlayerStatsHintInteractor().onSuccessSuspend { shouldShow ->
            reduce { stateReducer.hintChecked(state, shouldShow) }
        }
    }

    private fun collectReloadEvents() = intent {
        // This collect never ends while the container lives, so this intent keeps running. Every
        // event triggers a full reload.
        eventMediator.observe("reload_person_stats").collect {
            reloadData()
        }
    }

    private fun collectSelectSeasonEvents() = intent {
        eventMediator.observe("select_season").collect { tournamentId ->
            setSeasonWithTournamentSelected(tournamentId)
        }
    }

    fun dismissHint() = intent {
        // The hint flag is checked again only when dismissal succeeds.
        dismissPlayerStatsHintInteractor().mapSuspend {
            checkShouldShowHint()
        }
    }

    fun increaseHintShownCounter() = intent {
        increasePlayerStatsHintShownCounterInteractor().mapSuspend {
            // The hint flag is checked again only when the counter update succeeds.
            checkShouldShowHint()
        }
    }

    fun onBottomSheetDismiss() = intent {
        reduce { stateReducer.resetRenderItems(state) }
    }

    fun onBottomSheetMatchClick(id: String) = intent {
        appNavigator.showMatchScreen(id)
    }

    fun onFilterItemSelect(item: PersonStatisticsFilterItem) = intent {
        reduce { stateReducer.selectFilterItem(state, item) }
        loadMatchesStats()
    }

    fun onMatchClick(
        id: String,
        isHomeGame: Boolean,
    ) = intent {
        getPlayerMatchStatsInfoInteractor(tagObjectId, id, isHomeGame).onSuccessSuspend {
            reduce { stateReducer.matchStatsInfoLoaded(state, it) }
        }
    }

    fun onRetryClick() = intent {
        reloadData()
    }

    fun onSummaryStatsRatingClick() = intent {
        // This can be null when the selected season is not found. The bundle then holds a null
        // "tournament_id".
        val tournamentId = state.tournamentsAndSeasons?.tournamentsAndSeasons.orEmpty()
            .find { it.id == state.selectedTournamentId }?.seasons.orEmpty()
            .find { it.name == state.selectedSeasonName }?.tournamentId
        state.tournamentsAndSeasons?.tournamentsAndSeasons.orEmpty()
            .find { it.id == state.selectedTournamentId }?.tagId?.let {
                appNavigator.showTagScreen(
                    tagIdModel = TagIdModel(
                        id = it,
                        type = TagIdModel.Type.ID,
                    ),
                    tagScreenParams = "STATISTICS",
                    params = Bundle().apply {
                        putString("tournament_id", tournamentId)
                    },
                )
            }
    }

    fun saveScrollState(scrollState: ScrollState2) = intent {
        reduce { stateReducer.updateScrollState(state, scrollState) }
    }

    fun screenShown() = intent {
        analyticsInteractor.trackPersonStatisticsScreen(tagId)
    }
}

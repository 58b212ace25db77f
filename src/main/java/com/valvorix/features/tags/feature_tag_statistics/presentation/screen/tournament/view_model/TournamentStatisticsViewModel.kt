package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.teams.domain.GetPlayersPerGameRankStatInteractor
import com.valvorix.common.common_bl.teams.domain.GetPlayersRankStatInteractor
import com.valvorix.common.common_bl.teams.domain.GetSeasonPlayersRankStatsInteractor
import com.valvorix.common.common_bl.teams.domain.GetTeamsPerGameRankStatInteractor
import com.valvorix.common.common_bl.teams.domain.GetTeamsRankStatInteractor
import com.valvorix.common.common_bl.tournaments.domain.GetTournamentSeasonsInteractor
import com.valvorix.common.common_models.domain.statistics.PlayerStatAttribute
import com.valvorix.common.common_models.domain.statistics.TeamStatAttribute
import com.valvorix.common.common_models.domain.tags.TagIdModel
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.RankStatSelectorType
import com.valvorix.common.common_ui.presentation.ui_model.squad.SelectorItemUIModel
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.tags.feature_tag_statistics.domain.interactor.analytics.TagStatisticsAnalyticsInteractor
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.model.SeasonSelectedEvent
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.model.StatEntityType
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.state.TournamentStatisticsScreenState
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.state.TournamentStatisticsStateReducer
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

internal class TournamentStatisticsViewModel(
    statType: String?,
    selectedSeasonId: String?,
    private val tagId: String,
    private val tagObjectId: String,
    private val tournamentSeasonsInteractor: GetTournamentSeasonsInteractor,
    private val seasonPlayersRankStatsInteractor: GetSeasonPlayersRankStatsInteractor,
    private val footerBannerAdInteractor: GetFooterBannerAdInteractor,
    private val headerBannerAdInteractor: GetHeaderBannerAdInteractor,
    private val playersRankStatInteractor: GetPlayersRankStatInteractor,
    private val playersPerGameRankStatInteractor: GetPlayersPerGameRankStatInteractor,
    private val teamsPerGameRankStatInteractor: GetTeamsPerGameRankStatInteractor,
    private val teamsRankStatInteractor: GetTeamsRankStatInteractor,
    private val analyticsInteractor: TagStatisticsAnalyticsInteractor,
    private val appNavigator: NavigationRouter,
    private val stateReducer: TournamentStatisticsStateReducer,
) : ViewModel(), ContainerHost<TournamentStatisticsScreenState, Nothing> {

    // Only the entity type and the preselected season differ from the state defaults.
    override val container: Container<TournamentStatisticsScreenState, Nothing> =
        container(
            initialState = TournamentStatisticsScreenState(
                statEntityType = statType.toStatEntityType(),
                selectedSeasonId = selectedSeasonId
            ),
            onCreate = ::onStateCreated
        )

    /**
     * Each call launches its own Orbit intent, so the banners and the statistics load concurrently
     * and a slow or failed banner never holds back the data.
     */
    private fun onStateCreated(state: TournamentStatisticsScreenState) {
        loadHeaderBanner()
        loadFooterBanner()
        reloadData()
    }

    /**
     * Only "clubs" selects TEAMS. Null and every other value fall back to PLAYERS.
     */
    private fun String?.toStatEntityType(): StatEntityType {
        return when (this) {
            "clubs" -> StatEntityType.TEAMS
            else -> StatEntityType.PLAYERS
        }
    }

    /**
     * Only success updates state; a failed request leaves the footer banner state as it was.
     */
    private fun loadFooterBanner() = intent {
        footerBannerAdInteractor.execute().onSuccessSuspend {
            reduce {
                stateReducer.withFooterBanner(
                    state,
                    it
                )
            }
        }
    }

    /**
     * As with the footer, errors are not reduced into state.
     */
    private fun loadHeaderBanner() = intent {
        headerBannerAdInteractor.execute().onSuccessSuspend {
            reduce { stateReducer.withHeaderBanner(state, it) }
        }
    }

    /**
     * A null season id is sent as an empty string. clearLoading runs only on success; the error
     * path reduces through withErrorOcurred alone.
     */
    private fun loadPlayersRankingStats(selectedSeasonId: String?) = intent {
        reduce { stateReducer.showLoading(state) }
        seasonPlayersRankStatsInteractor.execute(
            selectedSeasonId.orEmpty(),
            state.rankStatLimit,
            state.playersStatAttrs
        )
            .onSuccessSuspend {
                reduce {
                    stateReducer.withPlayersRankingStats(state, selectedSeasonId)
                }
                // Stats are reduced before loading is cleared, so the screen never shows loading
                // off alongside the previous season's stats.
                reduce {
                    stateReducer.clearLoading(state)
                }
            }
            .onErrorSuspend {
                reduce {
                    stateReducer.withErrorOcurred(state)
                }
            }
    }

    /**
     * Mirrors loadPlayersRankingStats for teams, including the null-to-empty season id and
     * success-only clearLoading.
     */
    private fun loadTeamsRankingStats(selectedSeasonId: String?) = intent {
        reduce { stateReducer.showLoading(state) }
        teamsRankStatInteractor
            .execute(
                selectedSeasonId ?: "",
                state.rankStatLimit,
                state.teamsStatAttrs
            )
            .onSuccessSuspend {
                reduce {
                    stateReducer.withTeamsRankingStats(state, selectedSeasonId)
                }
                reduce {
                    stateReducer.clearLoading(state)
                }
            }.onErrorSuspend {
                reduce {
                    stateReducer.withErrorOcurred(state)
                }
            }
    }

    private fun onPlayersBottomSheetStatSelect(rankStatSelectorType: RankStatSelectorType) = intent {
        reduce {
            stateReducer.selectPlayerEntityFullStat(state, rankStatSelectorType)
        }
    }

    private fun onTeamsBottomSheetStatSelect(rankStatSelectorType: RankStatSelectorType) = intent {
        reduce {
            stateReducer.selectTeamEntityFullStat(state, rankStatSelectorType)
        }
    }

    fun onShowFullPlayerStatsClicked(attribute: PlayerStatAttribute) = intent {
        // Taps made while a load is in progress are dropped, not queued.
        if (state.loading) {
            return@intent
        }
        playersRankStatInteractor.execute(state.selectedSeasonId.orEmpty(), attribute, emptyList())
            .onSuccessSuspend {
                reduce {
                    stateReducer.withPlayerFullStatsType(state, attribute)
                }
            }
    }

    /**
     * Uses the same loading guard as the player variant.
     */
    fun onShowFullTeamStatsClicked(attribute: TeamStatAttribute) = intent {
        if (state.loading) {
            return@intent
        }
        // The limit is left at the interactor's default.
        teamsRankStatInteractor.execute(state.selectedSeasonId.orEmpty(), attributes = listOf(attribute))
            .onSuccessSuspend {
                reduce {
                    stateReducer.withTeamsFullStatsType(state, attribute)
                }
            }
    }

    fun onSeasonSelected(selector: SelectorItemUIModel) {
        intent {
            if (state.loading) {
                return@intent
            }
            // Seasons are matched by name, not id. A payload that is not a SeasonSelectedEvent
            // matches nothing, giving a null id that the loaders turn into an empty string.
            val selectedSeasonId = state.seasons?.firstOrNull { season ->
                season.name == (selector.payload as? SeasonSelectedEvent)?.seasonName
            }?.id
            when (state.statEntityType) {
                // This starts a separate intent, so the outer intent returns without waiting for
                // the load to finish.
                StatEntityType.PLAYERS -> loadPlayersRankingStats(selectedSeasonId)
                StatEntityType.TEAMS -> loadTeamsRankingStats(selectedSeasonId)
            }
        }
    }

    fun onRankStatsSearch(pattern: String) {
        intent {
            reduce { stateReducer.withSearchPattern(state, pattern) }
        }
    }

    fun onBottomSheetDialogStatSelect(item: SelectorItemUIModel) {
        intent {
            // Payloads of any other type are ignored.
            val type = item.payload as? RankStatSelectorType ?: return@intent
            when (state.statEntityType) {
                StatEntityType.PLAYERS -> onPlayersBottomSheetStatSelect(type)
                StatEntityType.TEAMS -> onTeamsBottomSheetStatSelect(type)
            }
        }
    }

    fun openTag(id: String) {
        intent {
            appNavigator.showTagScreen(TagIdModel(id, TagIdModel.Type.ID))
        }
    }

    /**
     * With loadNew false, seasons are fetched only if none were ever loaded; otherwise only the
     * statistics are reloaded for the season already selected.
     */
    fun reloadData(loadNew: Boolean = false) = intent {
        reduce {
            stateReducer.showLoading(state)
        }
        val seasonsMissing = state.seasons == null
        if (loadNew || seasonsMissing) {
            reduce { stateReducer.withLoadingSeasonsInfo(state) }
            // Seasons are keyed by tagObjectId, while analytics use tagId.
            tournamentSeasonsInteractor.execute(tagObjectId).onSuccessSuspend { seasons ->
                reduce { stateReducer.withLoadingSeasonsSuccess(state, seasons) }
                // Prefers the season flagged isCurrent in the just-reduced state and falls back to
                // the first season returned by the interactor.
                val seasonsId = state.seasons?.find { it.isCurrent }?.id ?: seasons.first().id
                when (state.statEntityType) {
                    StatEntityType.PLAYERS -> loadPlayersRankingStats(seasonsId)
                    StatEntityType.TEAMS -> loadTeamsRankingStats(seasonsId)
                }
            }.onErrorSuspend {
                reduce { stateReducer.withLoadingSeasonsError(state) }
            }
        } else {
            when (state.statEntityType) {
                StatEntityType.PLAYERS -> loadPlayersRankingStats(state.selectedSeasonId)
                StatEntityType.TEAMS -> loadTeamsRankingStats(state.selectedSeasonId)
            }
        }
    }

    fun onButtonSelected(statType: Any) = intent {
        reduce {
            // statType must be a StatEntityType; any other value throws ClassCastException inside
            // the reduce.
            stateReducer.selectStatType(this@TournamentStatisticsViewModel, statType as StatEntityType, state)
        }
    }

    fun screenShown() = intent {
        analyticsInteractor.trackTournamentStatisticsScreen(tagId)
    }

    /**
     * Both dialogs are closed and their content cleared whatever the current entity type, so
     * neither can reopen with stale items.
     */
    fun onBottomSheetDialogDismiss() {
        intent {
            reduce {
                state.copy(
                    showPlayersStatsDialog = false,
                    showTeamsStatsDialog = false,
                    fullStatsDialogTitle = null,
                    fullStatsDialogItems = emptyList()
                )
            }
        }
    }
}

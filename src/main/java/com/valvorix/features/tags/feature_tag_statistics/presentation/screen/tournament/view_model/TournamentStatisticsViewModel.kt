/*
 * Drives the tournament statistics screen as an Orbit container: it holds one
 * TournamentStatisticsScreenState, and each public handler starts an intent that calls interactors
 * and hands their results to TournamentStatisticsStateReducer. On creation it requests the header
 * and footer banners, then the season list for tagObjectId, picks a season and loads the players
 * or teams ranking for it. Later handlers switch between players and teams, change the season,
 * open a bottom sheet with one stat ranked in full or per game, filter by search text or open
 * another tag. Most data handlers return early while state.loading is true.
 */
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
import com.valvorix.common.common_models.domain.statistics.TeamStatsData
import com.valvorix.common.common_models.domain.statistics.TeamStatAttribute
import com.valvorix.common.common_models.domain.tags.TagIdModel
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.PlayerRankStatsBlock
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.RankStatSelectorType
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.RankStatsTeamsBottomSheetDialogState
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

/**
 * statType and selectedSeasonId are read only once, to build the initial state. tagObjectId is the
 * tournament whose seasons are fetched, and tagId is only sent to analytics.
 */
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
        ) { onStateCreated() }

    /**
     * Each call below starts its own intent, so the two banner requests and the data load run side
     * by side with no fixed order between them.
     */
    private fun onStateCreated() {
        loadHeaderBanner()
        loadFooterBanner()
        reloadData()
    }

    /**
     * Only the exact string "clubs" maps to TEAMS. Null, an empty string or any other value,
     * "Clubs" included, gives PLAYERS.
     */
    private fun String?.toStatEntityType(): StatEntityType {
        return when (this) {
            "clubs" -> StatEntityType.TEAMS
            else -> StatEntityType.PLAYERS
        }
    }

    /**
     * Only a successful result touches the state. A failed footer request leaves the state as it
     * was.
     */
    private fun loadFooterBanner() = intent {
        footerBannerAdInteractor.execute().onSuccessSuspend {
            reduce {
                stateReducer.withAdsPlacement(
                    state,
                    it
                )
            }
        }
    }

    /**
     * A failed header request, too, leaves the state unchanged.
     */
    private fun loadHeaderBanner() = intent {
        headerBannerAdInteractor.execute().onSuccessSuspend {
            reduce { stateReducer.withAdsTemplate(state, it) }
        }
    }

    /**
     * A null season id is sent as an empty string. The stats reduce clears loading; the error
     * path reduces through withError alone.
     */
    private fun loadPlayersRankingStats(selectedSeasonId: String?) = intent {
        // Loading is reduced in before the request, so the guards in the public handlers turn away
        // clicks while this load runs.
        reduce { stateReducer.showLoading(state) }
        seasonPlayersRankStatsInteractor.execute(
            selectedSeasonId.orEmpty(),
            state.rankStatLimit,
            state.playersStatAttrs
        )
            .onSuccessSuspend {
                // The season id is passed as it came in, possibly null, while the request above
                // got the empty-string form.
                reduce {
                    stateReducer.withPlayerStats(state, it, selectedSeasonId)
                }
            }
            .onErrorSuspend {
                reduce {
                    stateReducer.withError(state, it)
                }
            }
    }

    /**
     * Mirrors loadPlayersRankingStats for teams, including the null-to-empty season id.
     */
    private fun loadTeamsRankingStats(selectedSeasonId: String?) = intent {
        // This sets the same loading state as the players path, so the public guards cover both
        // entity types.
        reduce { stateReducer.showLoading(state) }
        teamsRankStatInteractor
            .execute(
                selectedSeasonId ?: "",
                state.rankStatLimit,
                state.teamsStatAttrs
            )
            .onSuccessSuspend {
                reduce {
                    // Only the groups of the result are carried over, wrapped in a new
                    // TeamStatsData.
                    stateReducer.withTeamStats(state, TeamStatsData(it.groups), selectedSeasonId)
                }
            }.onErrorSuspend {
                reduce {
                    stateReducer.withError(state, it)
                }
            }
    }

    private fun onPlayersBottomSheetStatSelect(type: RankStatSelectorType) = intent {
        // A missing season id is sent as an empty string rather than skipping the request. If the
        // sheet has no attribute chosen, this falls back to TOTAL_ATT_ASSIST.
        val selectedSeasonId = state.selectedSeasonId ?: ""
        // The attribute is read from the players sheet state at the time this intent runs.
        val statAttribute = state.rankStatsPlayersBottomSheetDialogState.selectedFootballStatAttribute
            ?: PlayerStatAttribute.TOTAL_ATT_ASSIST
        // The tournament's whole ranking, as the full ranking loads it: tagObjectId is the tournament, no team.
        val tagObjectIds = emptyList<String>()
        // A failed result is reduced through withError, as the full ranking loads do.
        when (type) {
            // The when is used as an expression: both branches return a result, and the success
            // and error handlers are chained onto whichever one ran.
            RankStatSelectorType.PER_GAME -> playersPerGameRankStatInteractor.execute(selectedSeasonId, statAttribute, tagObjectIds)
            RankStatSelectorType.ALL -> playersRankStatInteractor.execute(selectedSeasonId, statAttribute, tagObjectIds)
        }.onSuccessSuspend { playerStats ->
            reduce { stateReducer.withPlayerStatRank(state, playerStats, statAttribute, type) }
        }.onErrorSuspend {
            // On success, the stats are reduced in together with the attribute and selector type
            // that were actually requested, so the sheet can show which ranking it holds.
            reduce { stateReducer.withError(state, it) }
        }
    }

    private fun onTeamsBottomSheetStatSelect(type: RankStatSelectorType) = intent {
        // TOTAL_GOALS is the fallback attribute for both loading and showing the stats.
        val selectedSeasonId = state.selectedSeasonId ?: ""
        // The attribute is read from the teams sheet state, not the players one.
        val attribute = state.rankStatsTeamsBottomSheetDialogState.selectedAttribute ?: TeamStatAttribute.TOTAL_GOALS
        when (type) {
            // Per game takes the single attribute directly, while the full ranking takes it as a
            // one-element list. Both branches reduce the result in the same way.
            RankStatSelectorType.PER_GAME -> teamsPerGameRankStatInteractor.execute(selectedSeasonId, attribute)
                .onSuccessSuspend { reduce { stateReducer.withTeamStatRank(state, TeamStatsData(it.groups), attribute, type) } }
            RankStatSelectorType.ALL -> teamsRankStatInteractor.execute(selectedSeasonId, attributes = listOf(attribute))
                .onSuccessSuspend { reduce { stateReducer.withTeamStatRank(state, TeamStatsData(it.groups), attribute, type) } }
        }
    }

    /**
     * Opens the full ranking of one player stat across the tournament, with no team filter.
     */
    fun onShowFullPlayerStatsClicked(attribute: PlayerStatAttribute) = intent {
        // A click while a ranking is loading is dropped, not queued.
        if (state.loading) {
            return@intent
        }
        playersRankStatInteractor.execute(state.selectedSeasonId.orEmpty(), attribute, emptyList())
            .onSuccessSuspend {
                reduce {
                    // The result is always shown as the ALL selector, whichever selector the sheet
                    // last had.
                    stateReducer.withPlayerStatRank(state, it, attribute, RankStatSelectorType.ALL)
                }
            }
    }

    /**
     * Team counterpart of onShowFullPlayerStatsClicked, with the same loading guard.
     */
    fun onShowFullTeamStatsClicked(attribute: TeamStatAttribute) = intent {
        if (state.loading) {
            return@intent
        }
        // The limit is left at the interactor's default.
        teamsRankStatInteractor.execute(state.selectedSeasonId.orEmpty(), attributes = listOf(attribute))
            .onSuccessSuspend {
                reduce {
                    stateReducer.withTeamStatRank(state, TeamStatsData(it.groups), attribute, RankStatSelectorType.ALL)
                }
            }
    }

    /**
     * Matches the picked selector to a season by name, then reloads the ranking for the current
     * entity type.
     */
    fun onSeasonSelected(selector: SelectorItemUIModel) {
        intent {
            if (state.loading) {
                return@intent
            }
            // The id is null when the seasons are not loaded, when the payload is not a
            // SeasonSelectedEvent or when no name matches. The load then sends an empty string.
            // With duplicate names the first match wins.
            val selectedSeasonId = state.seasons?.firstOrNull { season ->
                season.name == (selector.payload as? SeasonSelectedEvent)?.seasonName
            }?.id
            // state.selectedSeasonId is not set here. The chosen id only reaches the state through
            // the load's success reduce.
            when (state.statEntityType) {
                StatEntityType.PLAYERS -> loadPlayersRankingStats(selectedSeasonId)
                StatEntityType.TEAMS -> loadTeamsRankingStats(selectedSeasonId)
            }
        }
    }

    /**
     * No loading guard here: the search only updates the state and starts no request.
     */
    fun onRankStatsSearch(searchPattern: String) {
        intent {
            reduce { stateReducer.withSearchPattern(state, searchPattern) }
        }
    }

    fun onBottomSheetDialogStatSelect(stat: SelectorItemUIModel) {
        intent {
            // Payloads of any other type are ignored. The previous selection is cleared before the
            // new pick is loaded.
            val type = stat.payload as? RankStatSelectorType ?: return@intent
            // The nested handler runs as its own intent and reads the state after this reduce.
            reduce { stateReducer.clearRankStatSelection(state) }
            when (state.statEntityType) {
                StatEntityType.PLAYERS -> onPlayersBottomSheetStatSelect(type)
                StatEntityType.TEAMS -> onTeamsBottomSheetStatSelect(type)
            }
        }
    }

    fun openTag(id: String) {
        intent {
            // The id is always wrapped as an ID-type tag.
            appNavigator.showTagScreen(TagIdModel(id, TagIdModel.Type.ID))
        }
    }

    /**
     * The season list is fetched only when it is missing or loadNew is true. Otherwise the cached
     * list and the selected id are reused.
     */
    fun reloadData(loadNew: Boolean = false) = intent {
        reduce {
            stateReducer.showLoading(state)
        }
        // This is checked after showLoading, so it reflects the seasons already held in the state.
        val seasonsMissing = state.seasons == null
        if (loadNew || seasonsMissing) {
            tournamentSeasonsInteractor.execute(tagObjectId).onSuccessSuspend { seasons ->
                // Keeps the already selected season, else the current (unfinished) one, then the
                // first one. An empty selected id counts as unset.
                reduce {
                    // Example: with seasons [A finished=true, B finished=false] and no selected
                    // id, B is chosen. If every season is finished, or finished is null, A is
                    // chosen. An empty list leaves the id null.
                    state.copy(
                        seasons = seasons,
                        selectedSeasonId = state.selectedSeasonId.takeUnless { it.isNullOrEmpty() }
                            ?: seasons.find { it.finished == false }?.id
                            ?: seasons.firstOrNull()?.id,
                    )
                }
                // This reads state after the reduce above, so the load uses the id just resolved.
                when (state.statEntityType) {
                    StatEntityType.PLAYERS -> loadPlayersRankingStats(state.selectedSeasonId)
                    StatEntityType.TEAMS -> loadTeamsRankingStats(state.selectedSeasonId)
                }
            }.onErrorSuspend {
                // When the season fetch fails, no ranking is requested. The error is reduced in on
                // top of the loading state.
                reduce { stateReducer.withError(state, it) }
            }
        } else {
            // The seasons are cached, so only the ranking is reloaded, for the id already
            // selected.
            when (state.statEntityType) {
                StatEntityType.PLAYERS -> loadPlayersRankingStats(state.selectedSeasonId)
                StatEntityType.TEAMS -> loadTeamsRankingStats(state.selectedSeasonId)
            }
        }
    }

    fun onButtonSelected(stat: Any) = intent {
        // A switch made during a load is dropped, so the shown entity type never changes
        // mid-request.
        if (state.loading) return@intent
        // stat must be a StatEntityType; any other value throws ClassCastException.
        val type = stat as StatEntityType
        // The entity type is reduced in before the load, so the state already names the new type
        // when its stats arrive.
        reduce { stateReducer.withEntityType(state, type) }
        when (type) {
            StatEntityType.PLAYERS -> loadPlayersRankingStats(state.selectedSeasonId)
            StatEntityType.TEAMS -> loadTeamsRankingStats(state.selectedSeasonId)
        }
    }

    fun screenShown() = intent {
        // The tag id, not the tournament object id, is what gets tracked.
        analyticsInteractor.trackTournamentStatisticsScreen(tagId)
    }

    /**
     * Both sheet states are reset, whichever entity type is shown, so a reopened sheet starts from
     * fresh defaults.
     */
    fun onBottomSheetDialogDismiss() {
        intent {
            reduce {
                // This only replaces the two sheet states. The loaded rankings, seasons and search
                // pattern stay as they were.
                state.copy(
                    rankStatsPlayersBottomSheetDialogState = PlayerRankStatsBlock(),
                    rankStatsTeamsBottomSheetDialogState = RankStatsTeamsBottomSheetDialogState(),
                )
            }
        }
    }
}

/*
 * Drives a team's squad screen with Orbit MVI: the container holds SquadScreenState, and each
 * handler starts an intent that calls interactors and hands their results to
 * SquadScreenStateReducer inside reduce. On creation it loads both banners, the team type and the
 * seasons, then the selected tab, and starts three event subscriptions that reset scroll or switch
 * tabs. Each of the three tabs (line-up, statistics, best players) has its own loader, and
 * loadData picks one of them. The tournament, season and year selectors rerun part of that work.
 * Every request reads the selected tournament and year from the current state, so a selection must
 * be reduced before its loader runs.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.screen.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.teams.domain.GetPlayersPerGameRankStatInteractor
import com.valvorix.common.common_bl.teams.domain.GetPlayersRankStatInteractor
import com.valvorix.common.common_bl.teams.domain.GetSeasonPlayersRankStatsInteractor
import com.valvorix.common.common_bl.teams.domain.TeamPopularLineupInteractor
import com.valvorix.common.common_bl.teams.domain.TeamRosterYearsInteractor
import com.valvorix.common.common_bl.teams.domain.TeamSeasonsInteractor
import com.valvorix.common.common_bl.teams.domain.TeamTypeInteractor
import com.valvorix.common.common_models.domain.TeamType
import com.valvorix.common.common_models.domain.extensions.unsafeCast
import com.valvorix.common.common_models.domain.statistics.PlayerStatAttribute
import com.valvorix.common.common_models.domain.tags.TagIdModel
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.PlayerRankStatsBlock
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.RankStatSelectorType
import com.valvorix.common.common_ui.presentation.ui_model.squad.SelectorItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.squad.SquadStatItem
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.extension.launchInScope
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.common.common_utils.result_api.zipResults
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.models.SeasonsRequest
import com.valvorix.features.tags.feature_tag_squad.domain.interactor.SquadLineUpInteractor
import com.valvorix.features.tags.feature_tag_squad.domain.interactor.SquadLoanedPlayersInteractor
import com.valvorix.features.tags.feature_tag_squad.domain.interactor.TeamSquadStatisticsInteractor
import com.valvorix.features.tags.feature_tag_squad.domain.interactor.analytics.SquadAnalyticsInteractor
import com.valvorix.features.tags.feature_tag_squad.presentation.models.PlayersStatType
import com.valvorix.features.tags.feature_tag_squad.presentation.models.SeasonUIModel
import com.valvorix.features.tags.feature_tag_squad.presentation.models.TournamentUIModel
import com.valvorix.features.tags.feature_tag_squad.presentation.models.YearUIModel
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadButtonType
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadScreenState
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadScreenStateReducer
import kotlinx.coroutines.Job
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

/**
 * tagObjectId identifies the team in every data request, tagId is passed only to analytics, and
 * initialTab only seeds selectedButton through toButtonType.
 */
internal class SquadViewModel(
    initialTab: String?,
    private val tagId: String,
    private val tagObjectId: String,
    private val analyticsInteractor: SquadAnalyticsInteractor,
    private val getHeaderBannerAdInteractor: GetHeaderBannerAdInteractor,
    private val getFooterBannerAdInteractor: GetFooterBannerAdInteractor,
    private val navigator: NavigationRouter,
    private val stateReducer: SquadScreenStateReducer,
    private val eventMediator: EventMediator,
    private val getTeamTypeInteractor: TeamTypeInteractor,
    private val getTeamRosterYearsInteractor: TeamRosterYearsInteractor,
    private val getTeamLineUpListInteractor: SquadLineUpInteractor,
    private val getTeamLoanPlayersInteractor: SquadLoanedPlayersInteractor,
    private val getTeamSeasonsInteractor: TeamSeasonsInteractor,
    private val getTeamSquadStatisticsInteractor: TeamSquadStatisticsInteractor,
    private val getSeasonPlayersRankStatsInteractor: GetSeasonPlayersRankStatsInteractor,
    private val getPlayersRankStatInteractor: GetPlayersRankStatInteractor,
    private val getPlayersPerGameRankStatInteractor: GetPlayersPerGameRankStatInteractor,
    private val getTeamPopularLineupInteractor: TeamPopularLineupInteractor,
) : ViewModel(), ContainerHost<SquadScreenState, Nothing> {

    /**
     * Orbit runs onCreate once, when the container is first used. Each of the four calls launches
     * its own intent, so the first load and the three event collections run side by side rather
     * than one after another.
     */
    override val container: Container<SquadScreenState, Nothing> =
        container(
            SquadScreenState(
                selectedButton = initialTab.toButtonType(),
            ),
            onCreate = {
                firstLoadData()
                subscribeOnBottomTabReselected()
                collectOpenSquadEvent()
                subscribeToSubTabSelection()
            }
        )

    /**
     * Holds the job of the latest tab load so that a new loadData can cancel it before starting
     * another. Only loadData reads or writes it.
     */
    private var dataJob: Job? = null

    /**
     * An "open_squad_statistics" event switches to the statistics tab through loadData, which also
     * resets scroll and cancels any running tab load.
     */
    private fun collectOpenSquadEvent() = intent {
        eventMediator.observe("open_squad_statistics").collect {
            loadData(SquadButtonType.STATISTICS)
        }
    }

    /**
     * Team type is loaded after both ads, and the first data load waits for it because
     * loadSquadLineUp picks its filter from state.teamType. A missing ad (ads off, none served)
     * only leaves its banner out.
     */
    private fun firstLoadData() = intent {
        getHeaderBannerAdInteractor
            .execute()
            .onSuccessSuspend { result -> reduce { stateReducer.updateHeaderBanner(state, result) } }
        getFooterBannerAdInteractor
            .execute()
            .onSuccessSuspend { result -> reduce { stateReducer.updateFooterBanner(state, result) } }
        getTeamTypeInteractor
            .execute(tagObjectId)
            .onErrorSuspend { reduce { stateReducer.showError(state, it) } }
            .onSuccessSuspend { type ->
                reduce { stateReducer.updateTeamType(state, type) }
                // The seasons give the tournament every tab loads for (the first season's first one).
                getTeamSeasonsInteractor.getTeamSeasons(
                    SeasonsRequest(tagObjectId, includeLineup = true, includeSeasonsData = true, includeCoaches = false,
                        includeNationalTeamData = false, includeTeamBirthCountryData = false),
                ).onSuccessSuspend { seasons -> reduce { stateReducer.updateSeasons(state, seasons.orEmpty()) } }
                // This runs only when the team type has loaded. selectedButton is read at this
                // point, so a tab picked during the first load is the one that gets loaded.
                loadData(state.selectedButton)
            }
    }

    /**
     * Maps the screen's tab keys: "stat" gives STATISTICS, "best" gives BEST, and null or any
     * other string, e.g. "lineup", gives LINE_UP.
     */
    private fun String?.toButtonType() = when (this) {
        "stat" -> SquadButtonType.STATISTICS
        "best" -> SquadButtonType.BEST
        else -> SquadButtonType.LINE_UP
    }

    /**
     * Entry point for every tab switch. The default filter loads the line-up.
     */
    fun loadData(filter: SquadButtonType = SquadButtonType.LINE_UP) = intent {
        // Scroll goes to the top first, so a new tab never opens at the old tab's offset.
        reduce { stateReducer.updateScrollPosition(state, 0, 0) }
        dataJob?.cancel()
        dataJob = launchInScope {
            // Each loader starts its own intent, so this when returns once the loader is launched,
            // not when its data arrives.
            when (filter) {
                SquadButtonType.LINE_UP -> loadSquadLineUpList()
                SquadButtonType.STATISTICS -> loadSquadStatistics()
                SquadButtonType.BEST -> loadSquadBest()
            }
        }
    }

    private fun loadSquadBest() = intent {
        reduce { stateReducer.showProgress(state) }
        // Loads the best-players ranking for the selected tournament, using the limit and
        // attributes kept in the best-players state. A failure shows the error page.
        getSeasonPlayersRankStatsInteractor.execute(
            state.selectedTournamentId ?: "",
            state.squadBestPlayersScreenState.playersStatsLimit,
            state.squadBestPlayersScreenState.playersStatAttributes,
            listOf(tagObjectId),
        ).onSuccessSuspend { result ->
            reduce { stateReducer.selectBestTab(state, result) }
        }.onErrorSuspend {
            reduce { stateReducer.showError(state, it) }
        }
    }

    private fun loadSquadLineUpList() = intent {
        // Progress is shown once here. The team lineup and the popular lineup then load in two
        // separate intents that can finish in either order.
        reduce { stateReducer.showProgress(state) }
        loadSquadLineUp()
        loadTeamPopularLineup()
    }

    private fun loadSquadLoanedPlayers() = intent {
        // Only clubs have loaned players. For national teams the lineup state stays as
        // selectLineUp left it.
        if (state.teamType != TeamType.CLUB) return@intent
        getTeamLoanPlayersInteractor
            .load(tagObjectId, state.selectedTournamentId ?: "")
            .onSuccessSuspend { reduce { stateReducer.updateLoanPlayers(state, it, state.selectedTournamentId) } }
    }

    private fun loadSquadStatistics() = intent {
        reduce { stateReducer.showProgress(state) }
        // Squad statistics and player ranks are requested one after the other, both for the same
        // selected tournament.
        val squadStatistics = getTeamSquadStatisticsInteractor.load(
            teamId = tagObjectId,
            tournamentId = state.selectedTournamentId ?: "",
        )
        val playersRankStatistics = getSeasonPlayersRankStatsInteractor.execute(
            state.selectedTournamentId ?: "",
            state.squadStatisticScreenState.topPlayersStatsLimit,
            state.squadStatisticScreenState.topPlayersStatsAttributes,
            listOf(tagObjectId),
        )
        // zipResults combines the two results. On success, first is the squad statistics and
        // second is the player ranks, in the order they were passed.
        zipResults(squadStatistics, playersRankStatistics).onSuccessSuspend { pSuccessResult ->
            reduce { stateReducer.selectStatistics(state, pSuccessResult.first, pSuccessResult.second) }
        }.onErrorSuspend {
            reduce { stateReducer.showError(state, it) }
        }
    }

    private fun loadTeamPopularLineup() = intent {
        getTeamPopularLineupInteractor.execute(
            teamId = tagObjectId,
            tournamentId = state.selectedTournamentId.orEmpty(),
        ).onSuccessSuspend { result ->
            reduce { stateReducer.updatePopularLineup(state, result) }
        }.onErrorSuspend {
            // A failed popular lineup goes to resetLineUp instead of showError, so it does not
            // bring up the error page.
            reduce { stateReducer.resetLineUp(state) }
        }
    }

    private fun loadSquadLineUp() = intent {
        // Clubs are filtered by tournament, national teams by year
        val (tournamentId, year) = when (state.teamType) {
            // This when lists every TeamType, so any new type must be added here. For example, a
            // club with tournament "t1" loads with ("t1", null), and a national team with year y
            // loads with (null, y).
            TeamType.CLUB -> state.selectedTournamentId to null
            TeamType.NATIONAL_TEAM -> null to state.selectedYear
        }

        // The loaded lineUp is reduced into the lineup state. On failure the error page shows and
        // loaned players are not requested.
        getTeamLineUpListInteractor
            .load(tagObjectId, tournamentId, year)
            .onSuccessSuspend { lineUp ->
                reduce { stateReducer.selectLineUp(state, lineUp, tournamentId, year) }
                // This runs only after the reduce above, so the loaned players are added to a
                // lineup state that already holds the new lineUp and do not overwrite it.
                loadSquadLoanedPlayers()
            }
            .onErrorSuspend { reduce { stateReducer.showError(state, it) } }
    }

    private fun subscribeOnBottomTabReselected() = intent {
        eventMediator.observe("bottom_tab_reselected").collect {
            // Reselecting the bottom tab only scrolls back to the top. It copies state directly
            // instead of going through the reducer, and it loads nothing.
            reduce { state.copy(firstVisibleItemIndex = 0, firstVisibleItemScrollOffset = 0) }
        }
    }

    private fun subscribeToSubTabSelection() = intent {
        // The event carries (tab, sub-tab) as the main screen publishes it; without a sub-tab
        // nothing reloads, and an unknown one selects LINE_UP.
        eventMediator.observe("select_club_app_team_tab").collect { event ->
            val subTab = (event.value as? Pair<*, *>)?.second as? String ?: return@collect
            // For example, an event value of (tab, "best") loads BEST.
            loadData(subTab.toButtonType())
        }
    }

    fun onBottomSheetDialogDismiss() = intent {
        // Dismissing replaces the sheet with an empty PlayerRankStatsBlock, dropping the attribute
        // and stats it held.
        reduce { state.copy(rankStatsPlayersBottomSheetDialogState = PlayerRankStatsBlock()) }
    }

    fun onBottomSheetDialogOpen(attribute: PlayerStatAttribute) = intent {
        // Opening always starts in ALL mode for the tapped attribute.
        reduce { stateReducer.showBottomSheetProgress(state) }
        getPlayersRankStatInteractor.execute(
            state.selectedTournamentId ?: "",
            attribute,
            listOf(tagObjectId),
        ).onSuccessSuspend { stat ->
            reduce { stateReducer.showRankStats(state, stat, attribute, RankStatSelectorType.ALL) }
        }
    }

    fun onBottomSheetDialogStatSelect(item: SelectorItemUIModel) = intent {
        // The selector is re-enabled before the payload check, so this happens even when the
        // payload is not a RankStatSelectorType and nothing loads.
        reduce { stateReducer.setRankStatsSelectorEnabled(state) }
        val type = item.payload as? RankStatSelectorType ?: return@intent
        // Keeps the attribute the sheet was opened with. TOTAL_ATT_ASSIST is used only if none is
        // held.
        val attribute = state.rankStatsPlayersBottomSheetDialogState.selectedFootballStatAttribute
            ?: PlayerStatAttribute.TOTAL_ATT_ASSIST
        val tournamentId = state.selectedTournamentId.orEmpty()
        // Both interactors take the same arguments and share one onSuccessSuspend. PER_GAME picks
        // the per-game interactor.
        when (type) {
            RankStatSelectorType.PER_GAME -> getPlayersPerGameRankStatInteractor.execute(tournamentId, attribute, listOf(tagObjectId))
            RankStatSelectorType.ALL -> getPlayersRankStatInteractor.execute(tournamentId, attribute, listOf(tagObjectId))
        }.onSuccessSuspend { reduce { stateReducer.showRankStats(state, it, attribute, type) } }
    }

    fun onButtonSelect(payload: Any) = intent {
        // The payload is expected to be a SquadButtonType. It goes through loadData like every
        // other tab switch.
        loadData(filter = payload.unsafeCast<SquadButtonType>())
    }

    fun onGoalkeepersHeaderItemClick(statItem: SquadStatItem) = intent {
        // A payload that is not a PlayersStatType reaches the reducer as null.
        reduce { stateReducer.toggleGoalkeepersSort(state, statItem.payload as? PlayersStatType) }
    }

    fun onOutfieldersHeaderItemClick(statItem: SquadStatItem) = intent {
        reduce { stateReducer.toggleFieldPlayersSort(state, statItem.payload as? PlayersStatType) }
    }

    fun onPersonClick(id: String) = intent {
        navigator.showTagScreen(TagIdModel(id, TagIdModel.Type.ID))
    }

    /**
     * Unlike the other handlers this is not an intent. It navigates directly, and only for items
     * whose payload is TROPHIES; all other items are ignored.
     */
    fun onTrophiesItemClick(model: SquadStatItem) {
        if (model.payload == PlayersStatType.TROPHIES) {
            navigator.showTagStartChain(
                TagIdModel(
                    tag = model.itemId ?: "",
                    type = TagIdModel.Type.ID
                ),
                "trophies_top_offset_item_id"
            )
        }
    }

    fun onSeasonSelect(item: SelectorItemUIModel) = intent {
        // The season is matched by name against the loaded seasons. If nothing matches, or the
        // payload is not a SeasonUIModel, selectSeason receives null.
        val seasonUIModel =
            state.seasons?.find { it.name == (item.payload as? SeasonUIModel)?.name }
        reduce { stateReducer.selectSeason(state, seasonUIModel) }
        // Runs the current tab's loader directly instead of going through loadData, so scroll is
        // kept and dataJob is not cancelled.
        when (state.selectedButton) {
            SquadButtonType.LINE_UP -> loadSquadLineUpList()
            SquadButtonType.STATISTICS -> loadSquadStatistics()
            SquadButtonType.BEST -> loadSquadBest()
        }
    }

    fun onStatSearch(pattern: String) = intent {
        reduce { stateReducer.updateSearchPattern(state, pattern) }
    }

    fun onTournamentSelect(item: SelectorItemUIModel) = intent {
        reduce { stateReducer.updateTournamentSelector(state, item.payload as? TournamentUIModel) }
        // On the line-up tab a tournament change reloads only the popular lineup. On the best tab
        // nothing reloads.
        when (state.selectedButton) {
            SquadButtonType.LINE_UP -> loadTeamPopularLineup()
            SquadButtonType.STATISTICS -> loadSquadStatistics()
            SquadButtonType.BEST -> {}
        }
    }

    /** The error page's retry reloads the tab that failed. */
    fun onRetryClick() = intent {
        loadData(state.selectedButton)
    }

    /**
     * Starts the best-players load directly rather than through loadData, so scroll and dataJob
     * are left as they are.
     */
    fun onWidgetShowBestPlayersClick() = intent {
        loadSquadBest()
    }

    fun onYearSelect(item: SelectorItemUIModel) = intent {
        // Roster years are matched by their name against the payload's year. If nothing matches,
        // updateSelectedYear receives null.
        val yearItemUIModel =
            state.rosterYears?.find { it.name == (item.payload as? YearUIModel)?.year }
        reduce { stateReducer.updateSelectedYear(state, yearItemUIModel) }
        // Only the line-up tab uses the year, and only loadSquadLineUp reads it, through
        // selectedYear for national teams.
        if (state.selectedButton == SquadButtonType.LINE_UP) {
            loadSquadLineUp()
        }
    }

    fun saveScrollState(firstVisibleItemIndex: Int, firstVisibleItemScrollOffset: Int) = intent {
        // Stores the list position. loadData sets it back to 0, 0 on every tab switch.
        reduce { stateReducer.updateScrollPosition(state, firstVisibleItemIndex, firstVisibleItemScrollOffset) }
    }

    fun screenShown() = intent {
        // Analytics is the only use of tagId; all data requests use tagObjectId.
        analyticsInteractor.trackLineUp(tagId)
    }
}

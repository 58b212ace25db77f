/*
 * Holds the squad tab's screen state in an Orbit container whose side-effect type is Nothing.
 * Every change is therefore a reduce through MatchSquadStateUpdater, and navigation goes straight
 * to NavigationRouter. Loading starts from the container's create block and reruns on retry and
 * refresh. The team extras are read from state.data only after the squad lands, and each click
 * handler is one short intent that changes a single piece of state or opens a tag screen.
 */
package com.valvorix.features.match.feature_match_squad.presentation.screen.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.settings.domain.CheckShouldShowSuspendedHintInteractor
import com.valvorix.common.common_bl.settings.domain.SetSettingsPendingInteractor
import com.valvorix.common.common_bl.teams.domain.TeamPopularLineupInteractor
import com.valvorix.common.common_bl.teams.domain.TeamRankingInteractor
import com.valvorix.common.common_models.domain.tags.TagIdModel
import com.valvorix.common.common_ui.presentation.ui_model.ListScrollPosition
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadGroupType
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadViewType
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.common.common_utils.result_api.zipResultsSuspend
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.match.feature_match_squad.domain.SquadDataSource
import com.valvorix.features.match.feature_match_squad.domain.SquadEventHandler
import com.valvorix.features.match.feature_match_squad.presentation.state.MatchSquadScreenState
import com.valvorix.features.match.feature_match_squad.presentation.state.MatchSquadStateUpdater
import kotlinx.coroutines.coroutineScope
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

/**
 * The match page's squad tab: loads the footer and header banners, then the match squad, then
 * both teams' top players and popular line-ups; the screen's clicks change the selected team, view
 * type, expanded group and the player stats sheet.
 */
internal class MatchSquadViewModel(
    val matchId: String,
    val screenStateReducer: MatchSquadStateUpdater,
    private val appNavigator: NavigationRouter,
    getMatchSquadTabDataInteractor: SquadDataSource,
    getHeaderBannerAdInteractor: GetHeaderBannerAdInteractor,
    getFooterBannerAdInteractor: GetFooterBannerAdInteractor,
    getTeamPopularLineupInteractor: TeamPopularLineupInteractor,
    private val getTeamTopPlayersStatsInteractor: TeamRankingInteractor,
    private val setSuspendedHintDismissedInteractor: SetSettingsPendingInteractor,
    private val checkShouldShowSuspendedHintInteractor: CheckShouldShowSuspendedHintInteractor,
    private val matchSquadAnalyticsTracker: SquadEventHandler,
) : ViewModel(), ContainerHost<MatchSquadScreenState, Nothing> {

    /**
     * These four are public vals copied from plain constructor parameters; the remaining
     * collaborators are private properties.
     */
    val squadDataSource = getMatchSquadTabDataInteractor
    val headerBannerAdInteractor = getHeaderBannerAdInteractor
    val footerBannerAdInteractor = getFooterBannerAdInteractor
    val teamPopularLineupInteractor = getTeamPopularLineupInteractor

    /**
     * The create block runs initialLoading, so the first load needs no call from the fragment.
     */
    override val container = container<MatchSquadScreenState, Nothing>(MatchSquadScreenState()) {
        initialLoading()
    }

    /**
     * The banners and the squad load one after another; a missing banner (no ads for the user)
     * leaves its slot empty, and only a failed squad load shows the error. The teams' extra blocks
     * load only after the squad.
     */
    private fun initialLoading() = intent {
        // Loading is shown before the banners are requested, so retry and refresh also pass
        // through the loading state.
        reduce { screenStateReducer.showLoading(state) }
        // The footer and then the header are handled before the squad request starts, so a slow
        // banner delays the squad.
        footerBannerAdInteractor.execute()
            .onSuccessSuspend { footer -> reduce { screenStateReducer.setFooterBanner(state, footer) } }
        headerBannerAdInteractor.execute()
            .onSuccessSuspend { header -> reduce { screenStateReducer.setHeaderBanner(state, header) } }
        // On success the data is reduced first and only then does finishInitialLoading start,
        // because that intent reads the teams from state.data.
        squadDataSource.load(matchId)
            .onSuccessSuspend { data ->
                reduce { screenStateReducer.setMatchData(state, data) }
                finishInitialLoading()
            }
            .onErrorSuspend { reduce { screenStateReducer.showError(state) } }
    }

    /** Both teams' top players and popular line-ups (home first), and the suspended-player hint. */
    private fun finishInitialLoading() = intent {
        // When state has no data or no teams, the intent returns at once and skips the hint check
        // and all four team requests.
        val teams = state.data?.teams ?: return@intent
        checkShouldShowSuspendedHintInteractor.execute()
            .onSuccessSuspend { shouldShow -> reduce { screenStateReducer.setShowSuspendedPlayerTooltip(state, shouldShow) } }
        // Both zips receive this scope. Each one updates state only when both the home and the
        // away result are non-null, so one missing team leaves that block unset.
        coroutineScope {
            zipResultsSuspend(
                scope = this,
                { getTeamTopPlayersStatsInteractor.execute(teams.home.id) },
                { getTeamTopPlayersStatsInteractor.execute(teams.away.id) },
            ).onSuccessSuspend { (home, away) ->
                if (home != null && away != null) reduce { screenStateReducer.setTopPlayers(state, home, away) }
            }
            // Both teams are requested with the same second argument. As above, a null on either
            // side skips setPopularLineups.
            zipResultsSuspend(
                scope = this,
                { teamPopularLineupInteractor.execute(teams.home.id, "") },
                { teamPopularLineupInteractor.execute(teams.away.id, "") },
            ).onSuccessSuspend { (home, away) ->
                if (home != null && away != null) reduce { screenStateReducer.setPopularLineups(state, home, away) }
            }
        }
    }

    fun onScreenResume() = intent {
        // Reports matchId to the tracker each time the screen resumes.
        matchSquadAnalyticsTracker.handle(matchId)
    }

    /**
     * Retry and refresh both repeat the full sequence, banners and team extras included.
     */
    fun onRetryClick() = initialLoading()

    fun onRefresh() = initialLoading()

    /** A line-up player opens the player's stats sheet. */
    fun onPlayerClick(playerId: String) = intent {
        reduce { screenStateReducer.showPlayerStats(state, playerId) }
    }

    fun onBottomSheetPlayerClick(playerId: String) = intent {
        // Applies the same reset as onBottomDialogDismiss first, then opens the player's tag page.
        reduce { screenStateReducer.resetState(state) }
        appNavigator.showTagScreen(tagId = TagIdModel(playerId, TagIdModel.Type.ID))
    }

    fun onBottomDialogDismiss() = intent {
        reduce { screenStateReducer.resetState(state) }
    }

    fun onMatchSquadViewTypeClick(viewType: MatchSquadViewType) = intent {
        reduce { screenStateReducer.setViewType(state, viewType) }
    }

    /**
     * The line-up team, the top players team and the popular line-up team are set by separate
     * reducer calls, so each block keeps its own selection.
     */
    fun onMatchSquadLineUpTeamClick(teamId: String) = intent {
        reduce { screenStateReducer.setSquadTeamId(state, teamId) }
    }

    fun onMatchSquadLineUpGroupClick(groupType: MatchSquadGroupType) = intent {
        reduce { screenStateReducer.toggleExpandedGroupType(state, groupType) }
    }

    fun onSaveScrollState(scrollState: ListScrollPosition) = intent {
        reduce { screenStateReducer.setScrollState(state, scrollState) }
    }

    /** Coaches, top players and popular line-up players open their tag pages. */
    fun onTagClick(tagId: String) = intent {
        appNavigator.showTagScreen(tagId = TagIdModel(tagId, TagIdModel.Type.ID))
    }

    /** "Full statistics" opens the selected team's statistics tab. */
    fun onTopPlayersShowFullStats(teamId: String) = intent {
        appNavigator.showTagScreen(TagIdModel(teamId, TagIdModel.Type.ID), "STATISTICS")
    }

    fun onTopPlayersTeamSelect(teamId: String) = intent {
        reduce { screenStateReducer.setTopPlayersTeamId(state, teamId) }
    }

    fun onTeamSwitcherSelect(teamId: String) = intent {
        reduce { screenStateReducer.setPopularLineupTeamId(state, teamId) }
    }

    fun onSuspendedHintCloseClick() = intent {
        // The tooltip is hidden in state first, then the dismissal is saved with true.
        reduce { screenStateReducer.setShowSuspendedPlayerTooltip(state, false) }
        setSuspendedHintDismissedInteractor.execute(true)
    }
}

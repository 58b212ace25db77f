/*
 * Drives the statistics tab as an Orbit container host. Every public handler starts an intent that
 * either navigates through NavigationRouter or replaces the state with what a
 * MatchStatisticsScreenStateReducer method returns for the current state. The side-effect type is
 * Nothing, so navigation is called directly inside intents. The container's creation block starts
 * the header banner, footer banner and data loads as separate intents, and the retry handlers
 * rerun only the data load.
 */
package com.valvorix.features.match.feature_match_statistics.presentation.screen.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.ads.domain.GetBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_models.domain.tags.TagIdModel
import com.valvorix.common.common_ui.presentation.ui_model.ListScrollPosition
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchAvgGameStatsButtonType
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBestPlayersStatsButtonType
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSummaryStatsButtonType
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.match.feature_match_statistics.domain.StatisticsListener
import com.valvorix.features.match.feature_match_statistics.domain.StatisticsRepository
import com.valvorix.features.match.feature_match_statistics.presentation.state.MatchStatisticsScreenState
import com.valvorix.features.match.feature_match_statistics.presentation.state.MatchStatisticsScreenStateReducer
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

/**
 * The match page's statistics tab: loads the tab's data for [matchId], the three banners, and keeps
 * the widgets' selections (team of the last-five and goals-per-quarter widgets, period buttons).
 */
class MatchStatisticsViewModel(
    private val matchId: String,
    private val screenStateReducer: MatchStatisticsScreenStateReducer,
    private val appNavigator: NavigationRouter,
    private val statisticsRepository: StatisticsRepository,
    private val getBannerAdInteractor: GetBannerAdInteractor,
    private val getHeaderBannerAdInteractor: GetHeaderBannerAdInteractor,
    private val getFooterBannerAdInteractor: GetFooterBannerAdInteractor,
    private val matchStatisticsAnalyticsTracker: StatisticsListener,
) : ViewModel(), ContainerHost<MatchStatisticsScreenState, Nothing> {

    /**
     * The creation block runs once per container, not on resume; onScreenResume only reports
     * analytics.
     */
    override val container: Container<MatchStatisticsScreenState, Nothing> =
        container(MatchStatisticsScreenState()) {
            loadHeaderBanner()
            loadFooterBanner()
            loadData()
        }

    /**
     * Shared by the first load and the three retry handlers, so each one shows loading, refetches
     * the same match and asks for the widget banner again.
     */
    private fun loadData() = intent {
        // The loading state is set before the request. On failure only showErrorState runs, and
        // the widget banner request below still follows either way.
        reduce { screenStateReducer.showLoadingState(state) }
        statisticsRepository.loadStatistics(matchId)
            .onSuccessSuspend { data -> reduce { screenStateReducer.updateData(state, data) } }
            .onErrorSuspend { reduce { screenStateReducer.showErrorState(state) } }
        // The widget banner is asked for after the data, so it lands in the list the data built.
        getBannerAdInteractor.execute()
            .onSuccessSuspend { banner -> reduce { screenStateReducer.updateAdsBannerModel(state, banner) } }
    }

    /**
     * Only success changes state, so a failed header banner leaves the state as it was. It is not
     * asked for again on retry.
     */
    private fun loadHeaderBanner() = intent {
        getHeaderBannerAdInteractor.execute()
            .onSuccessSuspend { banner -> reduce { screenStateReducer.updateHeaderBannerAd(state, banner) } }
    }

    /**
     * Same pattern as the header banner: requested once, with failures ignored.
     */
    private fun loadFooterBanner() = intent {
        getFooterBannerAdInteractor.execute()
            .onSuccessSuspend { banner -> reduce { screenStateReducer.updateFooterBannerAd(state, banner) } }
    }

    /** A match of the meetings history opens that match's page. */
    fun onItemClick(matchId: String) = intent {
        appNavigator.showMatchScreen(matchId)
    }

    /**
     * onPlayerClick, onBestPlayersNavigationClick and onBestPlayersPlayerClick all open the player
     * screen for the given id.
     */
    fun onPlayerClick(playerId: String) = intent {
        appNavigator.showPlayerScreen(playerId)
    }

    /** The last-five widget's team switch. */
    fun onTeamClick(teamId: String) = intent {
        reduce { screenStateReducer.updateLastFiveSelectedTeamId(state, teamId) }
    }

    /** The goals-per-quarter widget's team switch. */
    fun onSummaryItemClick(teamId: String) = intent {
        reduce { screenStateReducer.updateGoalsPerQuarterSelectedTeamId(state, teamId) }
    }

    /**
     * Retry and dash both rerun the whole of loadData.
     */
    fun onSummaryRetryClick() = loadData()

    fun onSummaryDashClick() = loadData()

    fun onSummaryNavigationClick(teamId: String) = intent {
        // The team id is wrapped as an ID-typed tag, so a team opens through the tag screen.
        appNavigator.showTagScreen(TagIdModel(teamId, TagIdModel.Type.ID))
    }

    fun onBestPlayersNavigationClick(playerId: String) = intent {
        appNavigator.showPlayerScreen(playerId)
    }

    /**
     * Same full reload as the summary retry.
     */
    fun onBestPlayersRetryClick() = loadData()

    /**
     * The screen sends the best-players pager page as ListScrollPosition(index = page).
     * MatchStatisticsScreen reads initialScrollState only when its list state is first created.
     */
    fun onBestPlayersScrollStateChange(scrollState: ListScrollPosition) = intent {
        reduce { screenStateReducer.updateInitialScrollState(state, scrollState) }
    }

    /**
     * This and the next two button handlers make no repository call; what changes on screen
     * follows from the reducer alone.
     */
    fun onSummaryStatsButtonClick(buttonType: MatchSummaryStatsButtonType) = intent {
        reduce { screenStateReducer.updateSummaryStatsButton(state, buttonType) }
    }

    fun onAvgGameStatsButtonClick(buttonType: MatchAvgGameStatsButtonType) = intent {
        reduce { screenStateReducer.updateAvgGameStatsButton(state, buttonType) }
    }

    fun onBestPlayersStatsButtonClick(buttonType: MatchBestPlayersStatsButtonType) = intent {
        reduce { screenStateReducer.updateBestPlayersStatsButton(state, buttonType) }
    }

    fun onBestPlayersPlayerClick(playerId: String) = intent {
        appNavigator.showPlayerScreen(playerId)
    }

    /** Reported on every resume of the tab. */
    fun onScreenResume() = intent {
        // Reports the fixed matchId; nothing reloads here.
        matchStatisticsAnalyticsTracker.onStatisticsUpdate(matchId)
    }
}

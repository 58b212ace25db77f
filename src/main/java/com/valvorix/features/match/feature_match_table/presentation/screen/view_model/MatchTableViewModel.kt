/*
 * Holds the table tab's state in an Orbit container with no side effects, and builds every new
 * state through MatchTableStateUpdater inside reduce blocks. When the container is created, the
 * banner and table loads start as separate intents. Only a loaded table starts the tournament
 * blocks, because they need its tournamentId and its national-teams flag. Retry and refresh rerun
 * the same table load. The other handlers either navigate through NavigationRouter or make a
 * single state change.
 */
package com.valvorix.features.match.feature_match_table.presentation.screen.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.ads.domain.GetBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.matches.domain.GetFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.GetTournamentTeaserMatchesInteractor
import com.valvorix.common.common_bl.matches.domain.RemoveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.SaveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.settings.domain.CheckShouldShowTableHintInteractor
import com.valvorix.common.common_bl.settings.domain.SaveTableHintIsShownInteractor
import com.valvorix.common.common_bl.settings.domain.SetNeverShowTableHintInteractor
import com.valvorix.common.common_bl.table.domen.tournament.GetFifaTableInteractor
import com.valvorix.common.common_bl.tournaments.domain.GetTournamentTopPlayersStatsInteractor
import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.common.common_models.domain.tags.TagIdModel
import com.valvorix.common.common_ui.presentation.ui_model.ListScrollPosition
import com.valvorix.common.common_ui.presentation.ui_model.match.TeamTournamentPromotionTourUIModel
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.match.feature_match_table.domain.MatchTableErrorListener
import com.valvorix.features.match.feature_match_table.domain.MatchTableLoader
import com.valvorix.features.match.feature_match_table.presentation.screen.state.MatchTableScreenState
import com.valvorix.features.match.feature_match_table.presentation.screen.state.MatchTableStateUpdater
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

/**
 * The match page's table tab: the match's standings (or playoff round, or friendly and FIFA
 * tables), then the tournament's top players, its other matches with the user's favourites, and
 * the banners; the screen's clicks switch rounds, duels, promotion team and tour, and open tags,
 * matches and the table hint.
 */
class MatchTableViewModel(
    private val matchId: String,
    private val screenStateReducer: MatchTableStateUpdater,
    private val getMatchTableTabDataInteractor: MatchTableLoader,
    private val getTournamentTeaserMatchesInteractor: GetTournamentTeaserMatchesInteractor,
    private val getFavoriteMatchesInfoInteractor: GetFavoriteMatchesInfoInteractor,
    private val saveFavoriteMatchesInfoInteractor: SaveFavoriteMatchesInfoInteractor,
    private val removeFavoriteMatchesInfoInteractor: RemoveFavoriteMatchesInfoInteractor,
    private val getTournamentTopPlayersStatsInteractor: GetTournamentTopPlayersStatsInteractor,
    private val appNavigator: NavigationRouter,
    eventMediator: EventMediator,
    private val getHeaderBannerAdInteractor: GetHeaderBannerAdInteractor,
    private val getFooterBannerAdInteractor: GetFooterBannerAdInteractor,
    private val getBannerAdInteractor: GetBannerAdInteractor,
    private val checkShouldShowTableHintInteractor: CheckShouldShowTableHintInteractor,
    private val setNeverShowTableHintInteractor: SetNeverShowTableHintInteractor,
    private val saveTableHintIsShownInteractor: SaveTableHintIsShownInteractor,
    private val getFifaTableInteractor: GetFifaTableInteractor,
    private val matchTableAnalyticsTracker: MatchTableErrorListener,
) : ViewModel(), ContainerHost<MatchTableScreenState, Nothing> {

    /**
     * The onCreate block runs once, when the container is created. It starts the banners and the
     * table as two intents, so the table never waits for the ads.
     */
    override val container = container<MatchTableScreenState, Nothing>(MatchTableScreenState()) {
        loadBanners()
        loadTable()
    }

    /** Each banner is independent: a missing one leaves its slot empty. */
    private fun loadBanners() = intent {
        // The three requests run one after another within this intent, so the footer request
        // starts only after the header request has returned.
        getHeaderBannerAdInteractor.execute().onSuccessSuspend { banner -> reduce { screenStateReducer.setHeaderBanner(state, banner) } }
        getFooterBannerAdInteractor.execute().onSuccessSuspend { banner -> reduce { screenStateReducer.setFooterBanner(state, banner) } }
        getBannerAdInteractor.execute().onSuccessSuspend { banner -> reduce { screenStateReducer.setAdsBanner(state, banner) } }
    }

    /** Only a failed table load shows the error; the tournament's blocks follow a loaded table. */
    private fun loadTable() = intent {
        // The loading state is set before every load, including retry and refresh.
        reduce { screenStateReducer.setLoading(state) }
        // The load always uses the page's own matchId from the constructor.
        getMatchTableTabDataInteractor.execute(matchId)
            .onSuccessSuspend { data ->
                reduce { screenStateReducer.setMatchData(state, data) }
                // Starts a new intent, so the blocks load after the match data is in state.
                // Because every refresh passes through here, every refresh reloads them too.
                loadTournamentBlocks(data.tournamentId, data.isNationalTeamsMatch)
            }
            .onErrorSuspend { reduce { screenStateReducer.setError(state) } }
    }

    /**
     * Each request below runs in turn. A failed request only skips its own reduce, and the next
     * request still runs.
     */
    private fun loadTournamentBlocks(tournamentId: String, isNationalTeamsMatch: Boolean) = intent {
        if (isNationalTeamsMatch) {
            // The FIFA table is fetched by matchId and only for national teams' matches; other
            // matches never fill it.
            getFifaTableInteractor.execute(matchId).onSuccessSuspend { table -> reduce { screenStateReducer.setTable(state, table) } }
        }
        getTournamentTopPlayersStatsInteractor.execute(tournamentId)
            .onSuccessSuspend { stats -> if (stats != null) reduce { screenStateReducer.setStatistics(state, stats) } }
        getFavoriteMatchesInfoInteractor.execute()
            .onSuccessSuspend { favorites -> reduce { screenStateReducer.setFavoriteMatches(state, favorites.toList()) } }
        getTournamentTeaserMatchesInteractor.execute(tournamentId)
            .onSuccessSuspend { matches -> reduce { screenStateReducer.setTeaserMatches(state, matches) } }
        checkShouldShowTableHintInteractor.execute()
            .onSuccessSuspend { show -> reduce { screenStateReducer.setForceRefresh(state, show) } }
    }

    /** The tab reports its screen each time it is shown (the listener's one event is the screen event). */
    fun onResume() = intent {
        matchTableAnalyticsTracker.onTableError(matchId)
    }

    /**
     * Reloads the table and the tournament blocks, but not the banners.
     */
    fun onRetryClick() = loadTable()

    /**
     * Same path as retry, so a pull-to-refresh also shows the loading state first.
     */
    fun onRefresh() = loadTable()

    fun onTagClick(tagId: String) = intent {
        // The tapped id is always wrapped as an ID-type tag.
        appNavigator.showTagScreen(tagId = TagIdModel(tagId, TagIdModel.Type.ID))
    }

    /**
     * The parameter shadows the page's matchId, so the tapped match is the one opened.
     */
    fun onMatchClick(matchId: String) = intent {
        appNavigator.showMatchStartChain(matchId = matchId)
    }

    /**
     * Pure state changes: switching rounds loads nothing.
     */
    fun onPreviousRoundClick() = intent {
        reduce { screenStateReducer.selectPreviousRound(state) }
    }

    fun onNextRoundClick() = intent {
        reduce { screenStateReducer.selectNextRound(state) }
    }

    /**
     * The list position is kept in the screen state so the screen can read it back later.
     */
    fun onSaveScrollState(scrollState: ListScrollPosition) = intent {
        reduce { screenStateReducer.setScrollState(state, scrollState) }
    }

    /**
     * The expand value comes from the caller, and the duel is picked by duelId.
     */
    fun onDuelExpandToggle(duelId: String, expand: Boolean) = intent {
        reduce { screenStateReducer.toggleExpanded(state, duelId, expand) }
    }

    fun onTeamsTournamentPromotionTeamSelected(teamId: String) = intent {
        reduce { screenStateReducer.setSelectedTeam(state, teamId) }
    }

    fun onTeamPromotionTourSelected(tour: TeamTournamentPromotionTourUIModel) = intent {
        reduce { screenStateReducer.setTournament(state, tour) }
    }

    /** A favourite is removed when it is one already, otherwise saved. */
    fun onMatchTeaserFavoriteClick(matchId: String) = intent {
        // Checks against the state's ids. The state changes only after the interactor succeeds, so
        // a failed call leaves the star as it was.
        if (matchId in state.favoriteMatchesIds) {
            removeFavoriteMatchesInfoInteractor.execute(matchId)
                .onSuccessSuspend { reduce { screenStateReducer.removeFavoriteMatch(state, matchId) } }
        } else {
            // The stored time is the moment of the tap, not the match's start.
            saveFavoriteMatchesInfoInteractor.execute(FavoriteMatch(matchId = matchId, timeMs = System.currentTimeMillis()))
                .onSuccessSuspend { reduce { screenStateReducer.addFavoriteMatch(state, matchId) } }
        }
    }

    /** The tournament's full statistics and its full table open on the tournament's tag page. */
    fun onShowFullStatsClick() = intent {
        // Does nothing until match data with a tournament tag has loaded.
        val tournamentTagId = state.data?.tournamentTagId ?: return@intent
        // The second argument picks the tag page's tab; the table link below uses "TABLE" in the
        // same way.
        appNavigator.showTagScreen(TagIdModel(tournamentTagId, TagIdModel.Type.ID), "STATISTICS")
    }

    fun onFullTableFriendlyClick(tagId: String) = intent {
        appNavigator.showTagScreen(TagIdModel(tagId, TagIdModel.Type.ID), "TABLE")
    }

    /** A clickable table value (a team's matches) opens the match page's table in the app's match flow. */
    fun onTableValueClick(tagId: String) = intent {
        // Opens the tag's matches screen with "CALENDAR" as its first tab.
        appNavigator.showTagMatchesScreen(tagId = TagIdModel(tagId, TagIdModel.Type.ID), initialTab = "CALENDAR")
    }

    /** As the tag page's table tab does for the same teaser row. */
    fun onMatchBettingOddsClick() = intent {
        appNavigator.showPhotoScreen("https://follow.tracker.example/default_native_ads?creative_id=odds")
    }

    fun onClickableValueHintClick() = intent {
        // A tap on the hint turns it off for good; onHintShown only records that it was seen.
        setNeverShowTableHintInteractor.execute()
    }

    fun onHintShown() = intent {
        saveTableHintIsShownInteractor.execute()
    }

    fun onHintDismiss() = intent {
        // Hides the hint for this screen state only; nothing is saved.
        reduce { screenStateReducer.setForceRefresh(state, false) }
    }
}

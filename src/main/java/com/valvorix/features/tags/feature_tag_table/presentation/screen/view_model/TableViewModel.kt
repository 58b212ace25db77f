/*
 * Drives a standings screen for either a team tag or a tournament tag, keeping all screen data in
 * one Orbit container whose state changes go through TableStateReducer. On creation it checks the
 * table hint, loads the footer banner, loads data and starts listening for favourite-match events.
 * Team tags load seasons and tournaments first, then the table for the home season. Tournament
 * tags load their seasons, then their table items. Once a tournament is known for the widgets,
 * match teasers and top players are loaded for it. User actions either reduce state, call an
 * interactor or navigate through NavigationRouter.
 */
package com.valvorix.features.tags.feature_tag_table.presentation.screen.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.matches.domain.GetFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.GetTournamentTeaserMatchesInteractor
import com.valvorix.common.common_bl.matches.domain.RemoveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.SaveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.settings.domain.CheckShouldShowTableHintInteractor
import com.valvorix.common.common_bl.settings.domain.SaveTableHintIsShownInteractor
import com.valvorix.common.common_bl.settings.domain.SetNeverShowTableHintInteractor
import com.valvorix.common.common_bl.table.domen.team.GetTeamTableInteractor
import com.valvorix.common.common_bl.table.domen.tournament.GetTournamentTableInteractor
import com.valvorix.common.common_bl.teams.domain.GetTeamSeasonsAndTournamentsInteractor
import com.valvorix.common.common_bl.tournaments.domain.GetTournamentTopPlayersStatsInteractor
import com.valvorix.common.common_models.domain.season.NamedIdModel
import com.valvorix.common.common_models.domain.season.NamedIdWithTournamentModel
import com.valvorix.common.common_models.domain.tags.TabMatchesTimeMode
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_models.domain.tags.TagIdModel
import com.valvorix.common.common_ui.presentation.ui_model.matches.match_teaser.MatchTeaserUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TableClickableValueModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TableFilterOption
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.extension.launchInScope
import com.valvorix.common.common_utils.result_api.flatMapSuspend
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.tags.feature_tag_table.domain.interactor.analytics.AnalyticsInteractor
import com.valvorix.features.tags.feature_tag_table.domain.interactor.tournament.GetTournamentSeasonsInteractor
import com.valvorix.features.tags.feature_tag_table.presentation.screen.state.TableScreenState
import com.valvorix.features.tags.feature_tag_table.presentation.screen.state.TableStateReducer
import kotlinx.coroutines.Job
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

/**
 * Several dependencies and helpers are internal rather than private, so the helper functions and
 * reducer classes called below can reach them and this container's state.
 */
internal class TableViewModel(
    internal val config: ViewModelArgs,
    private val teamTableInteractor: GetTeamTableInteractor,
    internal val tournamentTableInteractor: GetTournamentTableInteractor,
    private val teamSeasonsAndTournamentsInteractor: GetTeamSeasonsAndTournamentsInteractor,
    private val tournamentSeasonsInteractor: GetTournamentSeasonsInteractor,
    internal val analyticsInteractor: AnalyticsInteractor,
    internal val headerBannerAdInteractor: GetHeaderBannerAdInteractor,
    private val footerBannerAdInteractor: GetFooterBannerAdInteractor,
    private val tournamentTeaserMatchesInteractor: GetTournamentTeaserMatchesInteractor,
    internal val favoriteMatchesInfoInteractor: GetFavoriteMatchesInfoInteractor,
    internal val saveFavoriteMatchesInfoInteractor: SaveFavoriteMatchesInfoInteractor,
    private val removeFavoriteMatchesInfoInteractor: RemoveFavoriteMatchesInfoInteractor,
    private val tournamentTopPlayersStatsInteractor: GetTournamentTopPlayersStatsInteractor,
    private val checkShouldShowTableHintInteractor: CheckShouldShowTableHintInteractor,
    private val setNeverShowTableHintInteractor: SetNeverShowTableHintInteractor,
    private val saveTableHintIsShownInteractor: SaveTableHintIsShownInteractor,
    internal val eventMediator: EventMediator,
    private val appNavigator: NavigationRouter,
    internal val stateReducer: TableStateReducer
) : ViewModel(),
    ContainerHost<TableScreenState, Nothing> {

    /**
     * Holds the job started by the latest duel expand toggle, so a newer toggle can cancel it.
     */
    private var expandJob: Job? = null

    /**
     * The initial state comes from the tag category. FOOTBALL_TEAM gives Type.TEAM, and every
     * other category gives Type.TOURNAMENT.
     */
    override val container: Container<TableScreenState, Nothing> =
        container(TableScreenState(
            tagObjectId = config.tagObjectId,
            type = if (config.tagCategory == TagCategory.FOOTBALL_TEAM) TableScreenState.Type.TEAM else TableScreenState.Type.TOURNAMENT
        ).let { initState ->
            // A tournament tag shows its own widgets right away
            if (config.tagCategory == TagCategory.FOOTBALL_TOURNAMENT) {
            // For a tournament tag, the widget tournament is the tag's own object, so teasers and
            // top players can load without waiting for a selection. A team tag starts with no
            // widget tournament.
            initState.copy(
                widgetsTournamentId = initState.tagObjectId,
                widgetsTournamentTagId = config.tagId
            )
        } else {
            initState
        }
    }, onCreate = {
        checkShouldShowTableHint()

        loadFooterBanner()

        reloadData()

        subscribeOnMatchFavoriteAdded()

        subscribeOnMatchFavoriteRemoved()
    })

    /**
     * Starts a separate intent and hands its syntax scope to the addToFavorites overload that
     * takes the scope.
     */
    private suspend fun addToFavorites(match: MatchTeaserUIModel) = intent {
        addToFavorites(this, match)
    }

    /**
     * The hint state is applied only on success. On failure the hint keeps its initial visibility.
     */
    private fun checkShouldShowTableHint() {
        intent {
            checkShouldShowTableHintInteractor.execute().onSuccessSuspend {
                applyTableHintVisibility(this, it)
            }
        }
    }

    /**
     * A failed banner request changes no state.
     */
    private fun loadFooterBanner() {
        intent {
            footerBannerAdInteractor.execute().onSuccessSuspend { footerBannerAd ->
                applyFooterBanner(this, footerBannerAd)
            }
        }
    }

    /**
     * Runs in its own intent, so the caller does not wait for the teasers before moving on.
     */
    private suspend fun loadTournamentTeasers(tournamentId: String) {
        intent {
            // Matches are cleared before the request, so teasers from an earlier tournament are
            // not left on screen if this request fails.
            reduce { stateReducer.clearMatches(state) }

            tournamentTeaserMatchesInteractor.execute(tournamentId = tournamentId)
                .onSuccessSuspend { matchTeaserModels ->
                    applyTournamentTeasers(this, matchTeaserModels)
                }.flatMapSuspend {
                    // Reached only after the teaser request succeeds. The loaded teasers are used
                    // to look up which of them are favourites, and that set is then stored as a
                    // list.
                    fetchFavoriteMatchesInfo(it)
                }.onSuccessSuspend { favoriteMatches ->
                    reduce { stateReducer.setFavoriteMatches(state, favoriteMatches.toList()) }
                }
        }
    }

    /**
     * Does nothing while no widget tournament is set. Otherwise it starts teasers and top players
     * for the same tournament id.
     */
    internal fun loadTournamentTeasersAndTopPlayersOptional() {
        intent {
            if (state.widgetsTournamentId == null) return@intent

            // A null check was made above, but state is read again here, so orEmpty turns any null
            // read into an empty string.
            loadTournamentTeasers(state.widgetsTournamentId.orEmpty())
            loadTournamentTopPlayers(state.widgetsTournamentId.orEmpty())
        }
    }

    /**
     * A successful but null result leaves the current statistics unchanged.
     */
    private suspend fun loadTournamentTopPlayers(tournamentId: String) {
        intent {
            tournamentTopPlayersStatsInteractor.execute(tournamentId).onSuccessSuspend { topPlayers ->
                topPlayers?.let { reduce { stateReducer.setStatistics(state, it) } }
            }
        }
    }

    /**
     * Loads the first table. The tag category picks the team path or the tournament path, and both
     * paths send any failure to proceedLoadingError.
     */
    internal suspend fun proceedLoading() {
        intent {
            if (config.tagCategory == TagCategory.FOOTBALL_TEAM) {
                // Seasons are reduced into state before the table request. The request then reads
                // teamHomeSeasonOrFirst and teamHomeTournamentOrFirst from that fresh state, and a
                // null value is sent as an empty string.
                teamSeasonsAndTournamentsInteractor.execute(config.tagObjectId).flatMapSuspend { seasons ->
                    seasons?.let { reduce { stateReducer.setTeamSeasonsData(state, it) } }
                    // The home season's table, for its home tournament (or the first ones listed)
                    teamTableInteractor.execute(
                        config.tagObjectId,
                        state.teamHomeSeasonOrFirst.orEmpty(),
                        state.teamHomeTournamentOrFirst?.tournamentTagId.orEmpty()
                    )
                }.onSuccessSuspend {
                    // Tables from all stages are flattened into one list. For example, stages with
                    // 3 and 1 tables give 4 tables. Widget loading then runs only if a widget
                    // tournament is set.
                    reduce { stateReducer.applyTeamTableData(state, it.flatMap { stage -> stage.tables }) }
                    loadTournamentTeasersAndTopPlayersOptional()
                }.onErrorSuspend { throwable ->
                    proceedLoadingError(throwable, this)
                }
            } else {
                // For tournament tags, the seasons result is passed to proceedLoadingSeasons, and
                // its stages are flattened into tables for proceedLoadingItems.
                tournamentSeasonsInteractor.execute(config.tagObjectId)
                    .flatMapSuspend { seasonModels ->
                        proceedLoadingSeasons(seasonModels, this)
                    }.onSuccessSuspend {
                        proceedLoadingItems(it.flatMap { stage -> stage.tables }, this)
                    }.onErrorSuspend {
                        proceedLoadingError(it, this)
                    }
            }
        }
    }

    /**
     * The match is removed from state only after the interactor reports success.
     */
    private suspend fun removeFromFavorites(match: MatchTeaserUIModel) = intent {
        removeFavoriteMatchesInfoInteractor.execute(match.matchId).onSuccessSuspend {
            removeFromFavorites(match, this)
        }
    }

    /**
     * The loading state is set before either request, so the screen shows loading while the table
     * is fetched.
     */
    internal fun seasonSelected(season: NamedIdModel) {
        intent {
            analyticsInteractor.trackSeasonSelected(season.id)

            reduce { stateReducer.setLoading(state) }

            // All non-team categories load the table by season id alone.
            if (config.tagCategory != TagCategory.FOOTBALL_TEAM) {
                tournamentTableInteractor.execute(season.id).onSuccessSuspend { tableModel ->
                    SeasonSelectedSeasonsLoaded(this, this@TableViewModel, season).reduceSeasonsLoaded(tableModel)
                }.onErrorSuspend {
                    SeasonSelectedFirstError(this, this@TableViewModel).reduceError(it)
                }
            } else {
                // The team table is requested for the first tournament of the chosen season
                val tournamentId = state.teamSeasonsAndTournaments
                    ?.get(season.id)?.firstOrNull()?.tournamentTagId.orEmpty()
                // If the season is not in teamSeasonsAndTournaments, or has no tournaments, the
                // tournament id sent is an empty string.
                teamTableInteractor.execute(config.tagObjectId, season.id, tournamentId)
                    .onSuccessSuspend { availableStages ->
                        seasonSelected(availableStages, season, this)
                    }.onErrorSuspend {
                        SeasonSelectedSecondError(this, this@TableViewModel).reduceError(it)
                    }
            }
        }
    }

    /**
     * collect suspends for as long as the flow emits, so each subscription runs in its own intent.
     * Putting both in one intent would hold back the second until the first flow ends.
     */
    private fun subscribeOnMatchFavoriteAdded() {
        intent {
            eventMediator.observe("match_added_to_favorite")
                .collect(collector = FavoriteAddedCollector(this, this@TableViewModel))
        }
    }

    private fun subscribeOnMatchFavoriteRemoved() {
        intent {
            eventMediator.observe("match_removed_from_favorite")
                .collect(collector = FavoriteRemovedCollector(this, this@TableViewModel))
        }
    }

    /**
     * Loads the table by the tournament id. Success and failure are each handled by their own
     * reducer class with this scope and view model.
     */
    internal fun tournamentSelected(tournamentModel: NamedIdWithTournamentModel) {
        intent {
            reduce { stateReducer.setLoading(state) }

            tournamentTableInteractor.execute(tournamentModel.id).onSuccessSuspend {
                TournamentSelectedTeasers(this, this@TableViewModel, tournamentModel).reduceTournamentSelected(it)
            }.onErrorSuspend {
                TournamentSelectedError(this, this@TableViewModel).reduceError(it)
            }
        }
    }

    internal fun onItemSelected(item: TableFilterOption) {
        intent {
            applyItemSelected(this, item)
        }
    }

    /**
     * The highlight is updated at once. Content recreation runs in a separate job, and any earlier
     * one is cancelled first, so fast toggles leave only the latest recreation running.
     */
    internal fun onDuelExpandToggle(id: String, expanded: Boolean) {
        intent {
            reduce { stateReducer.updateHighlightedId(state, id, expanded) }
            // Only the latest toggle keeps its follow-up work running
            expandJob?.cancel()
            expandJob = launchInScope {
                reduce { stateReducer.recreateContent(state) }
            }
        }
    }

    internal fun onFullStatisticsClick() {
        intent {
            // With no widget tournament tag, null or empty, the click does nothing.
            if (!state.widgetsTournamentTagId.isNullOrEmpty()) {
                appNavigator.showTagScreen(
                    TagIdModel(state.widgetsTournamentTagId.orEmpty(), TagIdModel.Type.ID),
                    "STATISTICS"
                )
            }
        }
    }

    internal fun onHintDismiss() {
        intent {
            reduce { stateReducer.setTableHintVisible(state, false) }
        }
    }

    /**
     * The hint is hidden in state before the never-show setting is saved, so it disappears whether
     * or not saving succeeds.
     */
    internal fun onHintShowNeverClick() {
        intent {
            reduce { stateReducer.setTableHintVisible(state, false) }
            setNeverShowTableHintInteractor.execute()
        }
    }

    /**
     * Records only that the hint was shown. Visibility is not changed here.
     */
    internal fun onHintShown() {
        intent {
            saveTableHintIsShownInteractor.execute()
        }
    }

    internal fun onMatchBettingOddsClick() {
        intent {
            appNavigator.showPhotoScreen(
                "https://follow.tracker.example/default_native_ads?creative_id=odds"
            )
        }
    }

    /**
     * Same navigation as openMatch, passed positionally instead of by name.
     */
    internal fun onMatchClick(matchId: String) {
        intent {
            appNavigator.showMatchScreen(matchId)
        }
    }

    /**
     * The current favouriteSelected flag picks the action: a favourite match is removed and any
     * other is added.
     */
    internal fun onMatchTeaserFavoriteClick(match: MatchTeaserUIModel) {
        intent {
            if (match.favoriteSelected) removeFromFavorites(match) else addToFavorites(match)
        }
    }

    /**
     * Stage stepping is handled fully by the reducer, including what happens at the first or last
     * stage.
     */
    internal fun onNextRoundClick() {
        intent {
            reduce { stateReducer.selectNextStage(state) }
        }
    }

    internal fun onPreviousRoundClick() {
        intent {
            reduce { stateReducer.selectPreviousStage(state) }
        }
    }

    internal fun onRankingStatsPlayerClick(playerTagId: String) {
        intent {
            appNavigator.openTagScreen(TagIdModel(playerTagId, TagIdModel.Type.ID), null)
        }
    }

    /**
     * Opens the tag's matches screen on the CALENDAR tab in RESULTS mode, passing on the value's
     * own click config.
     */
    internal fun onTableValueClick(value: TableClickableValueModel) {
        intent {
            appNavigator.showTagMatchesScreen(
                TagIdModel(value.tagId, TagIdModel.Type.ID),
                "CALENDAR",
                TabMatchesTimeMode.RESULTS,
                value.clickConfig
            )
        }
    }

    internal fun openMatch(matchId: String) {
        intent {
            appNavigator.showMatchScreen(matchId = matchId)
        }
    }

    internal fun openTeamTag(teamTagId: String) {
        intent {
            appNavigator.openTagScreen(TagIdModel(teamTagId, TagIdModel.Type.ID), null)
        }
    }

    /**
     * onCreate calls this with reload false. The flag is passed unchanged to the reloadData
     * overload that takes the intent scope.
     */
    internal fun reloadData(reload: Boolean = false) {
        intent {
            reloadData(reload, this)
        }
    }

    /**
     * Sends the analytics screen event with the tag id and category from config.
     */
    internal fun screenShown() {
        intent {
            analyticsInteractor.trackTagScreen(config.tagId, config.tagCategory)
        }
    }
}

/*
 * Keeps the table screen's state as immutable `TableScreenState` copies: each public method takes
 * the current state plus new input and returns an updated copy without changing the input. Most
 * transitions finish by passing the new state to `TableScreenItemsMapper.mapItems`, so
 * `renderItems` always matches the fields they just changed. Tournament screens go through
 * `TableStageNavigationMapper` (`findNextStage`/`buildFilters` without a team). Team screens go
 * through `TableStageFilterMapper`, which looks up the stage, group and playoff round holding
 * `tagObjectId`. The order of calls matters: `showPlaceholder` sets `tagObjectId`, which the team
 * lookups read, and `setTeamSeasonsData` fills the home season and tournament that
 * `applyTeamTableData` uses.
 */
package com.valvorix.features.tags.feature_tag_table.presentation.screen.state

import com.valvorix.common.common_models.domain.ErrorItem
import com.valvorix.common.common_models.domain.match.TeaserMatchModel
import com.valvorix.common.common_models.domain.LoaderItem
import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.common.common_models.domain.playoff_brackets.PlayoffBracketModel
import com.valvorix.common.common_models.domain.season.NamedIdModel
import com.valvorix.common.common_models.domain.season.SeasonOfTournamentShortModel
import com.valvorix.common.common_models.domain.season.SeasonTournamentModel
import com.valvorix.common.common_models.domain.season.TeamSeasonsAndTournamentsModel
import com.valvorix.common.common_models.domain.statistics.PlayerStatsData
import com.valvorix.common.common_models.domain.table.TableModel
import com.valvorix.common.common_ui.presentation.mapper.table.TableStageFilterMapper
import com.valvorix.common.common_ui.presentation.mapper.table.TableStageNavigationMapper
import com.valvorix.common.common_ui.presentation.ui_model.table.TableFiltersState
import com.valvorix.common.common_ui.presentation.ui_model.table.TableIdNameUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TableSideUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TableTitle
import com.valvorix.features.tags.feature_tag_table.presentation.screen.content_creator.TableScreenItemsMapper
import com.valvorix.features.tags.feature_tag_table.presentation.screen.view_model.ViewModelArgs

/**
 * Has no state of its own; every result depends only on the arguments and the three injected
 * mappers.
 */
internal class TableStateReducer(
    private val tableUiMapper: TableScreenItemsMapper,
    private val teamTableStageFinder: TableStageFilterMapper,
    private val tournamentTableStageFinder: TableStageNavigationMapper,
) {

    fun setLoading(state: TableScreenState): TableScreenState {
        // Clears any earlier error so the mapper builds loading content rather than error content.
        val newState = state.copy(loading = true, error = null)
        // Maps `newState` rather than `state`, so the items see `loading = true`; mapping the old
        // state would render stale flags.
        return newState.copy(renderItems = tableUiMapper.mapItems(newState))
    }

    fun setLoadError(state: TableScreenState, error: Throwable): TableScreenState {
        // Keeps the loaded table and filters and only flips the flags, so the mapper decides how
        // the error is shown.
        val newState = state.copy(loading = false, error = error)
        return newState.copy(renderItems = tableUiMapper.mapItems(newState))
    }

    fun setSide(state: TableScreenState, side: TableSideUIModel): TableScreenState {
        // Changes only the side filter; stage, group and round stay as they were.
        val newState = state.copy(
            loading = false,
            tableFiltersState = state.tableFiltersState.copy(
                selectedSide = side,
            )
        )
        return newState.copy(renderItems = tableUiMapper.mapItems(newState))
    }

    fun setGroup(state: TableScreenState, group: TableTitle): TableScreenState {
        // Stores the group's `title` text, because the filters compare groups by name.
        val newState = state.copy(
            loading = false,
            tableFiltersState = state.tableFiltersState.copy(
                selectedGroup = group.title,
            )
        )
        return newState.copy(renderItems = tableUiMapper.mapItems(newState))
    }

    /**
     * Does not rebuild the items, since the refresh indicator is not part of `renderItems`.
     */
    fun setRefreshing(state: TableScreenState, refreshing: Boolean): TableScreenState =
        state.copy(refreshing = refreshing)

    fun setTable(state: TableScreenState, table: List<TableModel>): TableScreenState {
        // Tournament mode: the navigation mapper picks the stage to show from the new table.
        val nextStage = tournamentTableStageFinder.findNextStage(table)
        val nextFilters = tournamentTableStageFinder.buildFilters(nextStage, state.tableFiltersState)
        val newState = state.copy(
            loading = false,
            currentStage = nextStage,
            table = table,
            tableFiltersState = nextFilters ?: state.tableFiltersState,
        )
        return newState.copy(renderItems = tableUiMapper.mapItems(newState))
    }

    fun selectStage(state: TableScreenState, stage: TableIdNameUIModel): TableScreenState {
        // Returns the state unchanged when no table is loaded or no stage has the requested name;
        // with duplicate names the first stage wins.
        val table = state.table.takeIf { it.isNotEmpty() } ?: return state
        val newStage = table.firstOrNull { it.stageName == stage.name } ?: return state
        // Uses `tagObjectId` to preselect the playoff round and group that contain the tagged team
        // in the newly chosen stage.
        val playoffBracket = teamTableStageFinder.findPlayoffBracketByTeam(newStage, state.tagObjectId)
        val playoffBracketId = playoffBracket?.id
        val group = teamTableStageFinder.findGroupByTeam(newStage, state.tagObjectId)?.name
        val newState = state.copy(
            loading = false,
            currentStage = newStage,
            tableFiltersState = state.tableFiltersState.copy(
                selectedStage = stage.name,
                selectedGroup = group,
                selectedSide = null,
                selectedRoundId = playoffBracketId,
            )
        )
        return newState.copy(renderItems = tableUiMapper.mapItems(newState))
    }

    /**
     * Each of these setters changes one data field and then rebuilds the items through
     * `recreateContent`.
     */
    fun setStatistics(state: TableScreenState, data: PlayerStatsData) = state.copy(
        tournamentPlayersRankingStatsData = data
    ).let(::recreateContent)

    fun setMatches(state: TableScreenState, matchModels: List<TeaserMatchModel>) = state.copy(
        teaserMatches = matchModels
    ).let(::recreateContent)

    fun clearMatches(state: TableScreenState) = state.copy(
        teaserMatches = emptyList()
    ).let(::recreateContent)

    /**
     * Shows a single loader item directly without the mapper and blocks pull-to-refresh until a
     * team table enables it again.
     */
    fun showPlaceholder(state: TableScreenState, config: ViewModelArgs) = state.copy(
        tagObjectId = config.tagObjectId,
        loading = true,
        renderItems = listOf(LoaderItem()),
        refreshEnabled = false,
        error = null,
    )

    fun setSeasons(state: TableScreenState, seasons: List<NamedIdModel>): TableScreenState {
        // True only when the first season exists and is marked finished; an empty list or a null
        // flag gives false.
        val showClickableValueTooltip = seasons.firstOrNull()?.finished == true
        return state.copy(
            tournamentSeasons = seasons,
            showClickableValueTooltip = showClickableValueTooltip,
        ).let(::recreateContent)
    }

    /**
     * Ad banners are stored without rebuilding the items; a later `recreateContent` picks them up.
     */
    fun setAds(
        state: TableScreenState,
        adsHeaderBannerModel: AdsHeaderBannerModel?
    ) = state.copy(
        adsHeaderBannerModel = adsHeaderBannerModel,
    )

    fun setAdsSettings(
        state: TableScreenState,
        adsFooterBannerModel: AdsFooterBannerModel?
    ) = state.copy(
        adsFooterBannerModel = adsFooterBannerModel,
    )

    fun setFavoriteMatches(state: TableScreenState, favoriteMatches: List<FavoriteMatch>): TableScreenState =
        state.copy(
            favoriteMatchesIds = favoriteMatches.map { it.id }.toSet()
        ).let(::recreateContent)

    fun addFavoriteMatch(state: TableScreenState, matchId: String): TableScreenState {
        // Set addition, so adding an id that is already present leaves the set the same.
        val updatedFavoriteMatches = state.favoriteMatchesIds + matchId
        return state.copy(
            favoriteMatchesIds = updatedFavoriteMatches
        ).let(::recreateContent)
    }

    fun removeFavoriteMatch(state: TableScreenState, matchId: String): TableScreenState {
        // Removing an id that is not present is a no-op.
        val updatedFavoriteMatches = state.favoriteMatchesIds - matchId
        return state.copy(
            favoriteMatchesIds = updatedFavoriteMatches
        ).let(::recreateContent)
    }

    /**
     * Unlike `setLoadError`, this replaces all content with one `ErrorItem`, bypasses the mapper
     * and turns refresh off.
     */
    fun setError(state: TableScreenState, error: Throwable): TableScreenState =
        state.copy(
            loading = false,
            renderItems = listOf(ErrorItem()),
            refreshEnabled = false,
            error = error,
        )

    fun setTeamSeasonsData(
        state: TableScreenState,
        data: TeamSeasonsAndTournamentsModel
    ): TableScreenState {
        val seasons = data.seasonsAndTournaments
        // Falls back to the first season key the map yields, then to an empty string. Example:
        // homeSeason null and keys "A","B" gives "A".
        val homeSeason = data.homeSeason ?: seasons.keys.firstOrNull() ?: ""
        // With no home tournament, takes the first tournament listed under the chosen season; null
        // when that season has none.
        val homeTournament = data.homeTournament ?: seasons[homeSeason]?.firstOrNull()
        return state.copy(
            teamSeasonsAndTournaments = seasons,
            teamHomeSeasonOrFirst = homeSeason,
            teamHomeTournamentOrFirst = homeTournament,
        ).run {
            // The widget ids and tooltip come from the tournament just chosen; with no tournament
            // the ids are null and the tooltip is false. The items are not rebuilt here.
            copy(
                widgetsTournamentId = teamHomeTournamentOrFirst?.tournamentId,
                widgetsTournamentTagId = teamHomeTournamentOrFirst?.tournamentTagId,
                showClickableValueTooltip = teamHomeTournamentOrFirst?.seasonIsNotFinished ?: false,
            )
        }
    }

    fun applyTournamentTableData(
        state: TableScreenState,
        data: List<TableModel>,
        tournamentModel: SeasonTournamentModel,
    ): TableScreenState {
        val teamSeasonState = state.teamSeasonsAndTournaments
        // Looks up the tournaments of the currently selected season, then the entry whose name
        // equals `tournamentModel.name`; both lookups may give null.
        val selectedSeason: SeasonOfTournamentShortModel? =
            teamSeasonState?.get(state.tableFiltersState.selectedSeason)
                ?.find { it.tournamentName == tournamentModel.name }
        val widgetsTournamentId = selectedSeason?.tournamentId
        val widgetsTournamentTagId = selectedSeason?.tournamentTagId
        val showClickableValueTooltip = selectedSeason?.seasonIsNotFinished == true

        // Team mode: the stage is the one containing the tagged team, not the navigation mapper's
        // next stage.
        val stage = teamTableStageFinder.findStageByTeam(data, state.tagObjectId)
        val newState = state.copy(
            loading = false,
            currentStage = stage,
            table = data,
            tableFiltersState = TableFiltersState(
                selectedSeason = state.tableFiltersState.selectedSeason,
                selectedTournament = selectedSeason?.tournamentName
            ),
            widgetsTournamentId = widgetsTournamentId,
            widgetsTournamentTagId = widgetsTournamentTagId,
            showClickableValueTooltip = showClickableValueTooltip,
        )
        // Fills stage, group and round for the team from the stage just found; a null result
        // leaves the reduced filters from the copy above.
        val nextFilters = teamTableStageFinder.buildFilters(
            stage = newState.currentStage,
            tableFiltersState = newState.tableFiltersState,
            teamId = state.tagObjectId
        )
        return newState.copy(
            tableFiltersState = nextFilters ?: newState.tableFiltersState,
        ).let(::recreateContent)
    }

    fun applySeasonTableData(
        state: TableScreenState,
        data: List<TableModel>,
        season: String,
    ): TableScreenState {
        // The season string serves as both id and name; only the name goes into the filters.
        val tournament = NamedIdModel(id = season, name = season)
        // Uses the first tournament listed under that season for the selection and widget fields.
        val selectedSeason = state.teamSeasonsAndTournaments?.get(season)?.firstOrNull()
        val stage = teamTableStageFinder.findStageByTeam(data, state.tagObjectId)
        val newState = state.copy(
            loading = false,
            currentStage = stage,
            table = data,
            tableFiltersState = TableFiltersState(
                selectedSeason = tournament.name,
                selectedTournament = selectedSeason?.tournamentName,
            ),
            widgetsTournamentId = selectedSeason?.tournamentId,
            widgetsTournamentTagId = selectedSeason?.tournamentTagId,
            showClickableValueTooltip = selectedSeason?.seasonIsNotFinished == true,
        )
        val nextFilters = teamTableStageFinder.buildFilters(
            stage = newState.currentStage,
            tableFiltersState = newState.tableFiltersState,
            teamId = state.tagObjectId
        )
        return newState.copy(
            tableFiltersState = nextFilters ?: newState.tableFiltersState,
        ).let(::recreateContent)
    }

    fun applyTeamTableData(
        state: TableScreenState,
        data: List<TableModel>,
    ): TableScreenState {
        // Reads the home season chosen by `setTeamSeasonsData`; an empty string when none was set.
        val tournament = NamedIdModel(
            id = state.teamHomeSeasonOrFirst ?: "",
            name = state.teamHomeSeasonOrFirst ?: ""
        )
        val stage = teamTableStageFinder.findStageByTeam(data, state.tagObjectId)
        val newState = state.copy(
            loading = false,
            refreshEnabled = true,
            currentStage = stage,
            teamSeasonsAndTournaments = state.teamSeasonsAndTournaments,
            table = data,
            tableFiltersState = TableFiltersState(
                selectedSeason = tournament.name,
                selectedTournament = state.teamHomeTournamentOrFirst?.tournamentName,
            )
        )
        val nextFilters = teamTableStageFinder.buildFilters(
            stage = newState.currentStage,
            tableFiltersState = newState.tableFiltersState,
            teamId = state.tagObjectId
        )
        return newState.copy(
            tableFiltersState = nextFilters ?: newState.tableFiltersState,
        ).let(::recreateContent)
    }

    fun updateSeasonTable(
        state: TableScreenState,
        data: List<TableModel>,
        seasonId: String,
    ): TableScreenState {
        // Tournament mode: a season id missing from `tournamentSeasons` leaves the season name
        // null and the tooltip false.
        val tournament = state.tournamentSeasons?.find { it.id == seasonId }
        val stage = tournamentTableStageFinder.findNextStage(data)
        // Filters start from just the season name, so earlier stage choices don't carry over; a
        // null result keeps the previous filters whole.
        val nextFilters = tournamentTableStageFinder.buildFilters(
            stage,
            TableFiltersState(
                selectedSeason = tournament?.name,
            )
        )
        return state.copy(
            loading = false,
            currentStage = stage,
            table = data,
            tableFiltersState = nextFilters ?: state.tableFiltersState,
            showClickableValueTooltip = tournament?.finished == true,
        ).let(::recreateContent)
    }

    fun updateHighlightedId(
        state: TableScreenState,
        id: String,
        selected: Boolean
    ): TableScreenState {
        // Toggles one playoff duel id in the expanded set without rebuilding items. Removal uses
        // `filter`, so every matching entry goes.
        return state.copy(
            expandedPlayoffDuelsIds = state.expandedPlayoffDuelsIds
                .run {
                    if (selected) this + id else this.filter { it != id }
                }.toSet()
        )
    }

    /**
     * Example: rounds r1,r2,r3 with r2 selected gives index 1 and maxIndex 2, so r3 is chosen;
     * with r3 selected the index equals maxIndex and the state is returned unchanged.
     */
    fun selectNextStage(state: TableScreenState): TableScreenState {
        val selectedStageId = state.tableFiltersState.selectedRoundId
        val currentPlayoffBrackets: List<PlayoffBracketModel>? = state.currentStage?.playoffRounds
        // -1 covers both a missing stage and a selected round id that is not in the list.
        val currentIndex = currentPlayoffBrackets?.indexOfFirst { it.id == selectedStageId } ?: -1
        val maxIndex = currentPlayoffBrackets?.lastIndex ?: 0
        if (currentIndex < 0 || currentIndex >= maxIndex) return state
        val nextStage = currentPlayoffBrackets?.getOrNull(currentIndex + 1) ?: return state
        return state.applySelectedStage(nextStage.id)
    }

    fun selectPreviousStage(state: TableScreenState): TableScreenState {
        val selectedStageId = state.tableFiltersState.selectedRoundId
        val currentPlayoffBrackets: List<PlayoffBracketModel>? = state.currentStage?.playoffRounds
        val currentIndex = currentPlayoffBrackets?.indexOfFirst { it.id == selectedStageId } ?: -1
        // Does nothing at the first round or when the selected round is not found.
        if (currentIndex <= 0) return state
        val nextStage = currentPlayoffBrackets?.getOrNull(currentIndex - 1) ?: return state
        return state.applySelectedStage(nextStage.id)
    }

    /**
     * Changes only the round id; stage, group and side stay as they were, and the items are
     * rebuilt for the new round.
     */
    private fun TableScreenState.applySelectedStage(nextStageId: String): TableScreenState {
        val newState = this.copy(
            tableFiltersState = this.tableFiltersState.copy(
                selectedRoundId = nextStageId,
            )
        )
        return newState.copy(renderItems = tableUiMapper.mapItems(newState))
    }

    /**
     * Whether the clickable-value hint may show; the items are not rebuilt.
     */
    fun setTableHintVisible(state: TableScreenState, visible: Boolean): TableScreenState =
        state.copy(tableHintVisible = visible)

    // Rebuilds the rendered items from the given state.
    fun recreateContent(state: TableScreenState): TableScreenState =
        state.copy(renderItems = tableUiMapper.mapItems(state))
}

/*
 * Turns the team and tournament matches screen states into filter panels made of selector
 * sections. Each public builder returns null until filtersData is present, then builds up to three
 * sections, and listOfNotNull drops any section whose builder returns null. The section builders
 * each resolve the current season the same way: by name for teams or by id for tournaments,
 * falling back to the first season. Because of that shared fallback, the tournament, round and
 * team sections follow whatever season the season selector shows. Localized texts come from the
 * ResourceManager, and every "all" option uses an empty id.
 */
package com.valvorix.features.tags.feature_tag_matches.presentation.mapper

import com.valvorix.common.common_models.domain.match.MatchFilters
import com.valvorix.common.common_models.domain.match.MatchTournamentSeason
import com.valvorix.common.common_models.domain.tags.TabMatchesTimeMode
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.ui_model.matches.MatchesFilterItem
import com.valvorix.common.common_ui.presentation.ui_model.matches.MatchesFilterSelectorUIModel
import com.valvorix.common.common_ui.presentation.ui_model.matches.MatchesFilterType
import com.valvorix.common.common_ui.presentation.ui_model.matches.MatchesSelectorUIModel
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.state.TabMatchResult
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.state.TagTeamMatchesFiltersState
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.state.TagTeamMatchesScreenState
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.state.TagMatchesTournamentState
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.state.TournamentState

class TagMatchesFilterMapper(
    private val resourceManager: ResourceManager,
) {
    /**
     * Sections appear in the order season, tournament, result, and the panel always gets the same
     * fixed id.
     */
    fun buildTeamFilterPanel(state: TagTeamMatchesScreenState): MatchesSelectorUIModel? {
        val filtersData = state.filtersState.filtersData ?: return null
        val items = listOfNotNull(
            buildSeasonSection(state.filtersState, filtersData),
            buildTournamentSection(state.filtersState, filtersData),
            buildResultSection(state.filtersState),
        )

        return MatchesSelectorUIModel(
            id = "team_filter_panel_item_id",
            selectorItems = items,
        )
    }

    /**
     * Sections appear in the order season, round, team, and the panel gets its own fixed id.
     */
    fun buildTournamentFilterPanel(state: TournamentState): MatchesSelectorUIModel? {
        val matchesFilters = state.filtersState.filtersData ?: return null
        val items = listOfNotNull(
            buildTournamentSeasonSection(state.filtersState, matchesFilters),
            buildRoundSection(state.filtersState, matchesFilters),
            buildTeamSection(state.filtersState, matchesFilters),
        )

        return MatchesSelectorUIModel(
            id = "tournament_filter_panel_item_id",
            selectorItems = items,
        )
    }

    private fun buildSeasonSection(
        filtersState: TagTeamMatchesFiltersState,
        matchFilters: MatchFilters,
    ): MatchesFilterSelectorUIModel? {
        val seasons = matchFilters.teamSeasons
        // With no seasons there is nothing to pick, so the whole section is left out.
        if (seasons.isEmpty()) return null
        // The list is non-empty here, so the fallback always yields a season and the title is
        // never empty. Each option uses the season name as both its id and its text.
        val selectedSeason = seasons.find { it.name == filtersState.selectedTeamSeasonName } ?: seasons.firstOrNull()
        return MatchesFilterSelectorUIModel(
            title = selectedSeason?.name.orEmpty(),
            availableFilters = seasons.map { MatchesFilterItem(it.name, it.name, MatchesFilterType.BY_SEASON) },
        )
    }

    private fun buildTournamentSection(
        filtersState: TagTeamMatchesFiltersState,
        matchFilters: MatchFilters,
    ): MatchesFilterSelectorUIModel? {
        // This repeats the season fallback of buildSeasonSection, so the tournaments offered
        // belong to the season shown in the season selector.
        val season = matchFilters.teamSeasons.find { it.name == filtersState.selectedTeamSeasonName }
            ?: matchFilters.teamSeasons.firstOrNull()
        // A missing season gives an empty id list, which leaves no tournaments and drops the
        // section below. Example: if the season lists tournament ids a and b and tournaments holds
        // a and c, only a is kept.
        val allowedTournamentIds = season?.seasons?.map { it.tournamentId } ?: emptyList()
        val tournaments = matchFilters.tournaments.filter { it.id in allowedTournamentIds }
        if (tournaments.isEmpty()) return null

        // An unmatched id, including the empty id of the "all" option, falls back to the
        // all-tournaments title.
        val selectedTournament = tournaments.find { it.id == filtersState.selectedTournamentId }
        return MatchesFilterSelectorUIModel(
            title = selectedTournament?.matchName ?: resourceManager.getString(StringResourceIds.allTournaments),
            availableFilters = listOf(
                MatchesFilterItem(
                    text = resourceManager.getString(StringResourceIds.allTournaments),
                    id = "",
                    type = MatchesFilterType.BY_TOURNAMENT
                )
            ) + tournaments.map { MatchesFilterItem(it.id, it.matchName, MatchesFilterType.BY_TOURNAMENT) },
        )
    }

    private fun buildResultSection(
        filtersState: TagTeamMatchesFiltersState,
    ): MatchesFilterSelectorUIModel? {
        // Calendar mode hides the result filter entirely.
        if (filtersState.selectedMode == TabMatchesTimeMode.CALENDAR) return null
        // Offers four fixed options whose ids are the TabMatchResult constant names. The title is
        // the label of the currently selected result.
        return MatchesFilterSelectorUIModel(
            title = resultTitle(filtersState.tabMatchResultFilter),
            availableFilters = listOf(
                MatchesFilterItem(
                    id = TabMatchResult.ALL.name,
                    text = resultTitle(TabMatchResult.ALL),
                    type = MatchesFilterType.BY_RESULT
                ),
                MatchesFilterItem(
                    id = TabMatchResult.WIN.name,
                    text = resultTitle(TabMatchResult.WIN),
                    type = MatchesFilterType.BY_RESULT
                ),
                MatchesFilterItem(
                    id = TabMatchResult.LOST.name,
                    text = resultTitle(TabMatchResult.LOST),
                    type = MatchesFilterType.BY_RESULT
                ),
                MatchesFilterItem(
                    id = TabMatchResult.DRAW.name,
                    text = resultTitle(TabMatchResult.DRAW),
                    type = MatchesFilterType.BY_RESULT
                ),
            ),
        )
    }

    private fun buildTournamentSeasonSection(
        filtersState: TagMatchesTournamentState,
        matchFilters: MatchFilters,
    ): MatchesFilterSelectorUIModel? {
        val seasons = matchFilters.tournamentSeasons
        if (seasons.isEmpty()) return null
        // The season is chosen by id here, unlike the name match used for team seasons.
        val selectedSeason = seasons.find { it.id == filtersState.selectedSeasonId } ?: seasons.firstOrNull()
        return MatchesFilterSelectorUIModel(
            title = selectedSeason?.name.orEmpty(),
            availableFilters = seasons.map {
                MatchesFilterItem(
                    text = it.name,
                    id = it.id,
                    type = MatchesFilterType.BY_SEASON
                )
            }
        )
    }

    private fun buildRoundSection(
        filtersState: TagMatchesTournamentState,
        matchFilters: MatchFilters,
    ): MatchesFilterSelectorUIModel? {
        val season = matchFilters.tournamentSeasons.find { it.id == filtersState.selectedSeasonId }
            ?: matchFilters.tournamentSeasons.firstOrNull()
        // A season without rounds, or with no season at all, leaves out the round section.
        val rounds = season?.rounds?.takeIf { it.isNotEmpty() } ?: return null
        val filtersRounds = buildRoundFilters(season)
        // A selected tour takes priority. Its number is turned into a string and compared with the
        // ids of the BY_TOUR options; for example, tour number 3 matches id "3". When two rounds
        // both contain tour 3, find returns the first of them.
        val selectedTour = filtersRounds.filter { it.type == MatchesFilterType.BY_TOUR }
            .find { it.id == filtersState.selectedTourNumber?.toString() }
        // A selected round id is only used when no tour matched.
        val selectedRound = if (selectedTour == null) {
            rounds.find { it.id == filtersState.selectedRoundId }
        } else {
            null
        }

        // The title falls back from the tour text to the round name and finally to the all-rounds
        // label.
        return MatchesFilterSelectorUIModel(
            title = selectedTour?.text ?: selectedRound?.name
                ?: resourceManager.getString(StringResourceIds.allRounds),
            availableFilters = listOf(
                MatchesFilterItem(
                    text = resourceManager.getString(StringResourceIds.allRounds),
                    id = "",
                    type = MatchesFilterType.BY_ROUND
                )
            ) + filtersRounds,
        )
    }

    private fun buildTeamSection(
        filtersState: TagMatchesTournamentState,
        matchFilters: MatchFilters,
    ): MatchesFilterSelectorUIModel? {
        val season = matchFilters.tournamentSeasons.find { it.id == filtersState.selectedSeasonId }
            ?: matchFilters.tournamentSeasons.firstOrNull()
        // No participants in the resolved season means no team section.
        val teams = season?.participants?.takeIf { it.isNotEmpty() } ?: return null
        // The selected team is looked up among all participants, even those that buildTeamFilters
        // leaves out.
        val selectedTeam = teams.find { it.id == filtersState.selectedTeamId }
        return MatchesFilterSelectorUIModel(
            title = selectedTeam?.name ?: resourceManager.getString(StringResourceIds.allTeams),
            availableFilters = listOf(
                MatchesFilterItem(
                    text = resourceManager.getString(StringResourceIds.allTeams),
                    id = "",
                    type = MatchesFilterType.BY_TEAM
                )
            ) + buildTeamFilters(season, filtersState),
        )
    }

    /**
     * Expands the rounds of a season into options. Rounds that contain tours become one BY_TOUR
     * option per tour, carrying the round id as payload and the tour number as id. Rounds without
     * tours become a single BY_ROUND option with the round id.
     */
    private fun buildRoundFilters(
        season: MatchTournamentSeason?,
    ): List<MatchesFilterItem> {
        // With exactly one round, each tour option shows only its own name. Otherwise the round
        // name is added in front, so round "Playoff" and tour "1/8" give "Playoff 1/8".
        val twoStage = season?.rounds?.size == 1
        return season?.rounds?.flatMap { tour ->
            when {
                // This branch is checked first, so a single round with no tours yields no options
                // at all, not a BY_ROUND fallback.
                twoStage -> tour.tours.map { round ->
                    MatchesFilterItem(
                        text = round.name,
                        id = round.number.toString(),
                        type = MatchesFilterType.BY_TOUR,
                        payload = tour.id,
                    )
                }

                tour.tours.isNotEmpty() -> tour.tours.map { round ->
                    MatchesFilterItem(
                        text = "${tour.name} ${round.name}",
                        id = round.number.toString(),
                        type = MatchesFilterType.BY_TOUR,
                        payload = tour.id,
                    )
                }

                else -> listOf(
                    MatchesFilterItem(
                        text = tour.name,
                        id = tour.id,
                        type = MatchesFilterType.BY_ROUND,
                    )
                )
            }
        }.orEmpty()
    }

    /**
     * An empty allowedTeamIds means no restriction, so every participant is listed. Otherwise only
     * participants whose ids are in allowedTeamIds are kept.
     */
    private fun buildTeamFilters(
        season: MatchTournamentSeason?,
        filtersState: TagMatchesTournamentState,
    ): List<MatchesFilterItem> {
        return season?.participants?.filter {
            filtersState.allowedTeamIds.isEmpty() || filtersState.allowedTeamIds.contains(it.id)
        }?.map {
            MatchesFilterItem(
                text = it.name,
                id = it.id,
                type = MatchesFilterType.BY_TEAM
            )
        }.orEmpty()
    }

    /**
     * The when covers every TabMatchResult constant, so each result always maps to a localized
     * label.
     */
    private fun resultTitle(result: TabMatchResult): String {
        return when (result) {
            TabMatchResult.WIN -> resourceManager.getString(StringResourceIds.matchResultWin)
            TabMatchResult.DRAW -> resourceManager.getString(StringResourceIds.matchResultDraw)
            TabMatchResult.LOST -> resourceManager.getString(StringResourceIds.matchResultLost)
            TabMatchResult.ALL -> resourceManager.getString(StringResourceIds.matchResultAll)
        }
    }
}

/*
 * Turns ClubMatchesScreenState into the model for the matches filter panel, using ResourceManager
 * for labels. createFilterPanel returns nothing until filter data is loaded. It then builds up to
 * three selector groups in the order season, tournament, result, and drops any group that has
 * nothing to offer. The tournament group resolves the chosen season the same way the season group
 * does, so the selected season name decides which tournaments are listed.
 */
package com.valvorix.features.clubs.club_matches.presentation.mapper

import com.valvorix.common.common_models.domain.match.MatchFilters
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.ui_model.matches.MatchesFilterItem
import com.valvorix.common.common_ui.presentation.ui_model.matches.MatchesFilterSelectorUIModel
import com.valvorix.common.common_ui.presentation.ui_model.matches.MatchesFilterType
import com.valvorix.common.common_ui.presentation.ui_model.matches.MatchesSelectorUIModel
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.features.clubs.club_matches.presentation.models.ClubMatchesMode
import com.valvorix.features.clubs.club_matches.presentation.screen.state.ClubMatchesScreenState
import com.valvorix.features.clubs.club_matches.presentation.screen.state.TabMatchResult
import com.valvorix.features.clubs.club_matches.presentation.screen.state.TeamMatchesFiltersState

internal class ClubMatchesFilterMapper(
    private val resourceManager: ResourceManager,
) {

    fun createFilterPanel(state: ClubMatchesScreenState): MatchesSelectorUIModel? {
        // Without loaded filter data there is no panel at all, even though the result group needs
        // only the mode.
        val filtersData = state.matchFiltersState.filtersData ?: return null
        // A panel is still returned when all three groups drop out, with an empty selectorItems
        // list. For example, no seasons combined with CALENDAR mode gives this.
        return MatchesSelectorUIModel(
            id = TEAM_FILTER_PANEL_UI_MODEL_ID,
            selectorItems = listOfNotNull(
                buildSeasonFilterGroup(state.matchFiltersState, filtersData),
                buildTournamentFilterGroup(state.matchFiltersState, filtersData),
                buildResultFilterGroup(state.matchFiltersState),
            ),
        )
    }

    private fun buildSeasonFilterGroup(
        filtersState: TeamMatchesFiltersState,
        filtersData: MatchFilters,
    ): MatchesFilterSelectorUIModel? {
        // With no seasons, the tournament group also drops, because it then finds no tournament
        // ids.
        if (filtersData.teamSeasons.isEmpty()) return null

        // If the stored name matches no season, the first season is used. For example, seasons [A,
        // B] with stored name C gives the title A.
        val currentSelectedTeamSeason = filtersData.teamSeasons.firstOrNull {
            it.name == filtersState.selectedTeamSeasonName
        } ?: filtersData.teamSeasons.firstOrNull()

        // Every season is offered as an item, with its name serving as both id and label.
        return MatchesFilterSelectorUIModel(
            title = currentSelectedTeamSeason?.name.orEmpty(),
            availableFilters = filtersData.teamSeasons.map { teamSeason ->
                MatchesFilterItem(
                    id = teamSeason.name,
                    text = teamSeason.name,
                    type = MatchesFilterType.BY_SEASON
                )
            }
        )
    }

    private fun buildTournamentFilterGroup(
        filtersState: TeamMatchesFiltersState,
        filtersData: MatchFilters,
    ): MatchesFilterSelectorUIModel? {
        val currentSelectedTeamSeason =
            filtersData.teamSeasons.firstOrNull { it.name == filtersState.selectedTeamSeasonName }
                ?: filtersData.teamSeasons.firstOrNull()
        // Example: the chosen season lists tournament ids [t1, t2] and filtersData.tournaments
        // holds [t1, t3]. Only t1 is kept, so the items become [all tournaments, t1].
        val teamTournamentIds = currentSelectedTeamSeason?.seasons.orEmpty()
            .map { it.tournamentId }
        val teamTournaments = filtersData.tournaments.filter {
            it.id in teamTournamentIds
        }
        if (teamTournaments.isEmpty()) return null

        // A selected id outside the kept tournaments, such as t3 above, matches nothing, and the
        // title reverts to the all-tournaments string.
        val currentSelectedTournament = teamTournaments.firstOrNull {
            it.id == filtersState.selectedTournamentId
        }

        // The catch-all entry always comes first, followed by the tournaments in filtersData
        // order.
        return MatchesFilterSelectorUIModel(
            title = currentSelectedTournament?.matchName
                ?: resourceManager.getString(StringResourceIds.allTournaments),
            availableFilters = listOf(
                MatchesFilterItem(
                    id = "",
                    text = resourceManager.getString(StringResourceIds.allTournaments),
                    type = MatchesFilterType.BY_TOURNAMENT
                )
            ) + teamTournaments.map { tournament ->
                MatchesFilterItem(
                    id = tournament.id,
                    text = tournament.matchName,
                    type = MatchesFilterType.BY_TOURNAMENT
                )
            }
        )
    }

    private fun buildResultFilterGroup(filtersState: TeamMatchesFiltersState): MatchesFilterSelectorUIModel? {
        // CALENDAR mode has no result group; every other mode gets one.
        if (filtersState.selectedMode == ClubMatchesMode.CALENDAR) return null

        // The items follow the fixed order ALL, WIN, LOST, DRAW, and each is identified by its
        // enum name.
        return MatchesFilterSelectorUIModel(
            title = filtersState.tabMatchResultFilter.resultTitle(),
            availableFilters = listOf(
                MatchesFilterItem(
                    id = TabMatchResult.ALL.name,
                    text = TabMatchResult.ALL.resultTitle(),
                    type = MatchesFilterType.BY_RESULT
                ),
                MatchesFilterItem(
                    id = TabMatchResult.WIN.name,
                    text = TabMatchResult.WIN.resultTitle(),
                    type = MatchesFilterType.BY_RESULT
                ),
                MatchesFilterItem(
                    id = TabMatchResult.LOST.name,
                    text = TabMatchResult.LOST.resultTitle(),
                    type = MatchesFilterType.BY_RESULT
                ),
                MatchesFilterItem(
                    id = TabMatchResult.DRAW.name,
                    text = TabMatchResult.DRAW.resultTitle(),
                    type = MatchesFilterType.BY_RESULT
                )
            )
        )
    }

    /**
     * This when has no else branch, so adding a TabMatchResult value breaks compilation until that
     * value gets a title here.
     */
    private fun TabMatchResult.resultTitle() = when (this) {
        TabMatchResult.WIN -> resourceManager.getString(StringResourceIds.matchResultWin)
        TabMatchResult.DRAW -> resourceManager.getString(StringResourceIds.matchResultDraw)
        TabMatchResult.LOST -> resourceManager.getString(StringResourceIds.matchResultLost)
        TabMatchResult.ALL -> resourceManager.getString(StringResourceIds.matchResultAll)
    }

    companion object {
        const val TEAM_FILTER_PANEL_UI_MODEL_ID = "team_filter_panel_item_id"
    }
}

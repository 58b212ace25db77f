/*
 * Turns the person statistics screen state into a filter panel model that holds a tournament
 * selector followed by a season selector. Each builder returns null when season data is missing or
 * no label can be chosen, and those nulls stay in the list handed to the panel model. The
 * tournament selector's items always begin with an all-tournaments entry whose id comes from the
 * state, so choosing it maps back to the same sentinel the state compares against.
 */
package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.mapper

import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.model.PersonStatisticsFilter
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.model.PersonStatisticsFilterItem
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.model.PersonStatisticsFilterSelectorUIModel
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.model.PersonStatisticsSelectorListUIModel
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.state.PersonStatisticsScreenState

internal class PersonStatisticsFilterPanelMapper(
    private val resourceManager: ResourceManager
) {

    private fun buildSeasonFilter(
        state: PersonStatisticsScreenState
    ): PersonStatisticsFilterSelectorUIModel? {
        if (state.seasonsData == null) return null
        // The season items come from selectedSeasonGroup; seasonsData is only checked for presence
        // above.
        val seasons = state.selectedSeasonGroup ?: return null
        // An unknown selectedSeasonId falls back to the first season's name, and an empty group
        // yields no selector.
        val currentSeason = seasons.find { it.id == state.selectedSeasonId }
            ?: seasons.firstOrNull()
            ?: return null
        val items = seasons.map { season ->
            PersonStatisticsFilterItem(season.id, season.name, PersonStatisticsFilter.BY_SEASON)
        }
        return PersonStatisticsFilterSelectorUIModel(currentSeason.name, items)
    }

    private fun buildTournamentFilter(
        state: PersonStatisticsScreenState
    ): PersonStatisticsFilterSelectorUIModel? {
        val filterData = state.seasonsData ?: return null
        val allItem = PersonStatisticsFilterItem(
            id = state.allTournamentsItemId,
            text = resourceManager.getString(StringResourceIds.allTournaments),
            filterType = PersonStatisticsFilter.BY_TOURNAMENT
        )
        // For a specific tournament, an unknown id falls back to the first tournament's name, e.g.
        // id "t9" with tournaments [t1, t2] shows t1's name. An empty tournament list leaves the
        // text null, and the whole selector becomes null.
        val currentText = if (state.selectedTournamentId != state.allTournamentsItemId) {
            filterData.tournamentsAndSeasons.find { it.id == state.selectedTournamentId }?.name
                ?: filterData.tournamentsAndSeasons.firstOrNull()?.name
        } else {
            allItem.text
        } ?: return null
        val items = filterData.tournamentsAndSeasons.map { tournament ->
            PersonStatisticsFilterItem(tournament.id, tournament.name, PersonStatisticsFilter.BY_TOURNAMENT)
        }
        // The all-tournaments item is placed ahead of the real tournaments in the dropdown.
        return PersonStatisticsFilterSelectorUIModel(currentText, listOf(allItem) + items)
    }

    /**
     * The list order fixes the on-screen order: tournament first, then season.
     */
    fun map(state: PersonStatisticsScreenState): PersonStatisticsSelectorListUIModel {
        return PersonStatisticsSelectorListUIModel(
            id = "person_statistics_filter_panel_item_id",
            selectorItems = listOf(
                buildTournamentFilter(state),
                buildSeasonFilter(state)
            )
        )
    }
}

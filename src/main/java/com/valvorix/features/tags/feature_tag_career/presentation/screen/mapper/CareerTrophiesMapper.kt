/*
 * Builds the trophies section of a career screen as list rows, and maps the section's switcher
 * buttons back to a filter. buildItems groups club and national trophies by team on one side and
 * coaching trophies by team on the other, chooses which grouping to show, then adds a switcher,
 * spacing, a divider, column titles, one row per team with tournament rows under expanded teams,
 * and a footer. Which teams are open comes from uiState.expandedItemIds, and the selected filter
 * also comes from uiState. Each button carries a ButtonCategory payload, which toTrophiesFilter
 * turns back into a filter.
 */
package com.valvorix.features.tags.feature_tag_career.presentation.screen.mapper

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.career.CareerTeamTrophy
import com.valvorix.common.common_models.domain.tags.ButtonCategory
import com.valvorix.common.common_resources.ColorIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.extensions.TextChunk
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.squad.ButtonSwitcherUIModel
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.CareerScreenState
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.CareerTrophiesFilter
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model.DividerItem
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model.TrophiesButtonSwitcherUIModel
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model.TrophiesByTeamUIModel
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model.TrophiesByTournamentUIModel
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model.TrophiesFooterUIModel
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model.TrophiesTitleUIModel

class CareerTrophiesMapper(
    private val resourceManager: ResourceManager
) {
    /**
     * Returns an empty list when the person has no trophies of either kind, so the whole section
     * disappears.
     */
    fun buildItems(state: CareerScreenState): List<ListItem> {
        val list = mutableListOf<ListItem>()

        val clubVersesNational = state.data.careerPeriodsClub + state.data.careerPeriodsNational

        // Creating list of trophies by team
        val teamTrophies = clubVersesNational.flatMap { it.trophies }.groupBy { it.teamId }

        // Creating list of trophies by coach
        val coachTrophies = state.data.careerPeriodsCoach.flatMap { it.trophies }.groupBy { it.teamId }

        // Checking if no trophies
        if (teamTrophies.isEmpty() && coachTrophies.isEmpty()) return emptyList()

        // The stored selection is used only when both kinds exist; otherwise the one non-empty
        // kind is forced, so a COACH selection cannot leave a person who only won trophies as a
        // player with no team rows.
        val trophiesFilter = when {
            teamTrophies.isEmpty() -> CareerTrophiesFilter.COACH
            coachTrophies.isEmpty() -> CareerTrophiesFilter.TEAM
            else -> state.uiState.careerTrophiesFilterSelected
        }

        // Trophies group by team for selected filter
        val groupedTrophies: Map<String, List<CareerTeamTrophy>> = when (trophiesFilter) {
            CareerTrophiesFilter.TEAM -> teamTrophies
            CareerTrophiesFilter.COACH -> coachTrophies
        }

        filterItem(trophiesFilter, teamTrophies, coachTrophies)?.let(list::add)

        list.add(VerticalSpaceUIModel(id = "trophies_top_offset_item_id", sizeDp = 16))

        list.add(DividerItem.instance)

        list.add(
            TrophiesTitleUIModel(
                title = resourceManager.getString(StringResourceIds.NAME_CAREER_TEAM_NAME),
                indicator = resourceManager.getString(StringResourceIds.NAME_CAREER_TROPHIES)
            )
        )

        // groupBy keeps the order in which each teamId first appears in the career periods, so
        // teams are listed in that order.
        for (item in groupedTrophies) {
            // This row id is also the key looked up in expandedItemIds, so changing its format
            // changes which stored ids match.
            val teamKey = "trophies_team_${item.key}_item_id"
            val isTeamExpanded = state.uiState.expandedItemIds.contains(teamKey)

            list.add(
                teamTrophiesItem(
                    id = teamKey,
                    trophies = item.value,
                    expanded = isTeamExpanded
                )
            )

            if (isTeamExpanded) {
                // Tournament rows are placed directly after their team row, in the order each
                // tournamentId first appears.
                item.value.groupBy { it.tournamentId }.forEach {
                    list.add(tournamentTrophiesItem(item.key, it.key, it.value))
                }
            }
        }

        list.add(headerItem())

        list.add(VerticalSpaceUIModel(id = "trophies_bottom_offset_item_id", sizeDp = 16))

        return list
    }

    /**
     * Offers a button only for kinds that have trophies, so a person with only coach trophies sees
     * a single COACH button, already selected. The id includes the current filter, for example
     * "career_trophies_filter_buttons_item_id TEAM", so it changes whenever the selection changes.
     * Returns null when neither kind has trophies.
     */
    private fun filterItem(
        currentFilter: CareerTrophiesFilter,
        teamTrophies: Map<String, List<CareerTeamTrophy>>,
        coachTrophies: Map<String, List<CareerTeamTrophy>>
    ): TrophiesButtonSwitcherUIModel? {
        val availableFilters = mutableListOf<CareerTrophiesFilter>()
        if (teamTrophies.isNotEmpty()) availableFilters.add(CareerTrophiesFilter.TEAM)
        if (coachTrophies.isNotEmpty()) availableFilters.add(CareerTrophiesFilter.COACH)

        if (availableFilters.isEmpty()) return null

        val id = "career_trophies_filter_buttons_item_id $currentFilter"
        val buttons = availableFilters.map {
            ButtonSwitcherUIModel(
                title = it.filterButtonTitle(),
                selected = it == currentFilter,
                payload = it.buttonCategory()
            )
        }
        return TrophiesButtonSwitcherUIModel(
            id = id,
            buttons = buttons
        )
    }

    /**
     * first() cannot fail here, since each groupBy group holds at least one trophy; the team name
     * and icon come from that first trophy.
     */
    private fun teamTrophiesItem(
        id: String,
        trophies: List<CareerTeamTrophy>,
        expanded: Boolean
    ): TrophiesByTeamUIModel = TrophiesByTeamUIModel(
        id = id,
        teamName = trophies.first().teamName,
        teamIcon = trophies.first().teamIcon,
        expanded = expanded,
        trophiesNumber = trophies.count().toString()
    )

    /**
     * The id joins the team and tournament ids, so the same tournament under two teams stays
     * distinct. Seasons are listed in reverse input order: trophies from seasons A, B and C read
     * "C, B, A".
     */
    private fun tournamentTrophiesItem(
        teamId: String,
        tournamentId: String,
        trophies: List<CareerTeamTrophy>
    ): TrophiesByTournamentUIModel = TrophiesByTournamentUIModel(
        id = "trophies_tournament_${teamId}_${tournamentId}_item_id",
        tournamentName = trophies.first().tournamentName,
        seasons = trophies.reversed().joinToString(", ") { it.seasonName },
        trophiesNumber = trophies.count().toString()
    )

    /**
     * Builds the footer row shown after all team rows: the trophies label with a colon in the
     * footer title colour, then the total description in secondary text colour.
     */
    private fun headerItem(): TrophiesFooterUIModel {
        val titleChunk = TextChunk.ColoredResTextChunk(
            text = resourceManager.getString(StringResourceIds.NAME_CAREER_TROPHIES) + ": ",
            colorId = ColorIds.footerTitleText
        )

        val valueChunk = TextChunk.ColoredResTextChunk(
            text = resourceManager.getString(StringResourceIds.NAME_CAREER_TOTAL_TROPHY_DESC),
            colorId = ColorIds.secondaryText
        )

        return TrophiesFooterUIModel(
            textChunks = listOf(titleChunk, valueChunk),
        )
    }

    /**
     * Reverses buttonCategory. Any other category throws UnsupportedOperationException, so only
     * TROPHIES_TEAM and TROPHIES_COACH payloads may be passed in.
     */
    fun toTrophiesFilter(mode: ButtonCategory): CareerTrophiesFilter {
        return when (mode) {
            ButtonCategory.TROPHIES_TEAM -> CareerTrophiesFilter.TEAM
            ButtonCategory.TROPHIES_COACH -> CareerTrophiesFilter.COACH
            else -> throw UnsupportedOperationException("Unacceptable trophies filter type: ${mode.name}")
        }
    }

    /**
     * Must stay in step with toTrophiesFilter, which maps these categories back to filters.
     */
    private fun CareerTrophiesFilter.buttonCategory(): ButtonCategory {
        return when (this) {
            CareerTrophiesFilter.TEAM -> ButtonCategory.TROPHIES_TEAM
            CareerTrophiesFilter.COACH -> ButtonCategory.TROPHIES_COACH
        }
    }

    private fun CareerTrophiesFilter.filterButtonTitle(): String {
        return when (this) {
            CareerTrophiesFilter.TEAM -> resourceManager.getString(StringResourceIds.NAME_TEAM)
            CareerTrophiesFilter.COACH -> resourceManager.getString(StringResourceIds.NAME_COACH)
        }
    }
}

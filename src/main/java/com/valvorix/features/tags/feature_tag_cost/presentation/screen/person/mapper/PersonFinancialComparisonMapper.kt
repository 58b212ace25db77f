/*
 * Turns a player's cost or salary comparison model into a list of at most one UI row for the
 * person screen. Both public methods follow the same path. A null model gives an empty list.
 * Otherwise, titles come from resourceManager, ranks become strings, the domain position goes
 * through mapPosition, and hasAccess is inverted into blockedData. The two methods differ only in
 * the row id, the main title resource and the two analytics keys. The mapper keeps no state
 * between calls apart from the injected resourceManager.
 */
package com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.mapper

import com.valvorix.common.common_models.domain.cost.PersonFinancialsCostPositionModel
import com.valvorix.common.common_models.domain.cost.PersonFinancialsSalaryPositionModel
import com.valvorix.common.common_models.domain.match.PlayersPosition
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.model.PersonFinancialComparisonPosition
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.model.PersonFinancialComparisonUIModel

class PersonFinancialComparisonMapper(private val resourceManager: ResourceManager) {

    /**
     * The else branch covers null and any PlayersPosition value not listed here, so the row's
     * playerPosition is then null.
     */
    private fun mapPosition(position: PlayersPosition?): PersonFinancialComparisonPosition? {
        return when (position) {
            PlayersPosition.GOALKEEPER -> PersonFinancialComparisonPosition.GOALKEEPER
            PlayersPosition.DEFENDER -> PersonFinancialComparisonPosition.DEFENDER
            PlayersPosition.MIDFIELDER -> PersonFinancialComparisonPosition.MIDFIELDER
            PlayersPosition.FORWARD -> PersonFinancialComparisonPosition.FORWARD
            else -> null
        }
    }

    /**
     * Builds the cost row. The tournament title is formatted with homeTournamentName. Access is
     * not checked here: the caller's hasAccess only sets blockedData, and every value is still
     * filled in.
     */
    fun mapCostItems(
        item: PersonFinancialsCostPositionModel?,
        hasAccess: Boolean,
    ): List<PersonFinancialComparisonUIModel> {
        // An absent model adds no row, so callers can append the result to a list without a null
        // check.
        if (item == null) return emptyList()

        // Both Top-5 ranks must be present. For example, placeInTop5Tournaments = 12 with a null
        // by-position rank gives false. A null rank still turns into the text "null" below, so
        // this flag is what marks those two strings as usable.
        val showPositionInTop5Tournaments = item.placeInTop5Tournaments != null && item.placeInTop5TournamentsByPosition != null

        return listOf(
            PersonFinancialComparisonUIModel(
                id = "person_financial_comparison_in_cost_item_id",
                mainTitle = resourceManager.getString(StringResourceIds.financialComparisonCostTitle),
                tournamentTitle = resourceManager.getString(StringResourceIds.financialComparisonTournamentTitle, item.homeTournamentName),
                tournamentIcon = item.homeTournamentPicture,
                tournamentTagId = item.homeTournamentTagId,
                positionInTournament = item.placeInHomeTournament.toString(),
                positionInTournamentByPosition = item.placeInHomeTournamentByPosition.toString(),
                positionInTop5Tournaments = item.placeInTop5Tournaments.toString(),
                positionInTop5TournamentsByPosition = item.placeInTop5TournamentsByPosition.toString(),
                showPositionInTop5Tournaments = showPositionInTop5Tournaments,
                blockedData = !hasAccess,
                playerPosition = mapPosition(item.position),
                analyticsKey = "unlock_data_value_premier_league",
                analyticsKeyTop5 = "unlock_data_value_top5_leagues",
            ),
        )
    }

    /**
     * Mirrors mapCostItems field for field. Only the id, the salary title resource and the salary
     * analytics keys differ, so a change to one method usually has to be made in both.
     */
    fun mapSalaryItems(
        item: PersonFinancialsSalaryPositionModel?,
        hasAccess: Boolean,
    ): List<PersonFinancialComparisonUIModel> {
        if (item == null) return emptyList()

        // Uses the same rule as the cost row: true only when both Top-5 ranks are non-null.
        val showPositionInTop5Tournaments = item.placeInTop5Tournaments != null && item.placeInTop5TournamentsByPosition != null

        return listOf(
            PersonFinancialComparisonUIModel(
                id = "person_financial_comparison_in_salary_item_id",
                mainTitle = resourceManager.getString(StringResourceIds.financialComparisonSalaryTitle),
                tournamentTitle = resourceManager.getString(StringResourceIds.financialComparisonTournamentTitle, item.homeTournamentName),
                tournamentIcon = item.homeTournamentPicture,
                tournamentTagId = item.homeTournamentTagId,
                positionInTournament = item.placeInHomeTournament.toString(),
                positionInTournamentByPosition = item.placeInHomeTournamentByPosition.toString(),
                positionInTop5Tournaments = item.placeInTop5Tournaments.toString(),
                positionInTop5TournamentsByPosition = item.placeInTop5TournamentsByPosition.toString(),
                showPositionInTop5Tournaments = showPositionInTop5Tournaments,
                blockedData = !hasAccess,
                playerPosition = mapPosition(item.position),
                analyticsKey = "unlock_data_salary_premier_league",
                analyticsKeyTop5 = "unlock_data_salary_top5_leagues",
            ),
        )
    }
}

/*
 * Builds the financial comparison group: one TeamFinancialComparisonUIModel ranked by cost and one
 * by salary, separated by an 8 dp spacer. Both rows share the home tournament picture and tag id
 * and turn the integer positions into strings. Both are marked blocked when premium is inactive. A
 * null positions model or any zero position yields an empty list, which the caller reads as adding
 * nothing.
 */
package com.valvorix.features.tags.feature_tag_cost.presentation.screen.team.mapper

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.cost.TeamFinancialPositionsModel
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.team.model.TeamFinancialComparisonUIModel

internal class TeamFinancialComparisonWidgetUIMapper(
    private val resourceManager: ResourceManager,
) {
    /**
     * Returns either exactly three items or none, with no partial result, so a single zero
     * position hides both rows.
     */
    fun buildItems(
        positions: TeamFinancialPositionsModel?,
        hasActivePremium: Boolean,
    ): List<ListItem> {
        // Example: cost positions 4 and 12 with salary positions 6 and 0 fail the check and give
        // an empty list. With a salary top-5 position of 15 instead, the cost row shows "4" and
        // "12". orEmpty covers both the null input and the failed check.
        return positions
            ?.takeIf { !it.hasZeroValue() }
            ?.let { positionsModel ->
                listOf(
                    TeamFinancialComparisonUIModel(
                        id = "financial_comparison_in_by_cost_item_id",
                        title = resourceManager.getString(
                            StringResourceIds.stringIdLowHb,
                        ),
                        tournamentIcon = positionsModel.homeTournamentPicture,
                        tournamentTagId = positionsModel.homeTournamentTagId,
                        positionInTournament = positionsModel.positionInHomeTournamentByCost.toString(),
                        positionInTop5Tournaments = positionsModel.positionInTop5TournamentsByCost.toString(),
                        blockedData = hasActivePremium.not(),
                        analyticsKey = "unlock_data_top_5_champs_cost",
                    ),
                    VerticalSpaceUIModel(
                        id = "financial_comparison_separator_space_item_id",
                        sizeDp = 8,
                    ),
                    TeamFinancialComparisonUIModel(
                        id = "financial_comparison_in_by_salary_item_id",
                        title = resourceManager.getString(
                            StringResourceIds.stringIdLowIb,
                        ),
                        tournamentIcon = positionsModel.homeTournamentPicture,
                        tournamentTagId = positionsModel.homeTournamentTagId,
                        positionInTournament = positionsModel.positionInHomeTournamentBySalary.toString(),
                        positionInTop5Tournaments = positionsModel.positionInTop5TournamentsBySalary.toString(),
                        blockedData = hasActivePremium.not(),
                        analyticsKey = "unlock_data_top_5_champs_salary",
                    ),
                )
            }
            .orEmpty()
    }

    /**
     * Only exact zeros count here; negative positions pass the check and are shown as they are.
     */
    private fun TeamFinancialPositionsModel.hasZeroValue(): Boolean {
        return positionInHomeTournamentByCost == 0 ||
            positionInHomeTournamentBySalary == 0 ||
            positionInTop5TournamentsByCost == 0 ||
            positionInTop5TournamentsBySalary == 0
    }
}

/*
 * Builds the tournament summary widget from TagCostTournamentData as up to three kinds of rows:
 * market value and annual salary in euros, team count with average goals per game, and player
 * count with average age. Every figure and label is fetched through ResourceManager, and the money
 * amounts are scaled to a text-and-unit pair by NumberFormatter. Each row is added only when its
 * source fields are present, so the widget can hold anywhere from one to four rows.
 */
package com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.mapper

import com.valvorix.common.common_models.domain.cost.TagCostTournamentData
import com.valvorix.common.common_strings.StringIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.NumberFormatter
import com.valvorix.common.common_utils.extension.toLowerCaseUnlessGerman
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.features.tags.feature_tag_cost.presentation.common.model.CostCommonInfoItemUIModel
import com.valvorix.features.tags.feature_tag_cost.presentation.common.model.CostCommonInfoWidgetUIModel
import java.util.Locale

internal class TagTournamentCommonInfoWidgetUIMapper(
    private val resourceManager: ResourceManager,
    private val priceFormatUIUtil: NumberFormatter,
) {

    /**
     * Returns null for null input and also when none of the optional sections produced a row, so
     * callers can skip the widget with a single null check.
     */
    fun buildInfoWidget(tournamentData: TagCostTournamentData?): CostCommonInfoWidgetUIModel? {
        tournamentData ?: return null
        val items = mutableListOf<CostCommonInfoItemUIModel>()
        tournamentData.apply {
            val teamsCount = teams.size
            // Without financials both money rows are skipped together; with them, the scaled
            // amount goes in value behind a euro sign and the unit word goes in description.
            tournamentFinancials?.let { financials ->
                val marketPriceFlagUnit = priceFormatUIUtil.formatCountWithUnit(
                    resourceManager::getString,
                    financials.totalMarketValueEUR
                )
                items += CostCommonInfoItemUIModel(
                    title = resourceManager.getString(StringResourceIds.marketValue),
                    value = "€ ${marketPriceFlagUnit.text}",
                    description = marketPriceFlagUnit.unit
                )
                val annualFlagUnit = priceFormatUIUtil.formatCountWithUnit(
                    resourceManager::getString,
                    financials.totalAnnualGrossEUR
                )
                items += CostCommonInfoItemUIModel(
                    title = resourceManager.getString(StringResourceIds.annualSalary),
                    value = "€ ${annualFlagUnit.text}",
                    description = annualFlagUnit.unit
                )
            }
            // The teams row depends on averageGoalsPerGame rather than on teams, so a tournament
            // without that average shows no team count. The goals string gets the integer part as
            // one argument and a Locale.US one-decimal text as another, so 2.67 passes 2 and "2.7"
            // with a dot whatever the device locale.
            averageGoalsPerGame?.let { averageGoals ->
                val averageGoalsValue = averageGoals.toDouble()
                val averageGoalsCountPerGame = resourceManager.getFormattedString(
                    StringIds.goalsCount,
                    averageGoalsValue.toInt(),
                    String.format(
                        Locale.US,
                        "%.1f",
                        averageGoalsValue
                    )
                )
                items += CostCommonInfoItemUIModel(
                    title = resourceManager.getString(StringResourceIds.teams),
                    value = "$teamsCount",
                    description = "$averageGoalsCountPerGame\n${
                        resourceManager.getString(StringResourceIds.averageGoalsPerGame)
                            .toLowerCaseUnlessGerman()
                    }"
                )
            }
            // The players row needs both the average age and the player count. The age text joins
            // years and months with a dot, so 26 years 4 months reads "26.4", not a decimal
            // fraction of a year.
            val playersAverageAge = tournamentPlayersAverageAge
            if (playersAverageAge != null &&
                tournamentPlayersCount != null
            ) {
                val averageAge = resourceManager.getFormattedString(
                    StringIds.ageYears,
                    playersAverageAge.years,
                    "${playersAverageAge.years}.${playersAverageAge.months}"
                )
                items += CostCommonInfoItemUIModel(
                    title = resourceManager.getString(StringResourceIds.players),
                    value = "$tournamentPlayersCount",
                    description = "$averageAge\n${
                        resourceManager.getString(StringResourceIds.averageAge)
                            .toLowerCaseUnlessGerman()
                    }"
                )
            }
        }
        // An empty list becomes null instead of an empty widget; the fixed id keeps the widget
        // identity the same between rebuilds.
        return items.takeIf { it.isNotEmpty() }
            ?.let { CostCommonInfoWidgetUIModel(id = "tournament_common_info_widget_id", items = it) }
    }
}

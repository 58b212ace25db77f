/*
 * Converts the tournament cost-tab query result into a TagCostTournamentData domain model.
 * mapCosts is the only public entry point. It reads the current season's money stats once, maps
 * each team itself through mapCostItem, and hands player lists, insights and tournament
 * information to the injected mappers. Tournament totals come from mapRange. Missing nested data
 * becomes empty lists or null fields instead of an error.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.cost.CostItemDomain
import com.valvorix.common.common_models.domain.cost.TagCostTournamentData
import com.valvorix.common.common_models.domain.cost.TeamCostModel
import com.valvorix.common.common_models.domain.cost.TournamentFinancials
import com.valvorix.common.common_models.domain.extensions.toStringOrEmpty
import com.valvorix.core.core_network.GetTournamentCostTabDataQuery.Financials
import com.valvorix.core.core_network.GetTournamentCostTabDataQuery.StatTournament
import com.valvorix.core.core_network.GetTournamentCostTabDataQuery.Team
import com.valvorix.core.core_network.fragment.CostAmountFragment
import com.valvorix.core.core_network.fragment.RecommendationListTournamentsFragment

/**
 * commonMapper is used only for team names; the other three mappers each produce one part of the
 * result, and this class keeps no state of its own.
 */
class CostMapper(
    private val commonMapper: NetworkMapper,
    private val financialsInsightsMapper: FinancialsInsightsMapper,
    private val playerCareerCostMapper: TransferCostMapper,
    private val tournamentsMapper: TournamentMapper,
) {

    /** An average age in years and months. */
    private fun mapAmount(amount: CostAmountFragment): CostItemDomain =
        CostItemDomain(amount.years, amount.months)

    /**
     * Totals are parsed from their text form, so "1500000" becomes 1500000L. Text that is not a
     * whole number becomes null, and so does a null value, because its text is "null".
     */
    private fun mapCostItem(team: Team): TeamCostModel {
        val t = team.team
        // When the team has no tag fragment, tagId becomes an empty string, image is produced from
        // a null URL, and resolveTeamName gets null with the raw team name.
        val tagName = t.tag?.tagTeamInfoFragment
        return TeamCostModel(
            tagId = tagName?.id.orEmpty(),
            image = tagName?.logo?.url.toStringOrEmpty(),
            name = commonMapper.resolveTeamName(tagName, t.name),
            playersWithFinancialsCount = team.playersWithFinancialsCount,
            playersInNationalWithFinancialsCount = team.playersInNationalWithFinancialsCount,
            legionnairesWithFinancialsCount = team.legionnairesWithFinancialsCount,
            totalAnnualGrossEur = team.totalAnnualGrossEUR.toString().toLongOrNull(),
            totalMarketValueEur = team.totalMarketValueEUR.toString().toLongOrNull(),
            positionInTournament = team.homeTournamentRank,
            playersAverageAge = mapAmount(team.teamPlayersAverageAge.playerAverageAgeFragment),
        )
    }

    // Values that cannot be parsed as numbers fall back to 0
    private fun mapRange(f: Financials?): TournamentFinancials? =
        f?.let {
            // Unparseable tournament totals become 0 here, while team totals become null.
            TournamentFinancials(
                it.totalAnnualGrossEUR.toString().toLongOrNull() ?: 0L,
                it.totalMarketValueEUR.toString().toLongOrNull() ?: 0L,
            )
        }

    /**
     * Returns null only when statTournament is null. A missing season or money block still yields
     * data: the lists are empty and the numeric fields are null.
     */
    fun mapCosts(
        statTournament: StatTournament?,
        tournaments: RecommendationListTournamentsFragment?
    ): TagCostTournamentData? {
        // Taken once so every field below can read this possibly null value through safe calls.
        val money = statTournament?.currentSeason?.moneyStat
        return statTournament?.let {
            TagCostTournamentData(
                teams = money?.teams?.map { t -> mapCostItem(t) } ?: emptyList(),

                topPlayersByCost = money?.top20playersByMarketValueEUR?.mapNotNull {
                    // mapNotNull drops players the transfer mapper cannot map, so the list can be
                    // shorter than the source list but keeps its order.
                    playerCareerCostMapper.mapTransferCost(it.career?.costPlayerCareerFragment)
                }.orEmpty(),

                topPlayersBySalary = money?.top20playersByAnnualGrossEUR?.mapNotNull {
                    // Uses the same player mapper as the cost list; the two lists differ only in
                    // which query list they come from.
                    playerCareerCostMapper.mapTransferCost(it.career?.costPlayerCareerFragment)
                }.orEmpty(),

                financialInsights = financialsInsightsMapper.mapInsights(
                    money?.financials?.insights?.map { insight -> insight.financialsInsightsFragment }
                ),

                tournamentInformation = tournamentsMapper.mapTournamentInformation(
                    statTournament.tournamentInformationWidgetFragment,
                    tournaments,
                ),

                tournamentPlayersAverageAge = money?.tournamentPlayersAverageAge?.playerAverageAgeFragment?.let { a -> mapAmount(a) },
                tournamentPlayersCount = money?.tournamentPlayersCount,
                averageGoalsPerGame = money?.averageGoalsPerMatch,
                tournamentFinancials = mapRange(money?.financials)
            )
        }
    }
}

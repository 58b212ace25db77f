/*
 * Turns a GetTeamCostQuery result for a team into TagCostTeamData. That covers per-player career
 * costs, financial insights, cost totals, squad average age, ranking positions and team info.
 * Private extension helpers on nullable query types each return null when their input is null. The
 * public method reads statTeam and squad once and passes their parts to those helpers and to three
 * injected mappers.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.cost.CostItemDomain
import com.valvorix.common.common_models.domain.cost.CostTotalsDomain
import com.valvorix.common.common_models.domain.cost.TagCostTeamData
import com.valvorix.common.common_models.domain.cost.TeamFinancialPositionsModel
import com.valvorix.core.core_network.GetTeamCostQuery

class PlayerCareerCostMapper(
    private val playerCareerCostMapper: TransferCostMapper,
    private val financialsInsightsMapper: FinancialsInsightsMapper,
    private val teamMapper: TeamMapper,
) {
    /**
     * The result is null when averageAge is null. Otherwise years and months are passed to
     * CostItemDomain positionally, in that order.
     */
    private fun GetTeamCostQuery.AverageAge?.mapCostItem() =
        this?.let { averageAge ->
            CostItemDomain(
                averageAge.years,
                averageAge.months,
            )
        }

    /**
     * The result is null only when StatTeam is null. If only squad is null, all four positions
     * become 0, and missing tournament fields become "".
     */
    private fun GetTeamCostQuery.StatTeam?.mapCostSummary() =
        this?.let { tagCostStat ->
            TeamFinancialPositionsModel(
                positionInHomeTournamentByCost = tagCostStat.squad?.placeInHomeTournamentByMarketValue ?: 0,
                positionInHomeTournamentBySalary = tagCostStat.squad?.placeInHomeTournamentByAnnualGross ?: 0,
                positionInTop5TournamentsByCost = tagCostStat.squad?.placeInTop5TournamentsByMarketValue ?: 0,
                positionInTop5TournamentsBySalary = tagCostStat.squad?.placeInTop5TournamentsByAnnualGross ?: 0,
                homeTournamentTagId = tagCostStat.homeTournament?.tag?.id ?: "",
                homeTournamentName = tagCostStat.homeTournament?.name ?: "",
                homeTournamentPicture = tagCostStat.homeTournament?.picture?.main ?: "",
            )
        }

    /**
     * Each total goes through toString and toLongOrNull, so any value whose text isn't a plain
     * integer becomes 0L. For example, "1500000" gives 1500000L, but "12.5" or a null value (which
     * prints as "null") gives 0L.
     */
    private fun GetTeamCostQuery.Financials?.mapCostTotals() =
        this?.let { financials ->
            CostTotalsDomain(
                annualEUR =
                    financials.totalAnnualGrossEUR.toString()
                        .toLongOrNull()
                        ?: 0L,
                marketValueEUR =
                    financials.totalMarketValueEUR.toString()
                        .toLongOrNull()
                        ?: 0L,
                monthlyEUR =
                    financials.totalMonthlyGrossEUR.toString()
                        .toLongOrNull()
                        ?: 0L,
            )
        }

    fun mapPlayerCareerCost(data: GetTeamCostQuery.Data): TagCostTeamData {
        // data.stat.football is read without null checks, so the query must always return it;
        // statTeam itself may be null.
        val statTeam = data.stat.football.statTeam
        val squad = statTeam?.squad

        // costPlayers drops players whose transfer-cost mapping returns null, but playerCount
        // counts every squad player. playerCount can therefore be larger than costPlayers.size. A
        // null squad gives an empty list and a count of 0.
        return TagCostTeamData(
            costPlayers =
                squad?.players?.mapNotNull { player ->
                    playerCareerCostMapper.mapTransferCost(player.career?.costPlayerCareerFragment)
                } ?: emptyList(),
            financialInsights =
                financialsInsightsMapper.mapInsights(
                    data = statTeam
                        ?.squad
                        ?.financials
                        ?.insights
                        ?.map { it.financialsInsightsFragment },
                ),
            totalFinancials = squad?.financials.mapCostTotals(),
            playersAverageAge = squad?.averageAge.mapCostItem(),
            teamFinancialPosition = statTeam.mapCostSummary(),
            teamInfo =
                teamMapper.toTeam(
                    team = statTeam?.teamInformationWidgetFragment,
                    recommendations = data.tagQueries.recommendationList?.recommendationListClubsFragment,
                ),
            playerCount = squad?.players?.size ?: 0,
        )
    }
}

/*
 * Turns the person cost tab query result into a TagCostPersonData. It reads the player stat node
 * once, then hands its parts to private helpers and to injected mappers for squad transfer costs,
 * player information and financial insights. Each private helper takes a nullable input and
 * returns null when that input or a required nested field is missing, so one absent branch leaves
 * only its own part of the result null. Missing text fields become empty strings and unparsable
 * numbers become 0, so neither case makes the whole mapping fail.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.cost.PersonClub
import com.valvorix.common.common_models.domain.cost.PersonFinancials
import com.valvorix.common.common_models.domain.cost.PersonFinancialsCostPositionModel
import com.valvorix.common.common_models.domain.cost.TagCostPersonData
import com.valvorix.common.common_models.domain.cost.PersonFinancialsSalaryPositionModel
import com.valvorix.core.core_network.GetPersonCostTabDataQuery

class PlayerCostMapper(
    private val playerCareerCostMapper: TransferCostMapper,
    private val playerInformationMapper: PlayerMapper,
    private val playerFinancialsInsightsMapper: PersonFinancialInsightMapper,
    private val commonMapper: NetworkMapper,
) {
    /**
     * A missing club gives a null summary. A club without a tag still maps, with an empty tagId.
     */
    private fun mapCostSummary(currentClub: GetPersonCostTabDataQuery.CurrentClub?): PersonClub? {
        if (currentClub == null) return null
        return PersonClub(
            logo = currentClub.logo.main,
            tagId = currentClub.tag?.id ?: ""
        )
    }

    /**
     * Both amounts go through their text form, so a null value prints as "null" and parses to 0.
     * Any text that is not a plain Int, such as one with a decimal point or a value beyond
     * Int.MAX_VALUE, is also stored as 0. The last two positional arguments are always passed as
     * 0.
     */
    private fun mapCostCounts(statPlayer: GetPersonCostTabDataQuery.StatPlayer?): PersonFinancials? {
        if (statPlayer == null) return null
        return PersonFinancials(
            marketValue = statPlayer.marketValueEUR.toString().toIntOrNull() ?: 0,
            annualGross = statPlayer.annualGrossEUR.toString().toIntOrNull() ?: 0,
            0,
            0
        )
    }

    private fun mapCareerStats(statPlayer: GetPersonCostTabDataQuery.StatPlayer?): PersonFinancialsCostPositionModel? {
        if (statPlayer == null) return null

        // Both home-tournament placements by market value are required: if moneyStat or either
        // placement is absent, the whole model is null. The top-5 placements are passed on even
        // when they are null.
        val moneyStat = statPlayer.moneyStat ?: return null
        val homePlacePlayer = moneyStat.placeInHomeTournamentByMarketValue ?: return null
        val homePlaceByPosition = moneyStat.placeInHomeTournamentByMarketValueByPosition ?: return null

        val topFivePlacePlayer = moneyStat.placeInTop5TournamentsByMarketValue
        val topFivePlaceByPosition = moneyStat.placeInTop5TournamentsByMarketValueByPosition

        // Home tournament id, name and picture each fall back to an empty string when any link in
        // the club, tournament, tag, title or logo chain is missing.
        return PersonFinancialsCostPositionModel(
            placeInHomeTournament = homePlacePlayer,
            placeInHomeTournamentByPosition = homePlaceByPosition,
            placeInTop5Tournaments = topFivePlacePlayer,
            placeInTop5TournamentsByPosition = topFivePlaceByPosition,
            homeTournamentTagId = statPlayer.currentClub?.homeTournament?.tag?.id ?: "",
            homeTournamentName = statPlayer.currentClub?.homeTournament?.tag?.title?.defaultValue
                ?: "",
            homeTournamentPicture = statPlayer.currentClub?.homeTournament?.logo?.main ?: "",
            position = commonMapper.toPlayersPosition(statPlayer.fieldPosition)
        )
    }

    /**
     * Mirrors mapCareerStats field for field but ranks by annual gross instead of market value. It
     * has the same required home placements, nullable top-5 placements and empty-string fallbacks.
     */
    private fun mapCareerTotals(statPlayer: GetPersonCostTabDataQuery.StatPlayer?): PersonFinancialsSalaryPositionModel? {
        if (statPlayer == null) return null

        val moneyStat = statPlayer.moneyStat ?: return null
        val homePlacePlayer = moneyStat.placeInHomeTournamentByAnnualGross ?: return null
        val homePlaceByPosition = moneyStat.placeInHomeTournamentByAnnualGrossByPosition ?: return null

        val topFivePlacePlayer = moneyStat.placeInTop5TournamentsByAnnualGross
        val topFivePlaceByPosition = moneyStat.placeInTop5TournamentsByAnnualGrossByPosition

        return PersonFinancialsSalaryPositionModel(
            placeInHomeTournament = homePlacePlayer,
            placeInHomeTournamentByPosition = homePlaceByPosition,
            placeInTop5Tournaments = topFivePlacePlayer,
            placeInTop5TournamentsByPosition = topFivePlaceByPosition,
            homeTournamentTagId = statPlayer.currentClub?.homeTournament?.tag?.id ?: "",
            homeTournamentName = statPlayer.currentClub?.homeTournament?.tag?.title?.defaultValue
                ?: "",
            homeTournamentPicture = statPlayer.currentClub?.homeTournament?.logo?.main ?: "",
            position = commonMapper.toPlayersPosition(statPlayer.fieldPosition)
        )
    }

    fun mapPlayerFinancials(data: GetPersonCostTabDataQuery.Data): TagCostPersonData {
        val statPlayer = data.stat.football.statPlayer
        val club = statPlayer?.currentClub

        // Each squad player's career fragment goes to the transfer cost mapper, and null results
        // are dropped. With no stat player, club, squad or players list, the cost list is empty
        // rather than null.
        val squadCosts = club?.squad?.players?.mapNotNull { squadPlayer ->
            playerCareerCostMapper.mapTransferCost(squadPlayer.career?.costPlayerCareerFragment)
        } ?: emptyList()

        // The child mappers receive nullable inputs directly, so a missing stat player reaches
        // them as null and is not stopped here. Insights are null when moneyStat or its insights
        // list is missing; otherwise they are the fragments in source order.
        return TagCostPersonData(
            costPlayers = squadCosts,
            playerInformation = playerInformationMapper.mapPlayer(
                playerData = statPlayer?.playerInformationFragment,
                playerMainStatsData = data.tagQueries.recommendationList?.recommendationListPlayersFragment,
            ),
            insights = playerFinancialsInsightsMapper.mapInsights(
                insights = statPlayer?.moneyStat?.insights?.map { it.playerFinancialInsightsFragment }
            ),
            club = mapCostSummary(club),
            financials = mapCostCounts(statPlayer),
            financialsCostPosition = mapCareerStats(statPlayer),
            financialsSalaryPosition = mapCareerTotals(statPlayer),
        )
    }
}

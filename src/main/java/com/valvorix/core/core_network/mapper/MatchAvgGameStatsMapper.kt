/*
 * Builds the average-game-stats model for a match from the server's consolidated team stats. It
 * pairs two resolved teams with per-stat home and away values over the last 5 matches, the last 10
 * matches and the last seasons. mapAvgGameStats resolves both teams through mapTeam, then turns
 * each raw entry into an item through mapStatItem and mapStatType. Entries whose type has no
 * domain counterpart are dropped. The last-seasons group decides whether a model exists at all,
 * while the two match-window lists may come out empty.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.match_new.MatchAvgGameStatsItemModel
import com.valvorix.common.common_models.domain.match_new.MatchAvgGameStatsItemType
import com.valvorix.common.common_models.domain.match_new.MatchAvgGameStatsModel
import com.valvorix.common.common_models.domain.match_new.MatchTeam
import com.valvorix.core.core_network.fragment.MatchTeamLiteFragment
import com.valvorix.core.core_network.fragment.MatchTeamsConsolidatedStatFragment
import com.valvorix.core.core_network.fragment.MatchTeamsSummaryStatsFragment
import com.valvorix.core.core_network.type.MatchTeamStatType

class MatchAvgGameStatsMapper(
    private val commonMapper: NetworkMapper,
) {
    fun mapAvgGameStats(
        data: MatchTeamsConsolidatedStatFragment?,
        homeTeam: MatchTeamLiteFragment?,
        awayTeam: MatchTeamLiteFragment?,
        teamSeasonName: String,
    ): MatchAvgGameStatsModel? {
        if (data == null) return null

        // If either the home or the away team is missing, the whole result is null rather than a
        // model with only one side.
        val mappedHomeTeam = mapTeam(homeTeam) ?: return null
        val mappedAwayTeam = mapTeam(awayTeam) ?: return null

        // Only the last-seasons list gates the result. If, say, all three of its entries carry
        // types outside the eight mapped ones, the list is empty and null is returned, even when
        // the last-5 list has items.
        val lastSeasons = data.lastSeasonsGroup.mapNotNull { mapStatItem(it.matchTeamsSummaryStatsFragment) }
        if (lastSeasons.isEmpty()) return null

        return MatchAvgGameStatsModel(
            homeTeam = mappedHomeTeam,
            awayTeam = mappedAwayTeam,
            last5MatchesStats = data.last5Matches.mapNotNull { mapStatItem(it.matchTeamsSummaryStatsFragment) },
            last10MatchesStats = data.last10Matches.mapNotNull { mapStatItem(it.matchTeamsSummaryStatsFragment) },
            lastSeasonStats = lastSeasons,
            teamSeasonName = teamSeasonName,
        )
    }

    /**
     * The opponent values from the server are kept beside the team values.
     */
    private fun mapStatItem(stat: MatchTeamsSummaryStatsFragment): MatchAvgGameStatsItemModel? {
        val type = mapStatType(stat.type) ?: return null
        return MatchAvgGameStatsItemModel(
            statisticsType = type,
            homeValue = stat.homeValue,
            awayValue = stat.awayValue,
            homeOpponentValue = stat.homeOpponentValue,
            awayOpponentValue = stat.awayOpponentValue,
        )
    }

    /**
     * Eight server stat types have a domain counterpart. Any other value falls to null and is
     * skipped by the mapNotNull callers.
     */
    private fun mapStatType(type: MatchTeamStatType): MatchAvgGameStatsItemType? = when (type) {
        MatchTeamStatType.TotalScoringAtt -> MatchAvgGameStatsItemType.TOTAL_SCORING_ATT
        MatchTeamStatType.OntargetScoringAtt -> MatchAvgGameStatsItemType.ON_TARGET_SCORING_ATT
        MatchTeamStatType.PossessionPercentage -> MatchAvgGameStatsItemType.POSSESSION_PERCENTAGE
        MatchTeamStatType.CornerTaken -> MatchAvgGameStatsItemType.CORNER_TAKEN
        MatchTeamStatType.FkFoulLost -> MatchAvgGameStatsItemType.FK_FOUL_LOST
        MatchTeamStatType.TotalOffside -> MatchAvgGameStatsItemType.TOTAL_OFFSIDE
        MatchTeamStatType.TotalYellowCard -> MatchAvgGameStatsItemType.TOTAL_YELLOW_CARD
        MatchTeamStatType.TotalRedCard -> MatchAvgGameStatsItemType.TOTAL_RED_CARD
        else -> null
    }

    /**
     * The tag id, when present, wins over the fragment's own id. A missing logo becomes an empty
     * string rather than null.
     */
    private fun mapTeam(data: MatchTeamLiteFragment?): MatchTeam? {
        if (data == null) return null
        return MatchTeam(
            id = data.tag?.id ?: data.id,
            logoUrl = data.logo?.main.orEmpty(),
            name = commonMapper.resolveTeamName(lineUpTeam = data.tag?.tagTeamInfoFragment, name = data.name),
        )
    }
}

/*
 * Builds a head-to-head summary model from consolidated team statistics and the two lite team
 * fragments. mapMatchSummary checks its inputs and converts each team through mapTeamInfo. It then
 * maps each statistics group through mapStatItem, which uses mapStatType to translate network stat
 * types into domain types and drops any that have no match. It returns null rather than a partial
 * model when the stats, either team or every last-seasons item is missing.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.match_new.MatchSummaryStatsItemModel
import com.valvorix.common.common_models.domain.match_new.MatchSummaryStatsItemType
import com.valvorix.common.common_models.domain.match_new.MatchSummaryStatsModel
import com.valvorix.common.common_models.domain.match_new.MatchTeam
import com.valvorix.core.core_network.fragment.MatchTeamLiteFragment
import com.valvorix.core.core_network.fragment.MatchTeamsConsolidatedStatFragment
import com.valvorix.core.core_network.fragment.MatchTeamsSummaryStatsFragment
import com.valvorix.core.core_network.type.MatchTeamStatType

class MatchSummaryMapper(
    private val commonMapper: NetworkMapper
) {

    fun mapMatchSummary(
        consolidatedStats: MatchTeamsConsolidatedStatFragment?,
        homeLite: MatchTeamLiteFragment?,
        awayLite: MatchTeamLiteFragment?,
        teamSeasonName: String
    ): MatchSummaryStatsModel? {
        // Each early return covers one required input: the consolidated stats, the home team and
        // the away team.
        consolidatedStats ?: return null
        val homeTeam = mapTeamInfo(homeLite) ?: return null
        val awayTeam = mapTeamInfo(awayLite) ?: return null
        // The return inside ifEmpty leaves mapMatchSummary itself, so if no last-seasons item
        // survives mapping the whole summary is null. The last-5 and last-10 lists may be empty
        // without that effect.
        val lastSeasonsStats =
            consolidatedStats.lastSeasonsGroup
                .mapNotNull { it.matchTeamsSummaryStatsFragment.mapStatItem() }
                .ifEmpty { return null }
        val last5MatchesStats =
            consolidatedStats.last5Matches.mapNotNull { it.matchTeamsSummaryStatsFragment.mapStatItem() }
        val last10MatchesStats =
            consolidatedStats.last10Matches.mapNotNull { it.matchTeamsSummaryStatsFragment.mapStatItem() }
        return MatchSummaryStatsModel(
            homeTeam = homeTeam,
            awayTeam = awayTeam,
            last5MatchesStats = last5MatchesStats,
            last10MatchesStats = last10MatchesStats,
            lastSeasonStats = lastSeasonsStats,
            teamSeasonName = teamSeasonName
        )
    }

    private fun MatchTeamsSummaryStatsFragment.mapStatItem(): MatchSummaryStatsItemModel? {
        // An item whose type is not one of the ten mapped types is dropped by the caller's
        // mapNotNull instead of failing.
        val statItemType = type.mapStatType() ?: return null
        return MatchSummaryStatsItemModel(
            statisticsType = statItemType,
            homeValue = homeValue,
            awayValue = awayValue
        )
    }

    private fun MatchTeamStatType.mapStatType(): MatchSummaryStatsItemType? {
        // The else branch covers every other enum constant, so an unlisted type coming from the
        // server gives null.
        return when (this) {
            MatchTeamStatType.Matches -> {
                MatchSummaryStatsItemType.MATCHES
            }

            MatchTeamStatType.Draws -> {
                MatchSummaryStatsItemType.DRAWS
            }

            MatchTeamStatType.Wins -> {
                MatchSummaryStatsItemType.WINS
            }

            MatchTeamStatType.Losses -> {
                MatchSummaryStatsItemType.LOSSES
            }

            MatchTeamStatType.Goals -> {
                MatchSummaryStatsItemType.GOALS
            }

            MatchTeamStatType.GoalsConceded -> {
                MatchSummaryStatsItemType.GOALS_CONCEDED
            }

            MatchTeamStatType.CleanSheet -> {
                MatchSummaryStatsItemType.CLEAN_SHEET
            }

            MatchTeamStatType.BothScored -> {
                MatchSummaryStatsItemType.BOTH_SCORED
            }

            MatchTeamStatType.TotalMoreTwoAndAHalf -> {
                MatchSummaryStatsItemType.TOTAL_MORE_TWO_AND_HALF
            }

            MatchTeamStatType.TotalLessTwoAndAHalf -> {
                MatchSummaryStatsItemType.TOTAL_LESS_TWO_AND_HALF
            }

            else -> {
                null
            }
        }
    }

    private fun mapTeamInfo(team: MatchTeamLiteFragment?): MatchTeam? {
        team ?: return null
        // The tag id is preferred and the team's own id is the fallback. A missing logo becomes an
        // empty URL, and the display name is resolved by NetworkMapper from the tag info and the
        // raw name.
        val teamId: String = team.tag?.id ?: team.id
        val teamLogo: String = team.logo?.main.orEmpty()
        val teamShortName: String = commonMapper.resolveTeamName(
            lineUpTeam = team.tag?.tagTeamInfoFragment,
            name = team.name
        )
        return MatchTeam(
            id = teamId,
            logoUrl = teamLogo,
            name = teamShortName
        )
    }
}

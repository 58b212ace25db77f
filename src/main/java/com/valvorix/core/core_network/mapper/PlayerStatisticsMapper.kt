/*
 * Maps two player statistics query results into domain models: a season's per-match statistics
 * list and a set of ranked summary attributes for one player. Match statistics come from the first
 * team season returned only. Each missing nested field there is left null or replaced by an empty
 * string or false, and the rows are then deduplicated by match id. Summary attributes are looked
 * up by player id in each ranking, and the result collapses to null when nothing matches. Match
 * state, team and attribute conversions are delegated to the injected mappers.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.statistics.PersonStatisticsDataModel
import com.valvorix.common.common_models.domain.statistics.PersonSummaryStatItemModel
import com.valvorix.common.common_models.domain.statistics.StatisticsPlayerMatchModel
import com.valvorix.common.common_models.domain.statistics.SummaryMatchesStatsData
import com.valvorix.core.core_network.GetPlayerStatisticsBySeasonIdQuery
import com.valvorix.core.core_network.GetPlayerSummaryMatchesStatsQuery

class PlayerStatisticsMapper(
    private val matchHelperMapper: MatchHelperMapper,
    private val commonMapper: NetworkMapper,
    private val tagStatisticsTournamentMapper: TagStatisticsTournamentMapper
) {

    fun mapPlayerStatistics(
        statPlayer: GetPlayerStatisticsBySeasonIdQuery.StatPlayer?
    ): PersonStatisticsDataModel? {
        // A null stat player gives null. The name is the player's lastName unless it is empty;
        // then the tag's person last name is used, and an empty string when that is missing too.
        return statPlayer?.let {
            // Duplicate rows by matchId are removed after mapping, keeping the first occurrence.
            // Rows whose match is missing all share the empty matchId, so at most one of them
            // survives. A missing first season or matches list gives an empty list.
            PersonStatisticsDataModel(
                position = commonMapper.toPlayersPosition(statPlayer.fieldPosition),
                name = statPlayer.lastName.ifEmpty {
                    statPlayer.tag?.extra?.onTagPersonExtra?.lastName?.defaultValue
                } ?: "",
                matchesStats = statPlayer.playerTeamSeasons__for__stat.firstOrNull()?.matches
                    ?.map { item ->
                        val match = item?.match?.matchShortDataFragment
                        val tournament = item?.match?.season?.tournament
                        // Every row carries the player's id rather than the match's. Minutes,
                        // goals, assists and card counts stay null when the item has no stat
                        // block, and matchState is null unless a status is present.
                        StatisticsPlayerMatchModel(
                            id = statPlayer.id,
                            matchId = match?.id ?: "",
                            matchState = match?.matchStatus?.let {
                                matchHelperMapper.mapMatchState(status = it)
                            },
                            homeTeamModel = matchHelperMapper.mapMatchTeam(match?.home?.matchTeamShortDataFragment),
                            awayTeamModel = matchHelperMapper.mapMatchTeam(match?.away?.matchTeamShortDataFragment),
                            minutesPlayed = item?.stat?.minutesPlayed,
                            goalsScored = item?.stat?.goalsScored,
                            penaltyScored = item?.stat?.penaltyGoalsScored,
                            goalsConceded = item?.stat?.goalsConceded,
                            assists = item?.stat?.assists,
                            redCards = item?.stat?.redCards,
                            yellowCards = item?.stat?.yellowCards,
                            cleanSheets = item?.stat?.cleanSheet,
                            // seconds to milliseconds
                            date = match?.scheduledAtStamp?.times(1000L),
                            tournamentName = commonMapper.resolvePersonName(
                                lineUpTournament = tournament?.tag?.tagTournamentInfoFragment,
                                name = tournament?.tag?.tagTournamentInfoFragment?.title?.defaultValue
                            ),
                            tournamentId = tournament?.id ?: "",
                            isNotInSquad = item?.isNotInSquad ?: false,
                            isOnTheBench = item?.isOnTheBench ?: false
                        )
                    }
                    ?.distinctBy { it.matchId } ?: emptyList<StatisticsPlayerMatchModel>()
            )
        }
    }

    fun mapPlayerAttributeStats(
        attributes: List<GetPlayerSummaryMatchesStatsQuery.RankingPlayerStat>?,
        playerId: String
    ): SummaryMatchesStatsData? {
        // Null attributes give null. For each ranking, the first item whose player id equals
        // playerId is taken. The ranking is dropped when no item matches, when its value is null,
        // or when the attribute has no local counterpart. If every ranking is dropped, the result
        // is null rather than an empty SummaryMatchesStatsData.
        return attributes?.mapNotNull { attribute ->
            val playerAttribute = attribute.items.find { item ->
                item.player?.playerId == playerId
            }

            val value = playerAttribute?.value
            val localPlayerStatAttribute = tagStatisticsTournamentMapper.mapPlayerStatAttribute(
                attribute = attribute.attribute
            )

            if (playerAttribute != null && localPlayerStatAttribute != null && value != null) {
                PersonSummaryStatItemModel(
                    attribute = localPlayerStatAttribute,
                    rank = playerAttribute.rank,
                    value = value
                )
            } else null
        }?.takeIf { it.isNotEmpty() }?.let { SummaryMatchesStatsData(attributes = it) }
    }
}

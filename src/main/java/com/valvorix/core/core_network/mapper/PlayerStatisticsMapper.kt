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

    /**
     * A null player gives null. Otherwise a model is always built, even when it has no matches.
     */
    fun mapPlayerStatistics(
        statPlayer: GetPlayerStatisticsBySeasonIdQuery.StatPlayer?
    ): PersonStatisticsDataModel? {
        return statPlayer?.let {
            PersonStatisticsDataModel(
                position = matchHelperMapper.mapPlayerPosition(statPlayer.fieldPosition),
                name = statPlayer.lastName.ifEmpty {
                    statPlayer.tag?.extra?.onTagPersonExtra?.lastName?.defaultValue
                } ?: "",
                matchesList = statPlayer.playerTeamSeasonsForStat.firstOrNull()?.matches
                    ?.map { item ->
                        StatisticsPlayerMatchModel(
                            playerId = statPlayer.id,
                            matchId = item?.matchShortDataFragment?.match?.id ?: "",
                            matchStatus = item?.matchShortDataFragment?.match?.matchStatus?.let {
                                matchHelperMapper.mapMatchState(status = it)
                            },
                            home = matchHelperMapper.mapTeamInfo(
                                matchTeam = item?.matchShortDataFragment?.match?.home?.matchTeamShortDataFragment
                            ),
                            away = matchHelperMapper.mapTeamInfo(
                                matchTeam = item?.matchShortDataFragment?.match?.away?.matchTeamShortDataFragment
                            ),
                            minutesPlayed = item?.season?.minutesPlayed,
                            goalsScored = item?.season?.goalsScored,
                            penaltyGoalsScored = item?.season?.penaltyGoalsScored,
                            goalsConceded = item?.season?.goalsConceded,
                            assistGoals = item?.season?.assists,
                            redCards = item?.season?.redCards,
                            yellowCards = item?.season?.yellowCards,
                            cleanSheets = item?.season?.cleanSheet,
                            // seconds to milliseconds
                            timestamp = item?.matchShortDataFragment?.match?.scheduledAtStamp?.times(
                                1000
                            ),
                            tournamentTag = commonMapper.resolvePersonName(
                                tagTournamentInfo = item?.matchShortDataFragment?.stat?.tournament?.tag?.tagTournamentInfoFragment,
                                defaultName = item?.matchShortDataFragment?.stat?.tournament?.tag?.tagTournamentInfoFragment?.title?.defaultValue
                            ),
                            tournamentId = item?.matchShortDataFragment?.stat?.tournament?.id ?: "",
                            isNotInSquad = item?.isNotInSquad ?: false,
                            isOnTheBench =  item?.isOnTheBench ?: false
                        )
                    }
                    ?.distinctBy { it.matchId } ?: emptyList()
            )
        }
    }

    /**
     * For each ranking, this player's entry is found by playerId, and the first match wins. A
     * ranking is kept only when the entry, its value and a known local attribute all exist.
     * Returns null when attributes are null or no ranking is kept, never an empty list.
     */
    fun mapPlayerAttributeStats(
        attributes: List<GetPlayerSummaryMatchesStatsQuery.RankingPlayerStat>?,
        playerId: String
    ): SummaryMatchesStatsData? {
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

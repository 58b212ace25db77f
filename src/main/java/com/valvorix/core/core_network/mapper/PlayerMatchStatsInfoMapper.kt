/*
 * Builds a person's per-match statistics model from two fragments, one with match stat data and
 * one with name data. mapStatistics returns null without match data. Otherwise it takes the name
 * from the name fragment, the match summary from mapMatchSummary and the stat blocks from
 * mapPlayerGroups. MatchHelperMapper supplies team, state and stage mapping.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.player.PlayerGroup
import com.valvorix.common.common_models.domain.player.PlayerStat
import com.valvorix.common.common_models.domain.statistics.PersonMatchStatisticsInfoModel
import com.valvorix.common.common_models.domain.statistics.PersonStatisticsMatchModel
import com.valvorix.core.core_network.fragment.PlayerMatchStatInfoFragment
import com.valvorix.core.core_network.fragment.PlayerMatchStatInfoNameFragment

class PlayerMatchStatsInfoMapper(
    private val matchHelperMapper: MatchHelperMapper,
) {

    fun mapStatistics(
        playerMatchData: PlayerMatchStatInfoFragment?,
        playerData: PlayerMatchStatInfoNameFragment?,
    ): PersonMatchStatisticsInfoModel? = playerMatchData?.let {
        PersonMatchStatisticsInfoModel(
            // An empty last name falls back to the tag's last name; a missing one stays null.
            name = playerData?.lastName?.let { lastName ->
                if (lastName.isEmpty()) playerData?.tag?.extra?.onTagPersonExtra?.lastName?.defaultValue else lastName
            },
            match = mapMatchSummary(playerMatchData),
            stats = mapPlayerGroups(playerMatchData.statListBlocks),
            matchCoverage = playerMatchData.coverageLevel,
        )
    }

    /**
     * Each block becomes a group keyed by its logo's main picture, or an empty string. Stats keep
     * their order and none are filtered.
     */
    private fun mapPlayerGroups(data: List<PlayerMatchStatInfoFragment.StatListBlock>): List<PlayerGroup> = data.map {
        PlayerGroup(
            category = it.logo?.main.orEmpty(),
            stat = it.stat.map {
                PlayerStat(
                    name = it.name,
                    value = it.value,
                )
            },
        )
    }

    private fun mapMatchSummary(data: PlayerMatchStatInfoFragment): PersonStatisticsMatchModel? {
        val currentHomeTeam = matchHelperMapper.mapMatchTeam(data.home?.matchTeamShortDataFragment)
        val currentAwayTeam = matchHelperMapper.mapMatchTeam(data.away?.matchTeamShortDataFragment)
        // A summary is built only when both mapped teams have non-empty ids. Otherwise the match
        // part is null while stats and coverage still map.
        return if (currentHomeTeam.id.isNotEmpty() && currentAwayTeam.id.isNotEmpty()) {
            // scheduledAtStamp is scaled from seconds to milliseconds, so 60 becomes 60000.
            PersonStatisticsMatchModel(
                homeTeamModel = currentHomeTeam,
                awayTeamModel = currentAwayTeam,
                id = data.id,
                matchState = matchHelperMapper.mapMatchState(data.matchStatus),
                matchStage = matchHelperMapper.mapMatchStage(data.periodId),
                startTime = data.scheduledAtStamp * 1000L,
                currentMinute = data.currentMinute,
                onlyDate = data.dateOnly,
            )
        } else {
            null
        }
    }
}

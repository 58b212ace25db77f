/*
 * Turns the match home tab query's home and away team entries into one widget model. Each side is
 * built twice from the same entry: a MatchTeam built here, and the team information that
 * TeamMapper builds from it.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.match_new.MatchTeam
import com.valvorix.common.common_models.domain.match_new.MatchTeamInfoWidgetModel
import com.valvorix.core.core_network.MatchHomeTabDataQuery
import com.valvorix.core.core_network.fragment.MatchTeamInfoFragment

/**
 * The match home tab's "about the teams" widget: both sides of the match with each team's
 * information. Without both teams there is no widget.
 */
class MatchTeamsInfoMapper(
    private val teamMapper: TeamMapper,
    private val commonMapper: NetworkMapper,
) {
    /**
     * Both sides follow the same path. MatchTeamInfoFragment gives the id, logo and resolved name,
     * and teamInformationWidgetFragment goes to TeamMapper.toTeam.
     */
    fun mapTeamsInfo(
        homeTeam: MatchHomeTabDataQuery.HomeTeam?,
        awayTeam: MatchHomeTabDataQuery.AwayTeam?,
    ): MatchTeamInfoWidgetModel? {
        if (homeTeam == null || awayTeam == null) return null
        return MatchTeamInfoWidgetModel(
            homeTeam = mapTeam(homeTeam.matchTeamInfoFragment),
            awayTeam = mapTeam(awayTeam.matchTeamInfoFragment),
            homeTeamInfo = teamMapper.toTeam(homeTeam.teamInformationWidgetFragment, null),
            awayTeamInfo = teamMapper.toTeam(awayTeam.teamInformationWidgetFragment, null),
        )
    }

    /**
     * The tag id wins over the raw id. The logo is read straight from logo.main, because this
     * fragment's logo is not nullable.
     */
    private fun mapTeam(team: MatchTeamInfoFragment) = MatchTeam(
        id = team.tag?.id ?: team.id,
        logoUrl = team.logo.main,
        name = commonMapper.resolveTeamName(lineUpTeam = team.tag?.tagTeamInfoFragment, name = team.name),
    )
}

package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.match_new.MatchTeam
import com.valvorix.common.common_models.domain.match_new.MatchTeamsLastFiveModel
import com.valvorix.core.core_network.fragment.MatchTeamLiteFragment
import com.valvorix.core.core_network.fragment.TeamLastMatchesFragment

/**
 * The last five matches of both sides of a match, each with its result for that side. Null when
 * either side is unknown; a side without matches gets an empty list.
 */
class MatchTeamLastMatchesMapper(
    private val commonMapper: NetworkMapper,
    private val matchHelperMapper: MatchHelperMapper,
) {

    fun mapMatchesLastFive(
        homeTeam: MatchTeamLiteFragment?,
        awayTeam: MatchTeamLiteFragment?,
        homeLastMatches: TeamLastMatchesFragment?,
        awayLastMatches: TeamLastMatchesFragment?,
    ): MatchTeamsLastFiveModel? {
        return MatchTeamsLastFiveModel(
            homeTeamLastMatches = matchHelperMapper.mapLastFive(homeLastMatches?.lastFive),
            awayTeamLastMatches = matchHelperMapper.mapLastFive(awayLastMatches?.lastFive),
            homeTeam = mapTeam(homeTeam) ?: return null,
            awayTeam = mapTeam(awayTeam) ?: return null,
        )
    }

    private fun mapTeam(team: MatchTeamLiteFragment?): MatchTeam? = team?.let {
        MatchTeam(
            id = it.tag?.id ?: it.id,
            logoUrl = it.logo?.main.orEmpty(),
            name = commonMapper.resolveTeamName(lineUpTeam = it.tag?.tagTeamInfoFragment, name = it.name),
        )
    }
}

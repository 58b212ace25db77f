/*
 * Combines three sources into one model. The season fragment gives the participant count, the tour
 * names in season order and the tournament name. The promotion fragment gives each team's place
 * per tour, and the two lite team fragments give ids, logos and resolved names.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.match_new.MatchTeam
import com.valvorix.common.common_models.domain.match_new.MatchTeamsPromotionData
import com.valvorix.common.common_models.domain.match_new.MatchTeamsPromotionTours
import com.valvorix.core.core_network.fragment.MatchTeamLiteFragment
import com.valvorix.core.core_network.fragment.MatchTeamsTournamentPromotionFragment
import com.valvorix.core.core_network.fragment.TeamSeasonPromotionFragment

/**
 * Both teams' places tour by tour in the match's season, for the table tab's promotion graph.
 * No promotion data, or a team missing, gives null.
 */
class MatchTeamsPromotionMapper(
    private val commonMapper: NetworkMapper,
) {

    /**
     * seasonGroupId is a whole season fragment, not an id. It is required, while the promotion
     * data and both teams may be null.
     */
    fun mapTeamsPromotion(
        responseElement: MatchTeamsTournamentPromotionFragment?,
        seasonGroupId: TeamSeasonPromotionFragment,
        homeTeamFragment: MatchTeamLiteFragment?,
        awayTeamFragment: MatchTeamLiteFragment?,
    ): MatchTeamsPromotionData? {
        // Only a missing promotion fragment is checked up front. A missing team ends the build
        // later, at the last two arguments, after the tours are already mapped.
        if (responseElement == null) return null
        // numberOfTournamentParticipants is the size of the participants list, so a season listing
        // 18 clubs gives 18. Each tour entry copies its place and tourName unchanged.
        return MatchTeamsPromotionData(
            numberOfTournamentParticipants = seasonGroupId.participants.size,
            allSeasonToursNames = seasonGroupId.tours.map { it.name },
            tournamentName = seasonGroupId.tournament.name,
            homeTeamTours = responseElement.home.map { MatchTeamsPromotionTours(place = it.place, tourName = it.tourName) },
            awayTeamTours = responseElement.away.map { MatchTeamsPromotionTours(place = it.place, tourName = it.tourName) },
            homeTeamInfo = mapTeam(homeTeamFragment) ?: return null,
            awayTeamInfo = mapTeam(awayTeamFragment) ?: return null,
        )
    }

    /**
     * A missing logo becomes an empty string, and the id prefers the tag id over the raw id.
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

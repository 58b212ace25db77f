package com.valvorix.core.core_network.mapper

import android.util.Range
import com.valvorix.common.common_models.domain.season.SeasonTournament
import com.valvorix.core.core_network.GetTournamentsTeamParticipatedQuery

/**
 * The tournaments a team took part in (NetworkSourcesModule.provideTeamsSource's
 * tournamentsTeamParticipatedMapper).
 */
class CommonMatchesMapper(private val commonMapper: NetworkMapper) {

    /**
     * One entry per tournament of the team's seasons whose year lies in years (all seasons when
     * years is null); a season year that is not a number is left out of a range.
     */
    fun mapTournamentsTeamParticipated(
        team: GetTournamentsTeamParticipatedQuery.StatTeam?,
        years: Range<Int>?,
    ): List<SeasonTournament> = team?.teamSeasons.orEmpty().filterNotNull()
        .filter { teamSeason -> years == null || teamSeason.year.toIntOrNull()?.let { years.contains(it) } == true }
        .flatMap { teamSeason -> teamSeason.seasons.orEmpty().filterNotNull() }
        .map { season ->
            SeasonTournament(
                id = season.tournament.id,
                name = season.tournament.tag?.title?.defaultValue ?: season.tournament.name,
                competitionFormat = commonMapper.toTournamentCompetitionFormat(season.tournament.competitionFormat),
            )
        }
        .distinctBy { it.id }
}

/*
 * A season's tournament; its competition format is UNKNOWN unless one is given.
 */
package com.valvorix.common.common_models.domain.season

import com.valvorix.common.common_models.domain.tags.TournamentCompetitionFormat

data class SeasonTournament(
    val id: String,
    val name: String,
    val competitionFormat: TournamentCompetitionFormat = TournamentCompetitionFormat.UNKNOWN,
)

/*
 * Holds one match's id, state, optional teams, elapsed minutes and optional clock summary; as a
 * plain class it compares by identity and has no generated toString.
 */
package com.valvorix.common.common_models.domain.match_new

import com.valvorix.common.common_models.domain.match.MatchState

class MatchSquadInfoModel(
    val matchId: String,
    val matchState: MatchState,
    val teams: MatchTeams?,
    val elapsedMinutes: Int,
    val clock: MatchTeamsShortInformationModel?,
)

package com.valvorix.core.core_network.models.match_center

import com.valvorix.common.common_models.domain.match.Match
import com.valvorix.common.common_models.domain.match.TournamentModel

/** One tournament of the match center with its matches of the day. */
data class MatchCenterBlock(
    val tournament: TournamentModel,
    val matches: List<Match>,
)

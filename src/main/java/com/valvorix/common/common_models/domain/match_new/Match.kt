/*
 * Holds a match id and state with the tabs it shows, empty by default.
 */
package com.valvorix.common.common_models.domain.match_new

import com.valvorix.common.common_models.domain.match.MatchState

data class Match(
    val matchId: String,
    val matchState: MatchState,
    val tabs: List<MatchTab> = emptyList(),
)

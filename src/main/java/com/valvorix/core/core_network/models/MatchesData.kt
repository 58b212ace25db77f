package com.valvorix.core.core_network.models

import com.valvorix.common.common_models.domain.match.TeaserMatchModel

/** One tournament season's block of a team's matches: its tournament, title and tour, then the matches. */
data class TourGroup(
    val tournamentId: String,
    val title: String,
    val tour: String = "",
    val matches: List<TeaserMatchModel> = emptyList(),
)

/** The matches a team's filtered request returns, grouped by tournament season. */
data class MatchesData(
    val seasons: List<TourGroup>,
    val hasMoreMatches: Boolean = false,
)

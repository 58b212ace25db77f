package com.valvorix.core.core_network.models

import com.valvorix.common.common_models.domain.MatchResultState

/** A team's matches in the given seasons, optionally only those it won, drew or lost. */
data class MatchesRequest(
    val seasonsId: List<String>,
    val teamId: String,
    val matchResultState: MatchResultState?,
)

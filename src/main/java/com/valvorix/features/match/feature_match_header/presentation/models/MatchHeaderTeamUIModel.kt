package com.valvorix.features.match.feature_match_header.presentation.models

/** One side of the match header: the team's tag id, name and logo url. */
data class MatchHeaderTeamUIModel(
    val id: String,
    val name: String,
    val logo: String,
)

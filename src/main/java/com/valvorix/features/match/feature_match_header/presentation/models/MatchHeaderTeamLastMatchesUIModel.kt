package com.valvorix.features.match.feature_match_header.presentation.models

/** A team's recent results in the header, the most recent first. */
data class MatchHeaderTeamLastMatchesUIModel(
    val matches: List<MatchHeaderTeamLastMatchUIModel>,
)

package com.valvorix.features.tags.feature_tags_header.presentation.screen.tournament.model

/** How far the current season has run (0..1), with its first and last day. */
data class TagsTournamentProgressModel(
    val progress: Float,
    val startDate: String?,
    val endDate: String?,
)

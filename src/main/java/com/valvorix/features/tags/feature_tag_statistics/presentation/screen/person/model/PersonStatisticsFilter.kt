package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.model

/**
 * What a filter item of the person statistics selector picks: a season or a tournament.
 */
enum class PersonStatisticsFilter {
    BY_SEASON,
    BY_TOURNAMENT,
}

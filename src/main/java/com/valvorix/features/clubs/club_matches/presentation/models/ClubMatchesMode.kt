package com.valvorix.features.clubs.club_matches.presentation.models

/**
 * Each mode maps one-to-one onto a ButtonCategory.
 */
enum class ClubMatchesMode {
    CALENDAR,
    RESULTS,
    TABLE,
}

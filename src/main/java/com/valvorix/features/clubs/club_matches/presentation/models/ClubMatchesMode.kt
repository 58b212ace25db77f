package com.valvorix.features.clubs.club_matches.presentation.models

/** The club matches tab's view: results, calendar or table (deep links and the mode selection event carry it). */
enum class ClubMatchesMode {
    RESULTS,
    CALENDAR,
    TABLE,
}

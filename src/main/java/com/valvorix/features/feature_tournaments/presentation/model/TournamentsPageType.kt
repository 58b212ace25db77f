package com.valvorix.features.feature_tournaments.presentation.model

/** The sport a tournaments page lists (TournamentsPageFragment stores the name in its arguments). */
enum class TournamentsPageType {
    FOOTBALL
}

/*
 * The three kinds a tournament group can have, stored in TournamentGroupUIModel.type.
 */
package com.valvorix.features.feature_tournaments.presentation.model

enum class TournamentGroupType {
    BY_COUNTRY,
    BY_CLUB_INTERNATIONAL,
    BY_NATIONAL_TEAM
}

package com.valvorix.features.feature_tournaments.domain

import com.valvorix.features.feature_tournaments.presentation.model.TournamentGroupType

/** The tournaments screens' analytics: screens shown, premium button, tournament and group taps. */
interface TournamentsAnalyticsTracker {
    fun trackGroupTournamentsOpened(sportId: String, groupType: TournamentGroupType, groupId: String)

    fun trackTournamentsScreenOpened(sportId: String)

    fun trackPremiumClick()

    fun trackTournamentClicked(tournamentId: String)

    fun trackSelectedTournamentsGroup(groupType: TournamentGroupType)
}

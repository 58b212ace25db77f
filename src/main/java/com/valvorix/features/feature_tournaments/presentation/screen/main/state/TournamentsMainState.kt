/*
 * Main tournaments screen state; by default the premium button is off and no user icon is set.
 */
package com.valvorix.features.feature_tournaments.presentation.screen.main.state

data class TournamentsMainState(
    val showPremiumButton: Boolean = false,
    val userIcon: String = ""
)

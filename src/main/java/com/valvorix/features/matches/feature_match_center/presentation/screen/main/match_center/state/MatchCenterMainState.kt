/*
 * Immutable match-center screen state whose defaults are no selected date, calendar enabled, and
 * both the live indicator and premium button hidden.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.state

internal data class MatchCenterMainState(
    val selectedDateMs: Long? = null,
    val enabledCalendar: Boolean = true,
    val showLiveIndicator: Boolean = false,
    val showPremiumButton: Boolean = false,
)

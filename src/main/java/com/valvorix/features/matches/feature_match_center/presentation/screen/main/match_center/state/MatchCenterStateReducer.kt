/*
 * Pure helpers that return a changed copy of MatchCenterMainState, leaving the passed state
 * untouched.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.state

internal class MatchCenterStateReducer {
    /**
     * A positive count shows the indicator, while zero or a negative count hides it.
     */
    fun withLiveIndicator(state: MatchCenterMainState, liveMatchesCount: Int) =
        state.copy(showLiveIndicator = liveMatchesCount > 0)

    fun withPremiumButton(state: MatchCenterMainState, showPremiumButton: Boolean) =
        state.copy(showPremiumButton = showPremiumButton)
}

/*
 * Defines a closed set of six actions, so a when over them can be exhaustive; only
 * ScrollHorizontalCalendar (a position) and ShowFullCalendar (the selected date and the favorite
 * dates) carry data.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.all

internal sealed interface MatchCenterAllAction {
    data object ScrollUp : MatchCenterAllAction
    data class ScrollHorizontalCalendar(val position: Int) : MatchCenterAllAction

    data class ShowFullCalendar(
        val selectedDateMs: Long,
        val favoriteMatchesDates: List<Long>
    ) : MatchCenterAllAction

    data object ShowSwipeItemAnimationState : MatchCenterAllAction
    data object ResetScrollState : MatchCenterAllAction
    data object BottomTabReselected : MatchCenterAllAction
}

/*
 * Stores a new calendar list in the all-matches screen state inside one Orbit reduce. Unlike the
 * loading and ad updates, it goes through allMatchesReducer and not reducer.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.all.view_model

import com.valvorix.features.matches.feature_match_center.presentation.screen.all.MatchCenterAllAction
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.state.AllMatchesScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

private class UpdateCalendarAction(
    private val intent: SimpleSyntax<AllMatchesScreenState, MatchCenterAllAction>,
    private val model: AllMatchesViewModel
) {
    /**
     * The untyped List<Any> is forwarded as-is, and withCalendar decides how to read its elements.
     */
    suspend operator fun invoke(list: List<Any>) {
        intent.reduce { updateCalendarState(model, list) }
    }

    /**
     * `state` is the current state from the reduce context, and withCalendar's result becomes the
     * new state.
     */
    private fun SimpleContext<AllMatchesScreenState>.updateCalendarState(
        model: AllMatchesViewModel,
        list: List<Any>,
    ): AllMatchesScreenState = model.allMatchesReducer.withCalendar(state, list)
}

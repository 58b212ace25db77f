/*
 * Stores a new match list in the all-matches screen state inside one Orbit reduce. Like the
 * calendar update, it goes through allMatchesReducer and not reducer.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.all.view_model

import com.valvorix.features.matches.feature_match_center.presentation.screen.all.MatchCenterAllAction
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.state.AllMatchesScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

private class UpdateMatchesAction(
    private val intent: SimpleSyntax<AllMatchesScreenState, MatchCenterAllAction>,
    private val model: AllMatchesViewModel
) {
    /**
     * The List<Any> is passed through untouched, so any filtering or typing happens in
     * withMatches.
     */
    suspend operator fun invoke(list: List<Any>) {
        intent.reduce { updateMatchesState(model, list) }
    }

    /**
     * `state` is the state supplied by reduce, and the list replaces the matches through
     * withMatches' returned state.
     */
    private fun SimpleContext<AllMatchesScreenState>.updateMatchesState(
        model: AllMatchesViewModel,
        list: List<Any>,
    ): AllMatchesScreenState = model.allMatchesReducer.withMatches(state, list)
}

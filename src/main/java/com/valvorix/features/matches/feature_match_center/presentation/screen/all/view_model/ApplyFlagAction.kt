/*
 * Sets the loading flag of the all-matches screen state inside an Orbit reduce, delegating the
 * change to the view model's reducer.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.all.view_model

import com.valvorix.features.matches.feature_match_center.presentation.screen.all.MatchCenterAllAction
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.state.AllMatchesScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

private class ApplyFlagAction(
    private val intent: SimpleSyntax<AllMatchesScreenState, MatchCenterAllAction>,
    private val model: AllMatchesViewModel
) {
    /**
     * The Boolean goes to setLoading as it is: true sets loading and false clears it.
     */
    suspend operator fun invoke(value: Boolean) {
        intent.reduce { applyFlag(model, value) }
    }

    /**
     * `state` comes from the reduce context, so the reducer gets the current state and returns its
     * replacement.
     */
    private fun SimpleContext<AllMatchesScreenState>.applyFlag(
        model: AllMatchesViewModel,
        value: Boolean,
    ): AllMatchesScreenState = model.reducer.setLoading(state, value)
}

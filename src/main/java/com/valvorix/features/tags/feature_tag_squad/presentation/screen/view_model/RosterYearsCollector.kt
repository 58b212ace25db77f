/*
 * Stores the roster years, which may be null, in the squad screen state through the view model's
 * state reducer, then starts the squad line-up load.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.screen.view_model

import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class RosterYearsCollector(
    private val intent: SimpleSyntax<SquadScreenState, *>,
    private val model: SquadViewModel
) {
    suspend operator fun invoke(list: List<*>?) {
        intent.reduce {
            model.stateReducer.reduceRosterYears(state, list)
        }
        // The line-up load is triggered only after the years have been written into state.
        model.callLoadSquadLineUp()
    }
}

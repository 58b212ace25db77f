/*
 * Records a load failure in the squad screen state: the error, which may be null, is handed with
 * the current state to the view model's state reducer inside an Orbit reduce.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.screen.view_model

import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class LoadErrorCollector(
    private val intent: SimpleSyntax<SquadScreenState, *>,
    private val model: SquadViewModel
) {
    suspend operator fun invoke(error: Throwable?) {
        intent.reduce {
            model.stateReducer.reduceError(state, error)
        }
    }
}

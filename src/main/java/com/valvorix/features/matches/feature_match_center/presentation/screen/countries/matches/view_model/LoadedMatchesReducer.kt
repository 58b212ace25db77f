/*
 * Hands a loaded list of ListItem entries to the view model's state reducer so the screen state
 * reflects them.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.countries.matches.view_model

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.matches.state.MatchesByCountryScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Reduces the loaded match list into the state.
 */
internal class LoadedMatchesReducer(
    private val intent: SimpleSyntax<MatchesByCountryScreenState, *>,
    private val model: MatchesByCountryViewModel,
) {

    suspend operator fun invoke(matches: List<ListItem>) {
        // This runs inside the intent's reduce, so reduceLoadedMatches sees the state current at
        // that moment, and its result becomes the new state.
        intent.reduce { model.stateReducer.reduceLoadedMatches(state, matches) }
    }
}

/*
 * Puts the club matches screen into its error state when loading a selected season fails, through
 * one reduce that passes the current state to the view model's screen state reducer.
 */
package com.valvorix.features.clubs.club_matches.presentation.screen.view_model

import com.valvorix.features.clubs.club_matches.presentation.screen.ClubMatchesScreenEvent
import com.valvorix.features.clubs.club_matches.presentation.screen.state.ClubMatchesScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class SeasonSelectedErrorHandler(
    private val intent: SimpleSyntax<ClubMatchesScreenState, ClubMatchesScreenEvent>,
    private val model: ClubMatchesViewModel,
) {
    suspend operator fun invoke(error: Throwable) {
        intent.reduce { model.screenStateReducer.setError(state) }
    }
}

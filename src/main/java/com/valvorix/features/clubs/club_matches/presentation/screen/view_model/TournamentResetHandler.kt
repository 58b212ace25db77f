/*
 * Clears the error flag of the club matches screen state in one reduce. Because copy keeps every
 * other field, any loaded data stays in place.
 */
package com.valvorix.features.clubs.club_matches.presentation.screen.view_model

import com.valvorix.features.clubs.club_matches.presentation.screen.ClubMatchesScreenEvent
import com.valvorix.features.clubs.club_matches.presentation.screen.state.ClubMatchesScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class TournamentResetHandler(
    private val intent: SimpleSyntax<ClubMatchesScreenState, ClubMatchesScreenEvent>,
) {
    suspend operator fun invoke() {
        intent.reduce { state.copy(isError = false) }
    }
}

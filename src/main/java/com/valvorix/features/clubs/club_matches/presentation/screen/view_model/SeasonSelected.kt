/*
 * Clears the auth dialog flag on the screen state while copy keeps every other field; it runs
 * inside any intent's Orbit syntax.
 */
package com.valvorix.features.clubs.club_matches.presentation.screen.view_model

import com.valvorix.features.clubs.club_matches.presentation.screen.state.ClubMatchesScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<ClubMatchesScreenState, Any>.resetSeasonState() {
    reduce {
        state.copy(
            showAuthDialog = false,
        )
    }
}

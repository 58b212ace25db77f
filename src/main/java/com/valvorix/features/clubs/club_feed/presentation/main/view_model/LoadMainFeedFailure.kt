/*
 * Marks the main feed as failed to load by replacing the screen state with the reducer's
 * load-error state, which it builds from the current state alone.
 */
package com.valvorix.features.clubs.club_feed.presentation.main.view_model

import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainIntent
import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun ClubFeedMainViewModel.loadMainFeedFailure(context: SimpleSyntax<ClubFeedMainState, ClubFeedMainIntent>, exception: Throwable) = context.reduce {
    stateReducer.withLoadError(
        state = state,
    )
}

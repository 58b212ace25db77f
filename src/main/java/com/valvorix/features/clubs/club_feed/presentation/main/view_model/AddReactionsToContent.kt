/*
 * Replaces the club feed screen state with the reducer's result after reactions on a piece of
 * content change, running inside the caller's Orbit context.
 */
package com.valvorix.features.clubs.club_feed.presentation.main.view_model

import com.valvorix.common.common_models.domain.vote.ContentReactionsData
import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainIntent
import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun ClubFeedMainViewModel.addReactionsToContent(
    context: SimpleSyntax<ClubFeedMainState, ClubFeedMainIntent>,
    reactionsData: ContentReactionsData,
) = context.reduce {
    // The reducer builds the new state from the current state and the new reactions data, and
    // reduce sets it as the screen state.
    stateReducer.withReactionAdded(
        state = state,
        reactionsData = reactionsData,
    )
}

/*
 * Removes a post from feed state by passing the current state and id to the view model's
 * stateReducer inside reduce, so the returned state becomes the container's new state.
 */
package com.valvorix.features.clubs.club_feed.presentation.main.view_model

import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainIntent
import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<ClubFeedMainState, ClubFeedMainIntent>.deleteUserPost(model: ClubFeedMainViewModel, id: String) = reduce {
    model.stateReducer.removePost(state, id)
}

/*
 * Stores a successfully loaded feed page in the screen state. The cursor comes from the requested
 * FeedPost, and the posts and reactions value come from the pair the request returned.
 */
package com.valvorix.features.clubs.club_feed.presentation.main.view_model

import com.valvorix.core.core_network.models.feed.FeedPost
import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainIntent
import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun ClubFeedMainViewModel.loadMainFeedOnSuccess(
    context: SimpleSyntax<ClubFeedMainState, ClubFeedMainIntent>,
    data: FeedPost,
    pair: Pair<List<PostModel>, Int?>,
) = context.reduce {
    stateReducer.withLoadedFeed(
        state = state,
        cursor = data.cursor,
        newFeed = pair.first,
        reactions = pair.second,
    )
}

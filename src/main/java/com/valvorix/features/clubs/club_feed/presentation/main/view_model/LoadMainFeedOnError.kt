/*
 * Handles a failed feed request without dropping the page. The state still receives the cursor and
 * items taken straight from the incoming FeedPost, with reactions set to null.
 */
package com.valvorix.features.clubs.club_feed.presentation.main.view_model

import com.valvorix.core.core_network.models.feed.FeedPost
import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainIntent
import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun ClubFeedMainViewModel.loadMainFeedOnError(
    context: SimpleSyntax<ClubFeedMainState, ClubFeedMainIntent>,
    data: FeedPost,
    exception: Throwable,
) = context.reduce {
    stateReducer.withLoadedFeed(
        state = state,
        cursor = data.cursor,
        newFeed = data.items,
        reactions = null,
    )
}

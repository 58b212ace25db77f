/*
 * Loads a page of the main club feed and puts the outcome into the screen state. A successful
 * request stores the posts and reactions value it returned. A failed request still stores the
 * page's own items, with no reactions. The request and both handlers run as suspend calls in the
 * caller's Orbit context.
 */
package com.valvorix.features.clubs.club_feed.presentation.main.view_model

import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.common.common_utils.result_api.runWithResult
import com.valvorix.core.core_network.models.feed.FeedPost
import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainIntent
import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun ClubFeedMainViewModel.loadMainFeedAction(
    context: SimpleSyntax<ClubFeedMainState, ClubFeedMainIntent>,
    data: FeedPost,
) = runWithResult(1000) {
    loadFeedRequest(context, data)
}.onSuccessSuspend { pair ->
    loadMainFeedOnSuccess(context, data, pair)
}.onErrorSuspend { exception ->
    loadMainFeedOnError(context, data, exception)
}

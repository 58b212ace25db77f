/*
 * Routes an admin menu choice on a post to the matching view model action. The action's payload is
 * decoded as a content ID for like changes or as a user ID for bans. Adding and subtracting likes
 * go through the same reaction call and differ only in vote direction.
 */
package com.valvorix.features.feed.feature_feed_post.presentation.screen.feed.view_model

import com.valvorix.common.common_models.domain.admin.AdminAction
import com.valvorix.common.common_models.domain.admin.AdminActionType
import com.valvorix.common.common_models.domain.extensions.fromStringJson
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedSideEffect
import com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun SimpleSyntax<PostsFeedState, PostsFeedSideEffect>.adminPostMenuClick(
    adminActionModel: AdminAction,
    model: PostsFeedViewModel,
) {
    when (adminActionModel.actionType) {
        AdminActionType.ADD_LIKES -> model.invokeAddReactionsToContentClick(
            contentId = adminActionModel.payload.fromStringJson(),
            vote = VoteResult.VOTE_UP,
        )

        AdminActionType.SUBTRACT_LIKES -> model.invokeAddReactionsToContentClick(
            contentId = adminActionModel.payload.fromStringJson(),
            vote = VoteResult.VOTE_DOWN,
        )

        // The ban branches pass only the decoded user ID. The temporary and permanent variants
        // call separate view model methods.
        AdminActionType.TEMPORARY_BAN -> model.invokeTemporaryBanClick(
            userId = adminActionModel.payload.fromStringJson(),
        )

        AdminActionType.PERMANENTLY_BAN -> model.invokePermanentBanClick(
            userId = adminActionModel.payload.fromStringJson(),
        )
    }
}

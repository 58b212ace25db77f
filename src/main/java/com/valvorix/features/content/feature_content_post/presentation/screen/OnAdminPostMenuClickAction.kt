/*
 * Turns an admin menu choice on the post itself into a PostViewModel call. Unlike the comment
 * variant it does not read the action payload. Votes target viewModel.postId, and bans read
 * authorId from the current Orbit state.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.common.common_models.domain.admin.AdminAction
import com.valvorix.common.common_models.domain.admin.AdminActionType
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

// Runs the admin action chosen in the post's menu; bans target the user id held in the state
internal class OnAdminPostMenuClickAction(
    private val adminActionModel: AdminAction,
    private val viewModel: PostViewModel,
) {
    suspend operator fun invoke(intent: SimpleSyntax<ContentScreenState, PostSideEffect>) {
        when (adminActionModel.actionType) {
            // VOTE_UP here and VOTE_DOWN below, both sent for the post id held by the view model.
            AdminActionType.ADD_LIKES -> viewModel.updatePostVote(
                id = viewModel.postId,
                voteResult = VoteResult.VOTE_UP,
            )
            AdminActionType.SUBTRACT_LIKES -> viewModel.updatePostVote(
                id = viewModel.postId,
                voteResult = VoteResult.VOTE_DOWN,
            )
            // authorId is read from intent.state when the action runs, so it reflects the state at
            // that moment.
            AdminActionType.TEMPORARY_BAN -> viewModel.onTemporaryBanClick(userId = intent.state.authorId)
            AdminActionType.PERMANENTLY_BAN -> viewModel.onPermanentBanClick(userId = intent.state.authorId)
        }
    }
}

/*
 * Turns one admin menu choice on a comment into a PostViewModel call. Like changes go to
 * updateCommentVote and bans go to the ban click handlers. The payload is unwrapped with
 * ModelExtensions on every branch.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.common.common_models.domain.admin.AdminAction
import com.valvorix.common.common_models.domain.admin.AdminActionType
import com.valvorix.common.common_models.domain.extensions.ModelExtensions
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

// Runs the admin action chosen in a comment's menu; the payload holds the target id
internal class OnAdminCommentMenuClickAction(
    private val adminActionModel: AdminAction,
    private val viewModel: PostViewModel,
) {
    suspend operator fun invoke(syntax: SimpleSyntax<ContentScreenState, PostSideEffect>) {
        // Each branch casts the unwrapped payload with as String, so the payload must be a String
        // or a ClassCastException is thrown.
        when (adminActionModel.actionType) {
            // Both like actions use updateCommentVote and differ only in the VoteResult passed.
            AdminActionType.ADD_LIKES -> viewModel.updateCommentVote(
                id = ModelExtensions.unwrap(adminActionModel.payload) as String,
                voteResult = VoteResult.VOTE_UP,
            )
            AdminActionType.SUBTRACT_LIKES -> viewModel.updateCommentVote(
                id = ModelExtensions.unwrap(adminActionModel.payload) as String,
                voteResult = VoteResult.VOTE_DOWN,
            )
            // Ban branches pass the payload as a user id, so for these actions the menu must carry
            // the comment author's id, not the comment id.
            AdminActionType.TEMPORARY_BAN -> viewModel.onTemporaryBanClick(
                userId = ModelExtensions.unwrap(adminActionModel.payload) as String,
            )
            AdminActionType.PERMANENTLY_BAN -> viewModel.onPermanentBanClick(
                userId = ModelExtensions.unwrap(adminActionModel.payload) as String,
            )
        }
    }
}

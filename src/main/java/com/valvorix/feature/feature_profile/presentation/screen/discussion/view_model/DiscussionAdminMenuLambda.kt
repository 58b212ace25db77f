/*
 * Dispatches one admin menu action to the matching view model call. Like adjustments become an up
 * or down vote on content, and bans go to the temporary or permanent ban method. The payload is
 * unwrapped as a content id for votes and as a user id for bans.
 */
package com.valvorix.feature.feature_profile.presentation.screen.discussion.view_model

import com.valvorix.common.common_models.domain.admin.AdminAction
import com.valvorix.common.common_models.domain.admin.AdminActionType
import com.valvorix.common.common_models.domain.extensions.unwrap
import com.valvorix.common.common_models.domain.vote.VoteResult

internal class DiscussionAdminMenuLambda(
    private val adminActionModel: AdminAction,
    private val model: DiscussionViewModel,
) {
    /**
     * Not suspend, so it only starts the view model calls and does not run inside an Orbit intent.
     */
    operator fun invoke() {
        when (adminActionModel.actionType) {
            // ADD_LIKES and SUBTRACT_LIKES differ only in the VoteResult passed, and each results
            // in a single makeVote call.
            AdminActionType.ADD_LIKES -> {
                model.makeVote(
                    contentId = adminActionModel.payload.unwrap(),
                    voteResult = VoteResult.VOTE_UP
                )
            }

            AdminActionType.SUBTRACT_LIKES -> {
                model.makeVote(
                    contentId = adminActionModel.payload.unwrap(),
                    voteResult = VoteResult.VOTE_DOWN
                )
            }

            AdminActionType.TEMPORARY_BAN -> {
                model.temporaryBan(userId = adminActionModel.payload.unwrap())
            }

            AdminActionType.PERMANENTLY_BAN -> {
                model.permanentBan(userId = adminActionModel.payload.unwrap())
            }
        }
    }
}

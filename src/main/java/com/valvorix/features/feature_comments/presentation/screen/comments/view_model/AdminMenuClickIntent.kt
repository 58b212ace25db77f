package com.valvorix.features.feature_comments.presentation.screen.comments.view_model

import com.valvorix.common.common_models.domain.admin.AdminAction
import com.valvorix.common.common_models.domain.admin.AdminActionType
import com.valvorix.common.common_models.domain.extensions.requireValue
import com.valvorix.common.common_models.domain.vote.VoteResult

suspend fun CommentsScreenViewModel.adminMenuClickIntent(
    adminActionModel: AdminAction,
) {
    // Every action reads its payload as a String: a content id for like changes, a provider id for
    // bans.
    when (adminActionModel.actionType) {
        // Adding and subtracting likes share one handler and differ only in the vote direction, up
        // or down.
        AdminActionType.ADD_LIKES -> onAddReactionsToContentClick(
            contentId = adminActionModel.payload.requireValue() as String,
            vote = VoteResult.VOTE_UP,
        )

        AdminActionType.SUBTRACT_LIKES -> onAddReactionsToContentClick(
            contentId = adminActionModel.payload.requireValue() as String,
            vote = VoteResult.VOTE_DOWN,
        )

        AdminActionType.TEMPORARY_BAN -> onTemporaryBanClick(
            providerId = adminActionModel.payload.requireValue() as String,
        )

        AdminActionType.PERMANENTLY_BAN -> onPermanentBanClick(
            providerId = adminActionModel.payload.requireValue() as String,
        )
    }
}

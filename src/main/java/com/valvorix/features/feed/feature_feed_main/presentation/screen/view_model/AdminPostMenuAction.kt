package com.valvorix.features.feed.feature_feed_main.presentation.screen.view_model

import com.valvorix.common.common_models.domain.admin.AdminAction
import com.valvorix.common.common_models.domain.admin.AdminActionType
import com.valvorix.common.common_models.domain.extensions.requireValue
import com.valvorix.common.common_models.domain.vote.VoteResult

internal fun MainFeedSportsViewModel.handleAdminPostMenuAction(adminActionModel: AdminAction) {
    // Every branch takes its argument from the payload through requireValue.
    when (adminActionModel.actionType) {
        AdminActionType.ADD_LIKES -> {
            // Adding and subtracting likes reuse reactToContent, with up or down vote.
            reactToContent(adminActionModel.payload.requireValue(), VoteResult.VOTE_UP)
        }
        AdminActionType.SUBTRACT_LIKES -> {
            reactToContent(adminActionModel.payload.requireValue(), VoteResult.VOTE_DOWN)
        }
        // Temporary and permanent bans take the same payload call.
        AdminActionType.TEMPORARY_BAN -> {
            temporarilyBanUser(adminActionModel.payload.requireValue())
        }
        AdminActionType.PERMANENTLY_BAN -> {
            permanentlyBanUser(adminActionModel.payload.requireValue())
        }
    }
}

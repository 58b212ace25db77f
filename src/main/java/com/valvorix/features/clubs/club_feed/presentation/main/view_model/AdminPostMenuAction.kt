/*
 * Sends an admin menu choice on a post to the view model's vote or ban handler, picking the
 * handler from the action type and passing on the action's payload.
 */
package com.valvorix.features.clubs.club_feed.presentation.main.view_model

import com.valvorix.common.common_models.domain.admin.AdminAction
import com.valvorix.common.common_models.domain.admin.AdminActionType
import com.valvorix.common.common_models.domain.extensions.nonNull
import com.valvorix.common.common_models.domain.vote.VoteResult

internal fun ClubFeedMainViewModel.adminPostMenuAction(adminActionModel: AdminAction) {
    when (adminActionModel.actionType) {
        // Like changes go through the ordinary vote path and differ only in direction: ADD_LIKES
        // votes up and SUBTRACT_LIKES votes down.
        AdminActionType.ADD_LIKES -> voteForContent(adminActionModel.payload.nonNull(), VoteResult.VOTE_UP)
        AdminActionType.SUBTRACT_LIKES -> voteForContent(adminActionModel.payload.nonNull(), VoteResult.VOTE_DOWN)
        // Each ban type passes the same payload, run through nonNull(), to its own click handler.
        AdminActionType.TEMPORARY_BAN -> onTemporaryBanClick(adminActionModel.payload.nonNull())
        AdminActionType.PERMANENTLY_BAN -> onPermanentBanClick(adminActionModel.payload.nonNull())
    }
}

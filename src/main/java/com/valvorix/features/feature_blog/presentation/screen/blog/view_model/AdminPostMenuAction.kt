/*
 * Maps an admin menu choice on a post to a BlogViewModel call, passing the action's payload
 * through requireValue as that call's argument.
 */
package com.valvorix.features.feature_blog.presentation.screen.blog.view_model

import com.valvorix.common.common_models.domain.admin.AdminAction
import com.valvorix.common.common_models.domain.admin.AdminActionType
import com.valvorix.common.common_models.domain.extensions.requireValue
import com.valvorix.common.common_models.domain.vote.VoteResult

private fun BlogViewModel.runAdminPostMenuAction(adminActionModel: AdminAction) {
    when (adminActionModel.actionType) {
        // Both like actions go through vote and differ only in direction: ADD_LIKES sends VOTE_UP
        // and SUBTRACT_LIKES sends VOTE_DOWN.
        AdminActionType.ADD_LIKES -> vote(adminActionModel.payload.requireValue(), VoteResult.VOTE_UP)
        AdminActionType.SUBTRACT_LIKES -> vote(adminActionModel.payload.requireValue(), VoteResult.VOTE_DOWN)
        AdminActionType.TEMPORARY_BAN -> temporaryBan(adminActionModel.payload.requireValue())
        AdminActionType.PERMANENTLY_BAN -> permanentlyBan(adminActionModel.payload.requireValue())
    }
}

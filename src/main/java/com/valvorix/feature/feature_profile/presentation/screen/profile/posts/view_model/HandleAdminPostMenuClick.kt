/*
 * Routes an admin menu choice on a post to the view model action matching its type. Adding and
 * subtracting likes both go to addReactionsToContent, with an up or a down vote. The temporary and
 * permanent bans each go to their own ban method. Every branch passes the action's payload through
 * nonNull() before handing it on.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.posts.view_model

import com.valvorix.common.common_models.domain.admin.AdminAction
import com.valvorix.common.common_models.domain.admin.AdminActionType
import com.valvorix.common.common_models.domain.extensions.nonNull
import com.valvorix.common.common_models.domain.vote.VoteResult

fun ProfilePostsViewModel.handleAdminPostMenuClick(adminActionModel: AdminAction) {
    when (adminActionModel.actionType) {
        // The ADD_LIKES and SUBTRACT_LIKES branches differ only in the VoteResult they pass.
        AdminActionType.ADD_LIKES -> adminActionModel.payload.nonNull().let {
            addReactionsToContent(it, VoteResult.VOTE_UP)
        }

        AdminActionType.SUBTRACT_LIKES -> adminActionModel.payload.nonNull().let {
            addReactionsToContent(it, VoteResult.VOTE_DOWN)
        }

        AdminActionType.TEMPORARY_BAN -> adminActionModel.payload.nonNull().let {
            temporaryBanUser(it)
        }

        AdminActionType.PERMANENTLY_BAN -> adminActionModel.payload.nonNull().let {
            permanentBanUser(it)
        }
    }
}

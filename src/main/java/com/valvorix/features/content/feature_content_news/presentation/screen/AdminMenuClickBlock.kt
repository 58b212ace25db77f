/*
 * Sends a chosen admin menu action to the matching view model call, along with its payload.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

import com.valvorix.common.common_models.domain.admin.AdminAction
import com.valvorix.common.common_models.domain.admin.AdminActionType
import com.valvorix.common.common_models.domain.extensions.requireValue
import com.valvorix.common.common_models.domain.vote.VoteResult

internal class AdminMenuClickBlock(
    private val adminActionModel: AdminAction,
    private val viewModel: NewsViewModel
) {
    /**
     * The when is used as an expression, so it must cover every action type, and a new type won't
     * compile until it gets a branch here.
     */
    operator fun invoke(): Unit = when (adminActionModel.actionType) {
        // Adding and subtracting likes use the same view model call and differ only in the vote
        // direction.
        AdminActionType.ADD_LIKES -> viewModel.addReactionsToContentFor(
            adminActionModel.payload.requireValue(),
            VoteResult.VOTE_UP
        )

        AdminActionType.SUBTRACT_LIKES -> viewModel.addReactionsToContentFor(
            adminActionModel.payload.requireValue(),
            VoteResult.VOTE_DOWN
        )

        AdminActionType.TEMPORARY_BAN -> viewModel.onTemporaryBanFor(adminActionModel.payload.requireValue())
        AdminActionType.PERMANENTLY_BAN -> viewModel.onPermanentBanFor(adminActionModel.payload.requireValue())
    }
}

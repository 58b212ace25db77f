/*
 * Routes an admin menu action on a post to the matching view model operation. Like changes go to
 * addReactionsToContentFor with an up or down vote, and bans go to temporaryBanFor or
 * permanentBanFor.
 */
package com.valvorix.features.match.feature_match_home.presentation.screen.view_model

import com.valvorix.common.common_models.domain.admin.AdminAction
import com.valvorix.common.common_models.domain.admin.AdminActionType
import com.valvorix.common.common_models.domain.extensions.unwrap
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.features.match.feature_match_home.presentation.state.MatchHomeEffect
import com.valvorix.features.match.feature_match_home.presentation.state.MatchScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun MatchViewModel.onPostAdminMenuClick(
    intent: SimpleSyntax<MatchScreenState, MatchHomeEffect>,
    adminActionModel: AdminAction,
) = with(intent) {
    // Each branch unwraps the action payload before making its call, so the payload must have the
    // shape expected by that branch's target.
    when (adminActionModel.actionType) {
        AdminActionType.ADD_LIKES -> addReactionsToContentFor(
            adminActionModel.payload.unwrap(),
            VoteResult.VOTE_UP,
        )

        // SUBTRACT_LIKES reuses the ADD_LIKES call with VOTE_DOWN, so both directions take one
        // path.
        AdminActionType.SUBTRACT_LIKES -> addReactionsToContentFor(
            adminActionModel.payload.unwrap(),
            VoteResult.VOTE_DOWN,
        )

        AdminActionType.TEMPORARY_BAN -> temporaryBanFor(adminActionModel.payload.unwrap())
        AdminActionType.PERMANENTLY_BAN -> permanentBanFor(adminActionModel.payload.unwrap())
    }
}

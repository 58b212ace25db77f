package com.valvorix.features.clubs.club_feed.presentation.main.view_model

import com.valvorix.common.common_models.domain.user.UserRole
import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/** Falls back to the plain user role when the current user info could not be loaded. */
internal class ApplyUserRolesAction(
    private val intent: SimpleSyntax<ClubFeedMainState, *>,
    private val model: ClubFeedMainViewModel,
) : suspend (Throwable) -> Unit {

    /**
     * The error itself is never inspected, so every failure type produces the same single-role
     * set.
     */
    override suspend fun invoke(it: Throwable) {
        // Only USER is applied here, so no role beyond the plain one is granted after a failed
        // load.
        intent.reduce { model.stateReducer.applyRoles(state, setOf(UserRole.USER)) }
    }
}

/*
 * Listens to a flow of authorization flags and reloads the current user's info on every emitted
 * value. A successful load goes to UpdateUserInfoAction, and a failure goes to
 * ApplyUserRolesAction, which reduces the state to the single USER role.
 */
package com.valvorix.features.clubs.club_feed.presentation.main.view_model

import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class HandleAuthorizationCollector(
    private val model: ClubFeedMainViewModel,
    private val intent: SimpleSyntax<ClubFeedMainState, *>,
) : FlowCollector<Boolean> {

    /**
     * Each emission starts a fresh load, so repeated flags repeat the request.
     */
    override suspend fun emit(value: Boolean) {
        handleAuthorization(value)
    }

    suspend fun handleAuthorization(authorized: Boolean) {
        model.getCurrentUserInfoInteractor
            .execute()
            .onSuccessSuspend(UpdateUserInfoAction(intent, model))
            .onErrorSuspend(ApplyUserRolesAction(intent, model))
    }
}

/*
 * Turns each emission of a Boolean authorization flow into a reload of the current user and a
 * state reduction through the view model's screenStateReducer. emit calls the interactor. Its
 * success or error branch then hands off to one of the two private extension functions, and both
 * run inside the Orbit SimpleSyntax context passed in at construction.
 */
package com.valvorix.features.match.feature_match_home.presentation.screen.view_model

import com.valvorix.common.common_models.domain.user.UserInfoModel
import com.valvorix.common.common_models.domain.user.UserRole
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.features.match.feature_match_home.presentation.state.MatchHomeEffect
import com.valvorix.features.match.feature_match_home.presentation.state.MatchScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * On every authorization change reloads the current user and updates the roles in the state;
 * if loading fails, the plain USER role is used.
 */
internal class AuthorizationCollector(
    private val model: MatchViewModel,
    private val context: SimpleSyntax<MatchScreenState, MatchHomeEffect>
) : FlowCollector<Boolean> {
    /**
     * The emitted value is not read, so every emission, true or false, triggers the same reload.
     */
    override suspend fun emit(value: Boolean) {
        model.currentUserInfoInteractor()
            .onSuccessSuspend { context.reduceUserAuthorization(model, it) }
            .onErrorSuspend { context.reduceGuestAuthorization(model) }
    }
}

private suspend fun SimpleSyntax<MatchScreenState, MatchHomeEffect>.reduceUserAuthorization(
    viewModel: MatchViewModel,
    userInfo: UserInfoModel
) {
    reduce {
        // run makes the reducer the receiver, so updateUserRoles is called on it with the current
        // state.
        viewModel.screenStateReducer.run {
            updateUserRoles(state, userInfo.userRoles)
        }
    }
}

private suspend fun SimpleSyntax<MatchScreenState, MatchHomeEffect>.reduceGuestAuthorization(viewModel: MatchViewModel) {
    reduce {
        viewModel.screenStateReducer.run {
            // When the user lookup fails, the reducer receives a one-element set holding USER
            // instead of any loaded roles.
            updateUserRoles(state, setOf(UserRole.USER))
        }
    }
}

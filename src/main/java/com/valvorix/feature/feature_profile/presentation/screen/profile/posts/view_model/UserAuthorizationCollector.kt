/*
 * Refreshes the user roles held in the profile-posts state whenever an authorization change is
 * emitted. Each emission calls the current-user interactor once and reduces the state with the
 * outcome, so the roles follow the latest fetch.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.posts.view_model

import com.valvorix.common.common_models.domain.user.UserRole
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.feature.feature_profile.presentation.screen.profile.posts.state.ProfilePostsState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class UserAuthorizationCollector(
    private val model: ProfilePostsViewModel,
    private val context: SimpleSyntax<ProfilePostsState, *>,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        onAuthorizationChanged(value)
    }

    private suspend fun onAuthorizationChanged(value: Boolean) {
        model.getCurrentUserInfoInteractor
            .invoke()
            .onSuccessSuspend {
                // On success, the roles reported for the current user replace those in state.
                context.reduce {
                    model.stateReducer.updateUserRoles(
                        state = this.state,
                        userRoles = it.userRoles,
                    )
                }
            }
            .onErrorSuspend {
                // If the user info can't be fetched, the state falls back to a single USER role
                // instead of keeping the previous roles.
                context.reduce {
                    model.stateReducer.updateUserRoles(
                        state = this.state,
                        userRoles = setOf(UserRole.USER),
                    )
                }
            }
    }
}

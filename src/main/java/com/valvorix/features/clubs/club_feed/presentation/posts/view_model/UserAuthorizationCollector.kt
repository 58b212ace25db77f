/*
 * Refreshes the user roles held in the feed state each time a Boolean is emitted, whatever its
 * value. It fetches the current user info and writes its roles into state through the view model's
 * reducer.
 */
package com.valvorix.features.clubs.club_feed.presentation.posts.view_model

import com.valvorix.common.common_models.domain.user.UserRole
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.features.clubs.club_feed.presentation.posts.state.ClubFeedPostsScreenEvent
import com.valvorix.features.clubs.club_feed.presentation.posts.state.ClubFeedPostsScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Holds the view model to reach its user-info interactor and reducer, and the Orbit syntax to
 * reduce state.
 */
internal class UserAuthorizationCollector(
    private val model: ClubFeedPostsViewModel,
    private val simpleSyntax: SimpleSyntax<ClubFeedPostsScreenState, ClubFeedPostsScreenEvent>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // The emitted value is never read; every emission starts a new execute() call.
        model.currentUserInfoInteractor.execute()
            .onSuccessSuspend { userInfo ->
                simpleSyntax.reduce {
                    // On success the roles come straight from userInfo.userRoles, with no default
                    // role added.
                    model.stateReducer.updateUserRoles(
                        state = state,
                        userRoles = userInfo.userRoles
                    )
                }
            }
            .onErrorSuspend {
                // Without user info the user is treated as a regular user
                simpleSyntax.reduce {
                    model.stateReducer.updateUserRoles(
                        state = state,
                        userRoles = setOf(UserRole.USER)
                    )
                }
            }
    }
}

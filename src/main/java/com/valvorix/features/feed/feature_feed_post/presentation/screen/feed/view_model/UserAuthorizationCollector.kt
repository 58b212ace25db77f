/*
 * Refreshes the user roles in the feed state each time the upstream emits. Each emission runs the
 * current-user interactor and writes either the returned roles or a fallback role set into state
 * through an Orbit reduce.
 */
package com.valvorix.features.feed.feature_feed_post.presentation.screen.feed.view_model

import com.valvorix.common.common_models.domain.user.UserRole
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class UserAuthorizationCollector(
    private val model: PostsFeedViewModel,
    private val context: SimpleSyntax<PostsFeedState, *>
) : FlowCollector<Boolean> {
    /**
     * The emitted flag itself is never read, so true and false both trigger the same lookup.
     */
    override suspend fun emit(value: Boolean) {
        val result = model.currentUserInfoInteractor.execute()
        // On success, the returned user's own roles replace whatever roles the state held before.
        result.onSuccessSuspend { user ->
            context.reduce {
                model.stateReducer.withUserRoles(state, user.userRoles)
            }
        }.onErrorSuspend {
            // Without user info fall back to the plain user role
            context.reduce {
                model.stateReducer.withUserRoles(state, setOf(UserRole.USER))
            }
        }
    }
}

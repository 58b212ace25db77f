package com.valvorix.features.feed.feature_feed_main.presentation.screen.view_model

import com.valvorix.common.common_models.domain.user.UserRole
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Pushes the current user's roles into the feed state each time the collected flow emits.
 */
internal class UserAuthorizationCollector(
    private val model: MainFeedSportsViewModel,
    private val intent: SimpleSyntax<MainFeedScreenState, *>
) : FlowCollector<Boolean> {
    /**
     * The emitted flag is never read. Every emission fetches user info again and always ends in a
     * reduce, on success or on error.
     */
    override suspend fun emit(value: Boolean) {
        model.getCurrentUserInfoInteractor()
            .onSuccessSuspend { userInfo ->
                intent.reduce {
                    model.mainFeedStateReducer.updateUserRoles(state, userInfo.userRoles)
                }
            }
            .onErrorSuspend {
                // Without user info only the plain user role is applied
                intent.reduce {
                    model.mainFeedStateReducer.updateUserRoles(
                        state,
                        userRoles = setOf(
                            UserRole.USER
                        )
                    )
                }
            }
    }
}

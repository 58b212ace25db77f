/*
 * Handles a failure in the comment-added flow by logging the throwable and then emitting the
 * screen's current state, so the collector receives the unchanged state instead of the error.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.posts.view_model

import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.feature.feature_profile.presentation.screen.profile.posts.state.ProfilePostsScreenSideEffect
import com.valvorix.feature.feature_profile.presentation.screen.profile.posts.state.ProfilePostsState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class CommentAddedErrorHandler(
    private val syntax: SimpleSyntax<ProfilePostsState, ProfilePostsScreenSideEffect>,
) {
    suspend operator fun invoke(collector: FlowCollector<ProfilePostsState>, e: Throwable) {
        Logger.logError(e)
        collector.emit(syntax.state)
    }
}

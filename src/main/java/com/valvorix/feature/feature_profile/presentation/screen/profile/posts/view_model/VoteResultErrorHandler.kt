/*
 * Logs a vote-flow failure and re-emits the current screen state so downstream collectors still
 * get a value.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.posts.view_model

import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.feature.feature_profile.presentation.screen.profile.posts.state.ProfilePostsState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

/**
 * Its shape matches the action that Flow.catch accepts, so it can be passed there directly.
 */
internal class VoteResultErrorHandler(
    private val context: SimpleSyntax<ProfilePostsState, *>,
) : suspend (FlowCollector<ProfilePostsState>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<ProfilePostsState>, error: Throwable) {
        Logger.ErrorLogger.log(error)
        collector.emit(context.state)
    }
}

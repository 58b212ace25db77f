package com.valvorix.feature_tags_main_feed.presentation.screen.view_model

import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.feature_tags_main_feed.presentation.state.MainFeedScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class CommentAddedErrorHandler(
    private val context: SimpleSyntax<MainFeedScreenState, *>,
) {
    /**
     * Logs the failure, then emits the current state unchanged so collectors still receive a
     * value.
     */
    suspend operator fun FlowCollector<MainFeedScreenState>.invoke(e: Throwable) {
        Logger.instance.log(e)
        emit(context.state)
    }
}

package com.valvorix.features.feed.feature_feed_main.presentation.screen.view_model

import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenEffect
import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

/**
 * Handler to exception that occurred while collecting comment added updates
 *
 * @property context orbit intent syntax
 */
internal class CommentAddedErrorHandler(
    private val context: SimpleSyntax<MainFeedScreenState, MainFeedScreenEffect>
) {
    suspend operator fun invoke(
        collector: FlowCollector<MainFeedScreenState>,
        exception: Throwable
    ) {
        Logger.log(exception)
        // The current state is emitted unchanged so the collector gets a value instead of the
        // error. The failure is only logged.
        collector.emit(context.state)
    }
}

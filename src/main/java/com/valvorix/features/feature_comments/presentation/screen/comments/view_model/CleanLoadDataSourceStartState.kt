package com.valvorix.features.feature_comments.presentation.screen.comments.view_model

import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsScreenState
import kotlinx.coroutines.flow.FlowCollector

class CleanLoadDataSourceStartState(private val startState: CommentsScreenState) {
    /**
     * Emits the fixed start state exactly once to whichever collector is passed in.
     */
    suspend operator fun invoke(collector: FlowCollector<CommentsScreenState>) {
        collector.emit(startState)
    }
}

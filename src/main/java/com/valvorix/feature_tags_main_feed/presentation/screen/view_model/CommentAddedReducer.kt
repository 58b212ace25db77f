package com.valvorix.feature_tags_main_feed.presentation.screen.view_model

import com.valvorix.feature_tags_main_feed.presentation.state.MainFeedScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/** Sets every received state as the new screen state. */
internal class CommentAddedReducer(
    private val simpleContext: SimpleSyntax<MainFeedScreenState, *>,
) : FlowCollector<MainFeedScreenState> {
    /**
     * The whole state is replaced, so a state built from an older snapshot overwrites any reduce
     * made meanwhile.
     */
    override suspend fun emit(value: MainFeedScreenState) {
        simpleContext.reduce { value }
    }
}

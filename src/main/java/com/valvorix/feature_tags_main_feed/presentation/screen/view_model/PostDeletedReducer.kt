package com.valvorix.feature_tags_main_feed.presentation.screen.view_model

import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.event.DomainEvent
import com.valvorix.feature_tags_main_feed.presentation.state.MainFeedScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/** Removes a deleted post from the screen state; a payload that is not a String counts as an empty id. */
internal class PostDeletedReducer(
    private val simpleContext: SimpleSyntax<MainFeedScreenState, *>,
    private val viewModel: MainFeedViewModel,
) : FlowCollector<DomainEvent> {
    override suspend fun emit(value: DomainEvent) {
        // Events of any other type are dropped without touching the state.
        if (value !is BooleanEvent) return
        // A null or non-String payload becomes an empty id; the result then depends entirely on
        // removePost.
        val postId = value.payload as? String ?: ""
        simpleContext.reduce { viewModel.stateReducer.removePost(this.state, postId) }
    }
}

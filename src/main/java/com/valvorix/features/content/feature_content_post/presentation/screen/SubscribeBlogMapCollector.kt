/*
 * Adapts Result2 emissions into screen states: each result is combined with the
 * container's current state by applyResult and handed to the wrapped collector.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class SubscribeBlogMapCollector(
    private val collector: FlowCollector<ContentScreenState>,
    private val model: PostViewModel,
    private val context: SimpleSyntax<ContentScreenState, PostSideEffect>,
) : FlowCollector<Result2> {
    /**
     * context.state is read anew at every emission, so each result is applied to the latest state.
     */
    override suspend fun emit(value: Result2) = collector.emit(
        model.postStateReducer.applyResult(context.state, value = value),
    )
}

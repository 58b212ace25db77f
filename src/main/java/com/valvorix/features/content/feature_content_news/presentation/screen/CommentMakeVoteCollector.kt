/*
 * Applies each state produced by the vote flows to the screen. Any error in the state is turned
 * into navigation or a side effect before the state is stored.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

import com.valvorix.common.common_models.domain.NotAuthException
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

class CommentMakeVoteCollector(
    private val model: NewsViewModel,
    private val intent: SimpleContext<ContentScreenState, NewsSideEffect>
): FlowCollector<ContentScreenState> {

    override suspend fun emit(value: ContentScreenState) {
        // NotAuthException opens the authorization screen, any other non-null error posts
        // CommentVoteError, and a null error triggers neither.
        if (value.error is NotAuthException) model.appNavigator.openAuthorization(true)
        else if (value.error != null) intent.postSideEffect(NewsSideEffect.CommentVoteError)
        // The error is always cleared before reducing, so a handled error is not reported again
        // when a later state is reduced.
        intent.reduce { value.copy(error = null) }
    }
}

/*
 * Stores comment super tags in the screen state: invoke runs an Orbit reduce in which the view
 * model's content state reducer builds a new state from the current one and the given
 * CommentSuperTagsModel.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

import com.valvorix.common.common_models.domain.comments.CommentSuperTagsModel
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

private class ReloadCommentsEffect(
    private val intent: SimpleSyntax<ContentScreenState, NewsSideEffect>,
    private val model: NewsViewModel,
) {
    suspend operator fun invoke(commentsSuperTags: CommentSuperTagsModel) {
        intent.reduce {
            model.getContentStateReducer().updateCommentsSuperTags(state, commentsSuperTags)
        }
    }
}

/*
 * Merges freshly loaded comments into the screen state by handing them to the view model's
 * postStateReducer inside an Orbit reduce.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.common.common_models.domain.comments.CommentSuperTagsModel
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

// Applies the loaded comments to the current state
internal class ReloadDataCommentsHandler(
    private val intent: SimpleSyntax<ContentScreenState, PostSideEffect>,
    private val viewModel: PostViewModel,
) {
    suspend operator fun invoke(postComments: CommentSuperTagsModel) {
        // reduce passes the current state to the lambda and replaces it with the returned value,
        // so applyComments must return the whole new ContentScreenState.
        intent.reduce {
            viewModel.postStateReducer.applyComments(state, postComments)
        }
    }
}

/*
 * Reacts to a click on a related item by its relation type. A blog relation is tracked in
 * analytics and opens the post screen, while an author relation opens a profile. The same id is
 * used as a post id or a user id.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.common.common_ui.presentation.ui_model.best_posts.BestPostsItemUIRelationType
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

// Opens the related post (with the title held in the state) or the author's profile
internal class OnPostRelationClickAction(
    private val type: BestPostsItemUIRelationType,
    private val viewModel: PostViewModel,
    private val id: String,
) {
    suspend operator fun invoke(intent: SimpleSyntax<ContentScreenState, PostSideEffect>) {
        when (type) {
            BestPostsItemUIRelationType.BLOG -> {
                viewModel.contentAnalytics.trackRelationPostClick(id)
                // The title comes from relationPostTitle in the current state, not from the
                // clicked item.
                viewModel.navigator.showPostScreen(id, intent.state.relationPostTitle)
            }
            BestPostsItemUIRelationType.AUTHOR -> {
                viewModel.openProfile(userId = id)
            }
        }
    }
}

/*
 * Wraps a PostViewModel as a two-argument callback. It forwards a post id and its
 * BestPostsItemUIRelationType to onPostRelationClick, both unchanged.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.common.common_ui.presentation.ui_model.best_posts.BestPostsItemUIRelationType

private class OnPostRelationClickReference(private val receiver: PostViewModel) : (String, BestPostsItemUIRelationType) -> Unit {
    override fun invoke(postId: String, relationType: BestPostsItemUIRelationType) =
        receiver.onPostRelationClick(postId, relationType)
}

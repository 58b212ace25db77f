package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.common.common_models.domain.posts.Post
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// Leaves the currently opened post out of the best posts list.
private fun Flow<List<Post>>.filteredBestPosts(model: PostViewModel) = map { posts ->
    posts.filter { it.id != model.postId }
}

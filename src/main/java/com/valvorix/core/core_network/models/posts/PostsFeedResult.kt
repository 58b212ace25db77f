package com.valvorix.core.core_network.models.posts

import com.valvorix.common.common_models.domain.posts.Post2

/** One page of a tag's posts and whether another page follows. */
data class PostsFeedResult(
    val posts: List<Post2>,
    val hasNextPage: Boolean,
)

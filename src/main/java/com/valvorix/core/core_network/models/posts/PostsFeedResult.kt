package com.valvorix.core.core_network.models.posts

import com.valvorix.common.common_models.domain.posts.UserPost

/** One page of a tag's posts and whether another page follows. */
data class PostsFeedResult(
    val posts: List<UserPost>,
    val hasNextPage: Boolean,
)

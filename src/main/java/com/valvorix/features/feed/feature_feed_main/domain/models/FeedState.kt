package com.valvorix.features.feed.feature_feed_main.domain.models

import com.valvorix.common.common_models.domain.posts.Post

/**
 * All fields default, so FeedState() is an empty, idle state with no error.
 */
internal class FeedState(
    val posts: List<Any> = emptyList(),
    val isLoading: Boolean = false,
    private val teaserMatches: List<Any> = emptyList(),
    val news: List<Any> = emptyList(),
    val sports: List<Any> = emptyList(),
    val error: Throwable? = null,
    val mainPost: Post? = null

)

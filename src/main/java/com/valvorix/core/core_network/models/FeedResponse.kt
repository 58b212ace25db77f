package com.valvorix.core.core_network.models

import com.valvorix.common.common_models.domain.Category
import com.valvorix.common.common_models.domain.MatchResultState
import com.valvorix.common.common_models.domain.posts.UserPost

/**
 * One page of a feed: news or posts, the sports to filter by when the page came with them, a
 * team's last five results for a team feed, whether another page follows, and the main feed's top post.
 */
data class FeedResponse(
    val news: List<Any>? = null,
    val posts: List<UserPost>? = null,
    val sports: List<Category>? = null,
    val lastFive: List<MatchResultState>? = null,
    val hasNextPage: Boolean,
    /** The main feed's top post (superTop), when the page came with one. */
    val mainPost: UserPost? = null,
) {
    /** The name the feed repositories read hasNextPage under. */
    val hasMore: Boolean get() = hasNextPage
}

package com.valvorix.core.core_network.mapper

import com.valvorix.core.core_network.fragment.NewsContentFeedFragment
import com.valvorix.core.core_network.fragment.PostContentFeedFragment

/**
 * One item of a mixed feed: a news item (NewsItem) or a post (UserPost), whichever fragment it holds.
 */
class MixedContentMapper(
    private val newsMapper: NewsMapper,
    private val postsMapper: PostMapper,
) {
    fun mapFeedItem(news: NewsContentFeedFragment?, post: PostContentFeedFragment?): Any? =
        news?.let(newsMapper::mapNews) ?: post?.let { postsMapper.mapPostFeed(it, currentUserId = null) }
}

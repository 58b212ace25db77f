/*
 * Loads one page of a tag's main feed and turns it into a FeedResponse. The tag id and the locale
 * pass through mappers into the query's input types. Each item is tried first as news and then as
 * a post. The page's pagination fragment decides hasNextPage.
 */
package com.valvorix.core.core_network.source.impl

import com.apollographql.apollo.ApolloClient
import com.valvorix.core.core_network.ClubMainFeedQuery
import com.valvorix.core.core_network.mapper.LanguageMapper
import com.valvorix.core.core_network.mapper.NewsMapper
import com.valvorix.core.core_network.mapper.PaginationMapper
import com.valvorix.core.core_network.mapper.PostMapper
import com.valvorix.core.core_network.mapper.TagMapper
import com.valvorix.core.core_network.models.FeedResponse
import com.valvorix.core.core_network.source.MainFeedSource

/**
 * A tag's main feed over ClubMainFeedQuery: news become NewsItem, posts UserPost, in the server's
 * order (items of another type are dropped). Failures reach the caller's result handler.
 */
class ClubMainFeedNetworkSourceImpl(
    private val apolloClient: ApolloClient,
    private val newsMapper: NewsMapper,
    private val postsMapper: PostMapper,
    private val localeMapper: LanguageMapper,
    private val tagsMapper: TagMapper,
    private val paginationMapper: PaginationMapper,
) : MainFeedSource {

    override suspend fun loadTagMainFeed(tagId: String, locale: String, pageSize: Int, pageNumber: Int): FeedResponse {
        // dataOrThrow throws when the response carries no data, so a failed request never becomes
        // an empty page here.
        val feed = apolloClient.query(
            ClubMainFeedQuery(
                tagId = tagsMapper.toTagInput(tagId),
                language = localeMapper.toLanguage(locale),
                pageSize = pageSize,
                pageNumber = pageNumber,
            ),
        ).execute().dataOrThrow().content.feedPAL
        // A null feed gives an empty list. An item is mapped as a post only when the news attempt
        // yields null. Posts are mapped with currentUserId set to null.
        val items = feed?.items.orEmpty().mapNotNull { item ->
            item.newsContentFeedFragment?.let(newsMapper::mapNews)
                ?: item.postContentFeedFragment?.let { postsMapper.mapPostFeed(it, currentUserId = null) }
        }
        // The pagination fragment is null whenever the feed is, and paginationMapper decides what
        // that means for hasNextPage.
        return FeedResponse(
            news = items,
            hasNextPage = paginationMapper.hasNextPage(feed?.paginationInfo?.paginationInfoFragment),
        )
    }
}

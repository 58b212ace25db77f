/*
 * Loads the main feed's first page with one of two Apollo queries and turns the response into a
 * FeedResponse. Both public methods build the query from the same inputs: sport ids from
 * initialList, a language from loadRegion, and the posts and news page sizes. dataOrThrow makes a
 * response without data throw, and the catch turns that into Result2.Error. The shared toFeed
 * merges the news, the posts and the top post. Only loadPaginatedListPage adds the sport list on
 * top.
 */
package com.valvorix.core.core_network.source.impl

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.core.core_network.MainFeedFirstLoadQuery
import com.valvorix.core.core_network.MainFeedFirstLoadWithSportsQuery
import com.valvorix.core.core_network.fragment.NewsMainFeedFragment
import com.valvorix.core.core_network.fragment.PostMainFeedFragment
import com.valvorix.core.core_network.mapper.LanguageMapper
import com.valvorix.core.core_network.mapper.NewsMapper
import com.valvorix.core.core_network.mapper.PaginationMapper
import com.valvorix.core.core_network.mapper.PostMapper
import com.valvorix.core.core_network.mapper.SportsMapper
import com.valvorix.core.core_network.mapper.TagMapper
import com.valvorix.core.core_network.models.FeedResponse
import com.valvorix.core.core_network.source.ListSource

/**
 * The main feed's first page (MainFeedFirstLoad, with or without the sports list): news, posts and the
 * top post (superTop). Any failure of the request or the mapping gives Result2.Error. The app keeps no
 * Apollo cache, so forceUpdate changes nothing; the posts are mapped without a current user.
 */
class MainFeedNetworkSourceImpl(
    private val apolloClient: ApolloClient,
    private val newsMapper: NewsMapper,
    private val postsMapper: PostMapper,
    private val sportsMapper: SportsMapper,
    private val localeMapper: LanguageMapper,
    private val paginationMapper: PaginationMapper,
    private val tagsMapper: TagMapper,
) : ListSource {

    /**
     * presentIfNotNull leaves an argument out of the request variables when its mapper gives null,
     * instead of sending an explicit null. So a null initialList or an unmapped region adds no
     * sport or language argument.
     */
    override suspend fun loadPaginatedList(
        initialList: List<String>?,
        loadRegion: String,
        maxPaginatedItemsAmount: Int,
        maxNewsAmount: Int,
        forceUpdate: Boolean,
        userToken: String?,
    ): Result2<FeedResponse> = try {
        // dataOrThrow throws when the response carries no data, and the catch below turns that
        // into Result2.Error.
        val data = apolloClient.query(
            MainFeedFirstLoadQuery(
                sport = Optional.presentIfNotNull(sportsMapper.toSportIds(initialList)),
                language = Optional.presentIfNotNull(localeMapper.toLanguageOrNull(loadRegion)),
                postsPageSize = maxPaginatedItemsAmount,
                newsPageSize = maxNewsAmount,
            ),
        ).execute().dataOrThrow()
        // news.feed is read without safe calls, while posts and superTop may be null. toFeed
        // passes those nulls on to the post mappers.
        Result2.Success(
            toFeed(data.news.feed.newsMainFeedFragment, data.posts.posts?.postMainFeedFragment, data.posts.superTop?.postMainFeedFragment),
        )
    } catch (e: Exception) {
        // Exceptions from the request and from every mapper end here, and the cause is kept in
        // Result2.Error for the caller.
        Result2.Error(error = e)
    }

    /**
     * Uses the same inputs and the same feed mapping as loadPaginatedList, but
     * MainFeedFirstLoadWithSportsQuery also returns the sport list.
     */
    override suspend fun loadPaginatedListPage(
        initialList: List<String>?,
        loadRegion: String,
        maxPaginatedItemsAmount: Int,
        maxNewsAmount: Int,
        forceUpdate: Boolean,
        userToken: String?,
    ): Result2<FeedResponse> = try {
        val data = apolloClient.query(
            MainFeedFirstLoadWithSportsQuery(
                sport = Optional.presentIfNotNull(sportsMapper.toSportIds(initialList)),
                language = Optional.presentIfNotNull(localeMapper.toLanguageOrNull(loadRegion)),
                postsPageSize = maxPaginatedItemsAmount,
                newsPageSize = maxNewsAmount,
            ),
        ).execute().dataOrThrow()
        // copy keeps everything toFeed built and only fills sports, so a change in toFeed reaches
        // both methods alike.
        Result2.Success(
            toFeed(data.news.feed.newsMainFeedFragment, data.posts.posts?.postMainFeedFragment, data.posts.superTop?.postMainFeedFragment)
                .copy(sports = sportsMapper.toSports(data.sports.sportsFragment.sportList)),
        )
    } catch (e: Exception) {
        // The sport mapping runs inside the same try, so a failure there is also returned as
        // Result2.Error.
        Result2.Error(error = e)
    }

    /** More pages follow while either the news or the posts have a next page. */
    private fun toFeed(news: NewsMainFeedFragment, posts: PostMainFeedFragment?, superTop: PostMainFeedFragment?) = FeedResponse(
        news = newsMapper.mapNewsList(news.items),
        posts = postsMapper.mapPosts(posts?.items, null),
        mainPost = postsMapper.mapPost(superTop?.items?.firstOrNull(), currentUserId = null),
        hasNextPage = paginationMapper.hasNextPage(news.paginationInfo.paginationInfoFragment) ||
            paginationMapper.hasNextPage(posts?.paginationInfo?.paginationInfoFragment),
    )
}

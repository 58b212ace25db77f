/*
 * Runs the feed GraphQL queries through Apollo and turns each response into a feed result for
 * callers of UserPostsSource. Every method builds a query from its arguments, wraps optional
 * filters in Apollo Optional values, executes it, and passes the raw fragments to the injected
 * mappers for posts, pagination, sports, tags and match results. Most methods catch any Exception
 * and return Result2.Error, so a network failure and an unusable response look alike to the
 * caller. The two tag methods instead return PostsFeedResult and throw. The class keeps no mutable
 * state of its own, so the methods can be called in any order.
 */
package com.valvorix.core.core_network.source.impl

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.errors.EmptyServerDataException
import com.valvorix.core.core_network.BlogPostsFeedQuery
import com.valvorix.core.core_network.FootballTeamTagPostsFeedQuery
import com.valvorix.core.core_network.LastFiveItemAdapter
import com.valvorix.core.core_network.PostsFeedEditorialQuery
import com.valvorix.core.core_network.PostsFeedPopularQuery
import com.valvorix.core.core_network.PostsFeedQuery
import com.valvorix.core.core_network.PostsFeedWithSportsQuery
import com.valvorix.core.core_network.TagPopularPostsQuery
import com.valvorix.core.core_network.TagPostsQuery
import com.valvorix.core.core_network.mapper.LanguageMapper
import com.valvorix.core.core_network.mapper.MatchHelperMapper
import com.valvorix.core.core_network.mapper.PaginationMapper
import com.valvorix.core.core_network.mapper.PostMapper
import com.valvorix.core.core_network.mapper.SportsMapper
import com.valvorix.core.core_network.mapper.TagMapper
import com.valvorix.core.core_network.models.FeedResponse
import com.valvorix.core.core_network.models.posts.PostsFeedResult
import com.valvorix.core.core_network.source.UserPostsSource

/**
 * Holds only the Apollo client and the mappers, all passed in through the constructor as read-only
 * fields.
 */
class PostsFeedNetworkSourceImpl(
    private val apolloClient: ApolloClient,
    private val postsMapper: PostMapper,
    private val sportsMapper: SportsMapper,
    private val localeMapper: LanguageMapper,
    private val tagsMapper: TagMapper,
    private val matchHelperMapper: MatchHelperMapper,
    private val paginationMapper: PaginationMapper
) : UserPostsSource {

    /**
     * Issues a separate LastFiveItemAdapter query for the sports list and has no try of its own.
     * Callers run it inside their try blocks, so a failure here turns the whole feed into
     * Result2.Error even when the posts query succeeded. A null anywhere in the response chain
     * reaches toSports as null.
     */
    private suspend fun getSportsList() = sportsMapper.toSports(
        apolloClient.query(LastFiveItemAdapter()).execute().data?.sports?.sportsFragment?.sportList
    )

    /**
     * Loads one page of a blog's feed. A null blogId leaves the blog filter out of the query, and
     * when toLanguageOrNull returns null the language is left out too.
     */
    override suspend fun loadPostsBlogFeed(
        blogId: String?,
        pageSize: Int,
        pageNumber: Int,
        allowEmpty: Boolean,
        userId: String?,
        language: String?
    ): Result2<FeedResponse> {
        return try {
            // presentIfNotNull gives Optional.Absent for null, so the server gets no value for
            // that variable at all rather than an explicit null.
            val data = apolloClient.query(
                BlogPostsFeedQuery(
                    pageNumber = pageNumber,
                    pageSize = pageSize,
                    language = Optional.presentIfNotNull(localeMapper.toLanguageOrNull(language)),
                    blogId = Optional.presentIfNotNull(blogId)
                )
            ).execute().data
            val posts = postsMapper.mapPosts(data?.postQueries?.feed?.postMainFeedFragment?.items, userId)

            // && binds tighter than ||, so this reads posts == null || (posts.isEmpty() &&
            // allowEmpty). With posts = [] it is an error only when allowEmpty is true, and a
            // non-empty list never is.
            if (posts == null || posts.isEmpty() && allowEmpty) {
                Result2.Error(error = EmptyServerDataException("PostsFeedQuery"))
            } else {
                // Pagination is read only once the posts are known to be usable; a null fragment
                // chain reaches hasNextPage as null.
                val hasNextPage = paginationMapper.hasNextPage(
                    data?.postQueries?.feed?.postMainFeedFragment?.paginationInfo?.paginationInfoFragment
                )
                Result2.Success(data = FeedResponse(posts = posts, hasNextPage = hasNextPage))
            }
        } catch (e: Exception) {
            // Network, parsing and mapper exceptions all end up here as Result2.Error rather than
            // propagating to the caller.
            Result2.Error(error = e)
        }
    }

    /**
     * Editorial feed: sports are turned into ids with toSportIds. A null or empty sports list
     * means no sport filter, and then the full sports list is fetched by a second query.
     */
    override suspend fun loadPostsFeedEditorial(
        sports: List<String?>?,
        blogId: String?,
        pageSize: Int,
        pageNumber: Int,
        tagId: String?,
        allowEmpty: Boolean,
        userId: String?
    ): Result2<FeedResponse> {
        return try {
            val data = apolloClient.query(
                PostsFeedEditorialQuery(
                    pageNumber = pageNumber,
                    pageSize = pageSize,
                    sport = Optional.presentIfNotNull(sportsMapper.toSportIds(sports)),
                    tagId = Optional.presentIfNotNull(tagsMapper.toNullableTagInput(tagId)),
                    // With a sport filter only the posts featured in that sport's section
                    isMainInSection = Optional.presentIfNotNull(if (!sports.isNullOrEmpty()) true else null)
                )
            ).execute().data
            // Editorial posts are read from data.posts, not from postQueries as in the blog,
            // football, sports and general feeds.
            val posts = postsMapper.mapPosts(data?.posts?.feed?.postMainFeedFragment?.items, userId)

            // The sports list is only loaded when no sport filter was given
            val sportsList = if (sports.isNullOrEmpty()) {
                getSportsList()
            } else {
                null
            }

            // Same null-or-(empty and allowEmpty) test. The sports list is fetched before it, so a
            // failing sports query yields its own exception as the error even when the posts were
            // empty.
            if (posts == null || posts.isEmpty() && allowEmpty) {
                Result2.Error(error = EmptyServerDataException("PostsFeedQuery"))
            } else {
                val hasNextPage = paginationMapper.hasNextPage(
                    data?.posts?.feed?.postMainFeedFragment?.paginationInfo?.paginationInfoFragment
                )
                // sportsList is non-null exactly when no sport filter was given, so only
                // unfiltered responses carry sports. For example, sports = ["x"] yields a
                // FeedResponse with only posts and hasNextPage.
                if (sportsList != null) {
                    Result2.Success(data = FeedResponse(posts = posts, sports = sportsList, hasNextPage = hasNextPage))
                } else {
                    Result2.Success(data = FeedResponse(posts = posts, hasNextPage = hasNextPage))
                }
            }
        } catch (e: Exception) {
            Result2.Error(error = e)
        }
    }

    /**
     * Team feed for a tag. teamId and tagId are passed as required values here, so null for either
     * is sent as an empty string rather than omitted.
     */
    override suspend fun loadFootballTagPostsFeed(
        tagId: String?,
        teamId: String?,
        language: String?,
        pageSize: Int,
        pageNumber: Int,
        userId: String?
    ): Result2<FeedResponse> {
        return try {
            val data = apolloClient.query(
                FootballTeamTagPostsFeedQuery(
                    teamId = teamId.orEmpty(),
                    pageSize = pageSize,
                    pageNumber = pageNumber,
                    language = Optional.presentIfNotNull(localeMapper.toLanguageOrNull(language)),
                    tagId = tagsMapper.toTagInput(tagId.orEmpty())
                )
            ).execute().data

            val posts = postsMapper.mapPosts(data?.postQueries?.feed?.postMainFeedFragment?.items, userId)

            // Unlike the other Result2 feeds there is no allowEmpty test here. An empty list
            // succeeds, and only a missing items list is an error.
            if (posts == null) {
                Result2.Error(error = EmptyServerDataException("FootballTeamTagPostsFeedQuery"))
            } else {
                // The last-five match results come from the same response under stat.football, so
                // no extra request is made.
                val lastFive = matchHelperMapper.mapMatchHelpers(data?.stat?.football?.lastFive?.results)
                val hasNextPage = paginationMapper.hasNextPage(
                    data?.postQueries?.feed?.postMainFeedFragment?.paginationInfo?.paginationInfoFragment
                )

                Result2.Success(
                    data = FeedResponse(
                        posts = posts,
                        lastFive = lastFive,
                        hasNextPage = hasNextPage
                    )
                )
            }
        } catch (e: Exception) {
            Result2.Error(error = e)
        }
    }

    /**
     * Posts and the sports list come from one query, and the result fails if either of them is
     * unusable.
     */
    override suspend fun loadPostFeedWithSports(
        sports: List<String?>?,
        tagId: String?,
        language: String?,
        pageSize: Int,
        pageNumber: Int,
        allowEmpty: Boolean,
        userId: String?
    ): Result2<FeedResponse> {
        return try {
            val data = apolloClient.query(
                PostsFeedWithSportsQuery(
                    pageNumber = pageNumber,
                    pageSize = pageSize,
                    language = Optional.presentIfNotNull(localeMapper.toLanguageOrNull(language)),
                    sport = Optional.presentIfNotNull(sportsMapper.toSportIds(sports)),
                    tagId = Optional.presentIfNotNull(tagsMapper.toNullableTagInput(tagId))
                )
            ).execute().data
            val posts = postsMapper.mapPosts(data?.postQueries?.feed?.postMainFeedFragment?.items, userId)
            // Sports are read from the same response here, so unlike getSportsList this makes no
            // second request.
            val sportsList = sportsMapper.toSports(data?.sports?.sportsFragment?.sportList)

            // Precedence gives posts == null || (posts.isEmpty() && allowEmpty) ||
            // sportsList.isEmpty(). A full page of posts with an empty sports list is still
            // returned as an error.
            if (posts == null || posts.isEmpty() && allowEmpty || sportsList.isEmpty()) {
                Result2.Error(error = EmptyServerDataException("PostsFeedWithSportsQuery"))
            } else {
                val hasNextPage = paginationMapper.hasNextPage(
                    data?.postQueries?.feed?.postMainFeedFragment?.paginationInfo?.paginationInfoFragment
                )
                Result2.Success(data = FeedResponse(posts = posts, sports = sportsList, hasNextPage = hasNextPage))
            }
        } catch (e: Exception) {
            Result2.Error(error = e)
        }
    }

    /**
     * Not wrapped in try: Apollo and mapper exceptions propagate, and a response with no data
     * throws EmptyServerDataException, so callers must catch.
     */
    override suspend fun loadTagPopularPosts(
        tagId: String?,
        language: String?,
        pageSize: Int,
        pageNumber: Int,
        userId: String?
    ): PostsFeedResult {
        // A null feedPopular or items list becomes emptyList(), so only a null data object counts
        // as empty here.
        return apolloClient.query(
            TagPopularPostsQuery(
                tagId = tagsMapper.toTagInput(tagId.orEmpty()),
                language = Optional.presentIfNotNull(localeMapper.toLanguageOrNull(language)),
                pageSize = pageSize,
                pageNumber = pageNumber
            )
        ).execute().data?.let { data ->
            PostsFeedResult(
                postsMapper.mapPosts(
                    data.postQueries.feedPopular?.postMainFeedFragment?.items,
                    userId
                ) ?: emptyList(),
                paginationMapper.hasNextPage(data.postQueries.feedPopular?.postMainFeedFragment?.paginationInfo?.paginationInfoFragment)
            )
        } ?: throw EmptyServerDataException("TagPopularPostsQuery")
    }

    /**
     * Popular feed, filtered by at most one sport and, when given, by a tag and a language.
     */
    override suspend fun loadPostsFeedPopular(
        sports: List<String?>?,
        language: String?,
        pageSize: Int,
        pageNumber: Int,
        tagId: String?,
        allowEmpty: Boolean,
        userId: String?
    ): Result2<FeedResponse> {
        return try {
            // Only the first selected sport is used as a filter
            val sportId = if (!sports.isNullOrEmpty()) sportsMapper.toSportId(sports.first()) else null
            // Optional.present always sends the variable, so with no sports the server receives an
            // explicit null sport rather than no value.
            val data = apolloClient.query(
                PostsFeedPopularQuery(
                    pageNumber = pageNumber,
                    pageSize = pageSize,
                    language = Optional.presentIfNotNull(localeMapper.toLanguageOrNull(language)),
                    sport = Optional.present(sportId),
                    tagId = Optional.presentIfNotNull(tagsMapper.toNullableTagInput(tagId))
                )
            ).execute().data

            // This second query runs after the posts query but still inside the try, so its
            // failure discards the posts already loaded.
            val sportsList = if (sports.isNullOrEmpty()) {
                getSportsList()
            } else {
                null
            }

            val items = postsMapper.mapPosts(data?.posts?.feedPopular?.postMainFeedFragment?.items, userId)

            val hasNextPage = paginationMapper.hasNextPage(
                data?.posts?.feedPopular?.postMainFeedFragment?.paginationInfo?.paginationInfoFragment
            )

            // Same null-or-(empty and allowEmpty) test. hasNextPage was already computed above,
            // whether or not the result ends up an error.
            if (items == null || items.isEmpty() && allowEmpty) {
                Result2.Error(error = EmptyServerDataException("PostsFeedQuery"))
            } else {
                if (sportsList != null) {
                    Result2.Success(data = FeedResponse(posts = items, sports = sportsList, hasNextPage = hasNextPage))
                } else {
                    Result2.Success(data = FeedResponse(posts = items, hasNextPage = hasNextPage))
                }
            }
        } catch (e: Exception) {
            Result2.Error(error = e)
        }
    }

    /**
     * Same shape as loadTagPopularPosts but reads the regular feed field. It throws rather than
     * returning Result2, and a missing feed or items list yields an empty post list.
     */
    override suspend fun loadTagPosts(
        tagId: String?,
        language: String?,
        pageSize: Int,
        pageNumber: Int,
        userId: String?
    ): PostsFeedResult {
        return apolloClient.query(
            TagPostsQuery(
                tagId = tagsMapper.toTagInput(tagId.orEmpty()),
                language = Optional.presentIfNotNull(localeMapper.toLanguageOrNull(language)),
                pageSize = pageSize,
                pageNumber = pageNumber
            )
        ).execute().data?.let { data ->
            PostsFeedResult(
                postsMapper.mapPosts(
                    data.postQueries.feed?.postMainFeedFragment?.items,
                    userId
                ) ?: emptyList(),
                paginationMapper.hasNextPage(data.postQueries.feed?.postMainFeedFragment?.paginationInfo?.paginationInfoFragment)
            )
        } ?: throw EmptyServerDataException("TagPostsQuery")
    }

    /**
     * General feed where every filter is optional. isMain, isMainInSection and blogId are passed
     * through unchanged when non-null and left out when null.
     */
    override suspend fun loadPostsFeed(
        sports: List<String?>?,
        tagId: String?,
        language: String?,
        pageSize: Int,
        pageNumber: Int,
        allowEmpty: Boolean,
        isMain: Boolean?,
        isMainInSection: Boolean?,
        userId: String?,
        blogId: String?
    ): Result2<FeedResponse> {
        return try {
            // language uses Optional.present, so a null from toLanguageOrNull is sent as an
            // explicit null, while the other filters use presentIfNotNull and are omitted when
            // null.
            val data = apolloClient.query(
                PostsFeedQuery(
                    pageNumber = pageNumber,
                    pageSize = pageSize,
                    sport = Optional.presentIfNotNull(sportsMapper.toSportIds(sports)),
                    tagId = Optional.presentIfNotNull(tagsMapper.toNullableTagInput(tagId)),
                    isMain = Optional.presentIfNotNull(isMain),
                    isMainInSection = Optional.presentIfNotNull(isMainInSection),
                    language = Optional.present(localeMapper.toLanguageOrNull(language)),
                    blogId = Optional.presentIfNotNull(blogId)
                )
            ).execute().data
            val posts = postsMapper.mapPosts(data?.postQueries?.feed?.postMainFeedFragment?.items, userId)

            if (posts == null || posts.isEmpty() && allowEmpty) {
                Result2.Error(error = EmptyServerDataException("PostsFeedQuery"))
            } else {
                val hasNextPage = paginationMapper.hasNextPage(
                    data?.postQueries?.feed?.postMainFeedFragment?.paginationInfo?.paginationInfoFragment
                )
                Result2.Success(data = FeedResponse(posts = posts, hasNextPage = hasNextPage))
            }
        } catch (e: Exception) {
            Result2.Error(error = e)
        }
    }
}
